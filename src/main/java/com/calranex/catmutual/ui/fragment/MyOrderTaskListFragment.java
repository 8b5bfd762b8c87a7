/*
 * Shows the user's joined tasks for one status filter as a paged, pull-to-refresh list, with
 * actions to abort, submit or resubmit a task. getData(true) restarts from page 1; it runs on
 * resume, on being shown again, on pull-down and after an abort reply. getData(false) asks for the
 * next page when scrolling stops at the last row. Both share page, the number of the next page to
 * fetch, and myOrderTaskList, which holds every row loaded so far.
 */
package com.calranex.catmutual.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calranex.catmutual.R;
import com.calranex.catmutual.adapter.MyOrderTaskListAdapter;
import com.calranex.catmutual.entity.MyJoinTaskInfo;
import com.calranex.catmutual.http.ResponseProcess;
import com.calranex.catmutual.ui.MyOrderTaskDetailActivity;
import com.calranex.catmutual.ui.TaskDetailsActivity;
import com.calranex.catmutual.view.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

public class MyOrderTaskListFragment extends BaseFragment {
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.sl_main)
    SwipeRefreshLayout slMain;
    Unbinder unbinder;
    @BindView(R.id.ll_no_item)
    LinearLayout llNoItem;
    private int type;
    private MyOrderTaskListAdapter adapter;
    private LinearLayoutManager layoutManager;
    private List<MyJoinTaskInfo.ItemsEntity> myOrderTaskList = new ArrayList<>();
    /**
     * Updated from the layout manager on every scroll and read when scrolling stops, to decide
     * whether to fetch more.
     */
    private int lastVisibleItem;
    /**
     * The next page to request, starting at 1. Only an accepted reply advances it, even a reply
     * with no items.
     */
    private int page = 1;
    private ConfirmDialog abortDialog;
    /**
     * Passed unchanged to the joined-task request as its filter.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_SUBJECT = 1;
    public static final int TYPE_CHECKING = 2;
    public static final int TYPE_NO_PASS = 3;
    public static final int TYPE_FINISH = 4;

    public static MyOrderTaskListFragment getNewInstance(int type) {
        MyOrderTaskListFragment fragment = new MyOrderTaskListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_order_task_listragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    public void initView() {
        type = getArguments().getInt("type");
        // One confirm dialog is built per view and reused for every abort tap.
        abortDialog = new ConfirmDialog(getActivity(), ConfirmDialog.TYPE_ABOUT);
        layoutManager = new LinearLayoutManager(getActivity());
        adapter = new MyOrderTaskListAdapter(getActivity(), myOrderTaskList);
        adapter.setOnItemClickListener(new MyOrderTaskListAdapter.OnItemClickListener() {
            @Override
            public void onAbout(long taskId, final long rid) {
                // The listener is set again on each tap so onSure uses this row's rid; taskId is
                // not used here.
                abortDialog.show();
                abortDialog.setOnButtonClickListener(new ConfirmDialog.OnButtonClickListener() {
                    @Override
                    public void onCancel() {
                        abortDialog.dismiss();
                    }

                    @Override
                    public void onSure() {
                        // The abort request's reply reloads the list from page 1; the dialog
                        // closes right away without waiting for that reply.
                        new ResponseProcess<List<String>>() {
                            @Override
                            public void onResult(List<String> entity) {
                                getData(true);
                            }
                        }.processResult(apiManager.abortJoinTask(rid));
                        abortDialog.dismiss();
                    }
                });
            }

            @Override
            public void onSubmit(long taskId) {
                Intent intent = new Intent(getActivity(), TaskDetailsActivity.class);
                intent.putExtra("taskId", taskId);
                startActivity(intent);
            }

            @Override
            public void onResubmit(long taskId, long rid) {
                Intent intent = new Intent(getActivity(), MyOrderTaskDetailActivity.class);
                intent.putExtra("taskId", taskId);
                intent.putExtra("rid", rid);
                startActivity(intent);
            }
        });
        rvMain.setLayoutManager(layoutManager);
        rvMain.setAdapter(adapter);
        slMain.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData(true);
            }
        });
        rvMain.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // lastVisibleItem > 0 keeps a list with a single row (position 0) from loading
                // more. With 20 rows, stopping with position 19 visible gives 19 + 1 == 20 and
                // triggers a fetch.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem > 0 && lastVisibleItem + 1 == adapter.getItemCount()) {
                    getData(false);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
    }

    public void getData(boolean isPullToRefresh) {
        if (isPullToRefresh) {
            page = 1;
            myOrderTaskList.clear();
            adapter.notifyDataSetChanged();
        }
        // The requested page is captured so the reply can be matched against page. For example,
        // two scroll-end fetches both ask for page 2; the first reply moves page to 3, and the
        // second, with asked = 2, is dropped.
        final int asked = page;
        new ResponseProcess<MyJoinTaskInfo>() {
            @Override
            public void onResult(MyJoinTaskInfo entity) {
                // A second reply for the same page, one for a page a refresh gave up, or one after
                // the page's view was destroyed is left out.
                if (asked != page || slMain == null) {
                    return;
                }
                myOrderTaskList.addAll(entity.getItems());
                adapter.notifyDataSetChanged();
                page += 1;
                if (slMain.isRefreshing()) {
                    slMain.setRefreshing(false);
                }
                // The empty view shows only when nothing at all has been loaded, not when a later
                // page comes back empty.
                if (myOrderTaskList.size() == 0) {
                    llNoItem.setVisibility(View.VISIBLE);
                } else {
                    llNoItem.setVisibility(View.GONE);
                }
            }
        }.processResult(apiManager.getMyJoinTask(type, page));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to this screen discards the loaded pages and starts again at page 1.
        getData(true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getData(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}

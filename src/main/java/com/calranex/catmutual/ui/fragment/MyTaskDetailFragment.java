/*
 * Shows a paged, pull-to-refresh list of the subtasks of one task, filtered by a status type; both
 * task id and type come from the fragment arguments. onCreateView binds the views and then
 * initView builds the adapter over the shared subTaskList, which the fragment fills in place. A
 * swipe, a resume or becoming visible again triggers a refresh that empties the list and restarts
 * at page 1, while scrolling idle onto the last row asks for the next page. The page counter is
 * shared between request and reply: each reply is accepted only if it answers the page still
 * current, and acceptance advances the counter.
 */
package com.calranex.catmutual.ui.fragment;

import android.os.Bundle;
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
import com.calranex.catmutual.adapter.MyTaskDetailListAdapter;
import com.calranex.catmutual.entity.SubTaskListInfo;
import com.calranex.catmutual.http.ResponseProcess;

import java.util.ArrayList;
import java.util.List;

public class MyTaskDetailFragment extends BaseFragment {
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.sl_main)
    SwipeRefreshLayout slMain;
    @BindView(R.id.ll_no_item)
    LinearLayout llNoItem;

    Unbinder unbinder;
    private LinearLayoutManager layoutManager;

    /**
     * Placeholder until initView overwrites it with the "type" argument, which is also passed to
     * the adapter and the request.
     */
    private int type = TYPE_CHECKING;
    public static final int TYPE_CHECKING = 1;
    public static final int TYPE_UN_PASS = 2;
    public static final int TYPE_FINISH = 3;
    public static final int TYPE_APPEAL = 4;

    private List<SubTaskListInfo.ItemsEntity> subTaskList = new ArrayList<>();
    private MyTaskDetailListAdapter adapter;
    /**
     * Next page to request, counted from 1. It is reset by a refresh and advanced only when a
     * reply for the current page is accepted.
     */
    private int page = 1;

    private long taskId;

    /**
     * Build instances through here: initView reads "type" and "taskId" from getArguments(), and a
     * fragment made with the plain constructor has no arguments bundle.
     */
    public static MyTaskDetailFragment newInstance(int type, long taskId) {
        MyTaskDetailFragment fragment = new MyTaskDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putLong("taskId", taskId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_task_detail, container, false);
        // Binding has to precede initView, which dereferences rvMain and slMain straight away.
        unbinder = ButterKnife.bind(this, view);

        initView();

        return view;
    }

    /**
     * Written by onScrolled and read when scrolling stops, so the idle check uses the position
     * seen during the last scroll.
     */
    private int lastVisibleItem = 0;

    public void initView() {
        type = getArguments().getInt("type");
        taskId = getArguments().getLong("taskId");

        layoutManager = new LinearLayoutManager(getActivity());
        adapter = new MyTaskDetailListAdapter(getActivity(), type, subTaskList);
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
                // Loads more only once the last row is visible at rest. For example, with 20 rows
                // a last visible position of 19 gives 19 + 1 == 20. The > 0 test skips a list
                // whose last visible position is 0 or NO_POSITION. Repeated idle events may
                // request the same page twice; the guard in onResult keeps only the first reply.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem > 0
                        && lastVisibleItem + 1 == adapter.getItemCount()) {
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

    public void getData(boolean isRefresh) {
        // The list is cleared and the adapter notified before the request goes out, so old rows
        // never show beside the new first page.
        if (isRefresh) {
            subTaskList.clear();
            adapter.notifyDataSetChanged();
            page = 1;
        }
        // Captures the page this request asks for. For example, if page is 2 when sent but a
        // refresh resets it to 1 before the reply, 2 != 1 and the reply is dropped.
        final int asked = page;
        new ResponseProcess<SubTaskListInfo>() {
            @Override
            public void onResult(SubTaskListInfo data) {
                // A second reply for the same page, one for a page a refresh gave up, or one after
                // the page's view was destroyed is left out.
                if (asked != page || slMain == null) {
                    return;
                }
                // Appends rather than replaces, because every accepted reply is the next page of
                // the same list.
                subTaskList.addAll(data.getItems());
                adapter.notifyDataSetChanged();
                page++;
                // Only stops the spinner when a swipe started it; loads triggered by resume or
                // scrolling never showed it.
                if (slMain.isRefreshing()) {
                    slMain.setRefreshing(false);
                }


                // The empty-state layout is shown only after a reply arrives, so a list cleared
                // for a refresh doesn't flash it.
                if (subTaskList.size() == 0) {
                    llNoItem.setVisibility(View.VISIBLE);
                } else {
                    llNoItem.setVisibility(View.GONE);
                }
            }
        }.processResult(apiManager.getMyTaskDetailList(taskId, type, page));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs a full refresh each time the fragment resumes, so the list reflects server changes
        // made elsewhere.
        getData(true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fragments toggled with show/hide don't pass through onResume, so becoming visible
        // triggers the same refresh.
        if (hidden == false) {
            getData(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls slMain, which is what makes replies that arrive after this point return
        // early.
        unbinder.unbind();
    }
}

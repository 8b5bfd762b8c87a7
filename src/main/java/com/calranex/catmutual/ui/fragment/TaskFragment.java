/*
 * Shows a paged list of my tasks in a RecyclerView, each tagged with its platform's icon, and lets
 * the user open a task or close or recommend it through confirm dialogs. initView wires the
 * adapter, dialogs, pull-to-refresh and scroll paging, and each of these paths ends in getData.
 * getData fetches the platform list once and then calls getMyTask, which requests the current page
 * and appends it. page, myTaskList and platformList are shared by these callbacks, and a refresh
 * resets page to 1 and empties the list before it requests. The list also reloads whenever the
 * fragment resumes or is shown again.
 */
package com.calranex.catmutual.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calranex.catmutual.R;
import com.calranex.catmutual.adapter.MyTaskListAdapter;
import com.calranex.catmutual.entity.IndexPlatformListInfo;
import com.calranex.catmutual.entity.MyTaskInfo;
import com.calranex.catmutual.entity.RecommandMyTaskResult;
import com.calranex.catmutual.http.ResponseProcess;
import com.calranex.catmutual.ui.MyTaskDetailActivity;
import com.calranex.catmutual.ui.WebViewActivity;
import com.calranex.catmutual.view.ConfirmDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class TaskFragment extends BaseFragment {
    @BindView(R.id.ll_no_task)
    LinearLayout llNoTask;
    @BindView(R.id.iv_no_task)
    ImageView ivNoTask;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.sl_main)
    SwipeRefreshLayout slMain;
    @BindView(R.id.ll_task_info)
    LinearLayout llTaskInfo;
    Unbinder unbinder;
    /**
     * Created once in initView and reused for every close; its listener is replaced on each close
     * request, so onSure acts on the id of the task last chosen.
     */
    private ConfirmDialog closeTaskDialog;

    /**
     * Handed to the adapter by reference, so clearing or appending here and then calling
     * notifyDataSetChanged is what changes the rows.
     */
    private List<MyTaskInfo.ItemsEntity> myTaskList = new ArrayList<>();
    /**
     * Platforms used to fill in task icons; they are fetched only while this list is empty, so
     * later refreshes reuse them.
     */
    private List<IndexPlatformListInfo.ItemsEntity> platformList = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    /**
     * Next page to request, starting at 1; it advances only after a page's reply has been applied.
     */
    private int page = 1;
    /**
     * Position of the last visible row, updated on each scroll and read when scrolling stops to
     * decide whether to load more.
     */
    private int lastVisibleItem = 0;
    private MyTaskListAdapter adapter;
    private ConfirmDialog recommandTaskDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_task, container, false);
        // Binding has to happen before initView, which uses rvMain and slMain; the Unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * 初始化界面
     */
    public void initView() {
        closeTaskDialog = new ConfirmDialog(getActivity(), ConfirmDialog.TYPE_CLOSE_TASK);
        recommandTaskDialog = new ConfirmDialog(getActivity(), ConfirmDialog.TYPE_RECOMMAND_TASK);
        layoutManager = new LinearLayoutManager(getActivity());
        adapter = new MyTaskListAdapter(getActivity(), myTaskList);
        // Tapping an item and the check action both open the same detail screen with the task's
        // title and id; close and recommend ask for confirmation first.
        adapter.setOnItemClickListener(new MyTaskListAdapter.OnItemClickListener() {
            @Override
            public void onItemView(long taskId, String title) {
                Intent intent = new Intent(getActivity(), MyTaskDetailActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("taskId", taskId);
                startActivity(intent);
            }

            @Override
            public void onCheck(long taskId, String title) {
                Intent intent = new Intent(getActivity(), MyTaskDetailActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("taskId", taskId);
                startActivity(intent);
            }

            @Override
            public void onClose(long id) {
                closeTaskDialog.show();
                closeTaskDialog.setOnButtonClickListener(new ConfirmDialog.OnButtonClickListener() {
                    @Override
                    public void onCancel() {
                        closeTaskDialog.dismiss();
                    }

                    @Override
                    public void onSure() {
                        // After a close reply the dialog is dismissed and the list reloads from
                        // page 1, so the task's new state shows.
                        new ResponseProcess<List<String>>(getActivity()){
                            @Override
                            public void onResult(List<String> strings) {
                                closeTaskDialog.dismiss();
                                getData(true);
                            }
                        }.processResult(apiManager.closeMyTask(id));

                    }
                });

            }

            @Override
            public void onRecommand(long id) {
                recommandTaskDialog.show();
                recommandTaskDialog.setOnButtonClickListener(new ConfirmDialog.OnButtonClickListener() {
                    @Override
                    public void onCancel() {
                        recommandTaskDialog.dismiss();
                    }

                    @Override
                    public void onSure() {
                        // The analytics event is logged when the user confirms, before the request
                        // is sent.
                        MobclickAgent.onEvent(getActivity(),"recomandTask");
                        new ResponseProcess<RecommandMyTaskResult>(getActivity()){
                            @Override
                            public void onResult(RecommandMyTaskResult result) {
                                recommandTaskDialog.dismiss();
                                getData(true);
                            }
                        }.processResult(apiManager.recommandMyTask(id));

                    }
                });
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
                // Loads the next page once scrolling stops with the final row in view: with 10
                // rows, a last visible position of 9 gives 9 + 1 == 10, so getData(false) runs.
                // The > 0 test skips a list whose last visible position is 0 or none.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleItem > 0 && (lastVisibleItem + 1 == adapter.getItemCount()))) {
                    getData(false);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The position is recorded here because onScrollStateChanged does not report one.
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }

        });
    }

    /**
     * 获取我的任务列表
     */
    public void getData(boolean isRefresh) {
        // A refresh empties the rows at once and restarts at page 1; a load-more keeps the list
        // and asks for the current page.
        if (isRefresh) {
            myTaskList.clear();
            adapter.notifyDataSetChanged();
            page = 1;
        }
        // Icons come from the platform list, so on first use tasks are requested only after it
        // arrives; later calls go straight to getMyTask.
        if (platformList.size() == 0) {
            new ResponseProcess<IndexPlatformListInfo>() {
                @Override
                public void onResult(IndexPlatformListInfo indexPlatformListInfo) {
                    platformList.addAll(indexPlatformListInfo.getItems());
                    getMyTask();
                }
            }.processResult(apiManager.getIndexPaltForm());
        } else {
            getMyTask();
        }
    }

    public void getMyTask() {
        // Captures the page this request is for, so the reply can be checked against page when it
        // arrives.
        final int asked = page;
        new ResponseProcess<MyTaskInfo>() {
            @Override
            public void onResult(MyTaskInfo myTaskInfo) {
                // A second reply for the same page, or one for a page a refresh gave up, is left
                // out.
                if (asked != page) {
                    return;
                }
                List<MyTaskInfo.ItemsEntity> items = myTaskInfo.getItems();
                // Each task takes the icon of the platform whose id equals its platform value; a
                // task with no matching platform is left unchanged.
                for (MyTaskInfo.ItemsEntity task:items) {
                    for (IndexPlatformListInfo.ItemsEntity platform:platformList){
                        if (task.getPlatform() == platform.getId()){
                            task.setPlatFormIcon(platform.getIcon());
                        }
                    }
                }
                myTaskList.addAll(items);
                adapter.notifyDataSetChanged();
                // Advancing only after a reply is applied makes the next load ask for the
                // following page: once page 1 is shown, page is 2.
                page++;
                // Ends the pull-to-refresh spinner when this load came from a swipe.
                if (slMain.isRefreshing()) {
                    slMain.setRefreshing(false);
                }
                // The empty-state views depend on the whole accumulated list, not just this page.
                if (myTaskList.size() == 0) {
                    llNoTask.setVisibility(View.VISIBLE);
                    ivNoTask.setVisibility(View.VISIBLE);
                } else {
                    llNoTask.setVisibility(View.GONE);
                    ivNoTask.setVisibility(View.GONE);
                }
            }
        }.processResult(apiManager.getMyTask(page));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 each time the fragment resumes, so the list is current after
        // returning from another screen.
        getData(true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment switched by show and hide does not get onResume, so this refreshes it when it
        // becomes visible again.
        if (!hidden) {
            getData(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; the view fields stay null until onCreateView binds again.
        unbinder.unbind();
    }

    @OnClick(R.id.ll_task_info)
    public void onViewClicked() {
        // Opens the task rules page bundled in the app's assets in WebViewActivity.
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("title", "任务说明");
        intent.putExtra("url", "file:///android_asset/html/task-rule2.html");
        startActivity(intent);
    }
}

/*
 * Shows one filtered list of tasks in a pull-to-refresh list and opens a task's details when a row
 * is tapped. The filter code given to newInstance is kept in the arguments and read back in
 * initView, which runs from onCreateView once the views are bound. Every resume and every
 * pull-down calls getData. It maps the filter code to a platform and rcmd pair, empties the list,
 * and fills it again from the index request's reply.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calranex.catmutual.R;
import com.calranex.catmutual.adapter.IndexTaskListAdapter;
import com.calranex.catmutual.entity.IndexInfo;
import com.calranex.catmutual.http.ResponseProcess;
import com.calranex.catmutual.ui.LoginActivity;
import com.calranex.catmutual.ui.TaskDetailsActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class IndexTaskFragment extends BaseFragment {
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.sl_main)
    SwipeRefreshLayout slMain;
    Unbinder unbinder;
    private int type;
    private IndexTaskListAdapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    private String platform;
    private String rcmd;
    /**
     * Handed to the adapter when it is built; getData changes this list and then calls
     * notifyDataSetChanged so the rows follow it.
     */
    private List<IndexInfo.ItemsEntity> taskList = new ArrayList<>();
    /**
     * Filter codes other than these three are sent as the platform value itself; see the default
     * branch in getData.
     */
    public static final int TYPE_ALL = 100;
    public static final int TYPE_RECOMMAND = 200;
    public static final int TYPE_OTHERS = -1;   //其他

    /**
     * Keeping the code in the arguments bundle rather than in a field lets initView read it back
     * after the system recreates the fragment.
     */
    public static IndexTaskFragment newInstance(int type) {
        IndexTaskFragment fragment = new IndexTaskFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_index_task, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    public void initView() {
        // If the key is missing, getInt gives 0, which falls to the default branch and sends
        // platform "0".
        type = getArguments().getInt("type");
        layoutManager = new LinearLayoutManager(getActivity());
        adapter = new IndexTaskListAdapter(getActivity(), taskList);
        adapter.setOnItemClickListener(new IndexTaskListAdapter.OnItemClickListener() {
            @Override
            public void onClick(long taskId) {
                // A non-empty inherited header value opens the tapped task's details. A null or
                // empty one opens the login screen instead, and no analytics event is logged.
                if (header != null && !"".equals(header)) {
                    MobclickAgent.onEvent(getActivity(), "taskDetail");
                    Intent toDetailIntent = new Intent(getActivity(), TaskDetailsActivity.class);
                    toDetailIntent.putExtra("taskId", taskId);
                    startActivity(toDetailIntent);
                } else {
                    Intent toLoginIntent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(toLoginIntent);
                }
            }
        });
        rvMain.setLayoutManager(layoutManager);
        rvMain.setAdapter(adapter);
        slMain.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    public void getData() {
        // Clearing and notifying before the request leaves the list empty on screen while the
        // reply is pending.
        taskList.clear();
        adapter.notifyDataSetChanged();
        switch (type) {
            case TYPE_ALL:  //全部
                platform = "";
                rcmd = "0";
                break;
            case TYPE_OTHERS:   //其他
                platform = "-1";
                rcmd = "0";
                break;
            case TYPE_RECOMMAND:    //推荐列表
                platform = "";
                rcmd = "1";
                break;
            // Any other code is sent as the platform in decimal, e.g. type 3 gives platform "3"
            // with rcmd "0".
            default:
                platform = "" + type;
                rcmd = "0";
                break;
        }
        new ResponseProcess<IndexInfo>() {
            @Override
            public void onResult(IndexInfo entity) {
                // Each reply replaces the list, so overlapping loads show a task once.
                taskList.clear();
                taskList.addAll(entity.getItems());
                adapter.notifyDataSetChanged();
                // The refresh spinner is stopped only once a result has been handled, and only
                // while the page's view exists.
                if (slMain != null && slMain.isRefreshing()) {
                    slMain.setRefreshing(false);
                }
            }
        }.processResult(apiManager.getIndexInfo(platform, rcmd));
    }


    @Override
    public void onDestroyView() {
        // unbind sets rvMain and slMain to null; a later onCreateView binds fresh views and runs
        // initView again.
        super.onDestroyView();
        unbinder.unbind();
    }
}

/*
 * Lists messages of one kind at a time, with pull-to-refresh and load-more paging. The tab
 * position picks type (position 0 gives 1, position 1 gives 2), and getData asks
 * apiManager.getMessageList for the current type and page. A refresh clears the list and resets
 * page to 1. Each result appends its items, advances page and updates the empty-state text. The
 * scroll listener records lastVisibleItem while scrolling and loads the next page when scrolling
 * stops on the last row.
 */
package com.calranex.catmutual.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calranex.catmutual.R;
import com.calranex.catmutual.adapter.MessageListAdapter;
import com.calranex.catmutual.entity.MsgListInfo;
import com.calranex.catmutual.http.ResponseProcess;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息: task messages (type 1) and record messages (type 2), paged as TaskFragment pages.
 */
public class MessageActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tl_main)
    TabLayout tlMain;
    @BindView(R.id.sl_main)
    SwipeRefreshLayout slMain;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.tv_no_msg)
    TextView tvNoMsg;

    /**
     * Handed to the adapter at creation and only changed in place, each change followed by
     * notifyDataSetChanged.
     */
    private List<MsgListInfo.ItemsEntity> msgList = new ArrayList<>();
    private MessageListAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * The message kind sent with each request, equal to the selected tab position plus one.
     */
    private int type = 1;
    /**
     * The next page to request; it starts at 1 and is bumped after each result, so after two loads
     * it is 3.
     */
    private int page = 1;
    /**
     * Updated by onScrolled on every scroll and read when scrolling settles.
     */
    private int lastVisibleItem = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        layoutManager = new LinearLayoutManager(this);
        adapter = new MessageListAdapter(this, msgList);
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
                // lastVisibleItem must be above 0, so a list of a single row never pages. With 10
                // rows, stopping on position 9 gives 9 + 1 == 10 and the next page is fetched.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleItem > 0 && (lastVisibleItem + 1 == adapter.getItemCount()))) {
                    getData(false);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });
        tlMain.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab 0 maps to type 1 and tab 1 to type 2, and the list then restarts from page
                // 1.
                type = tab.getPosition() + 1;
                getData(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        getData(true);
    }

    public void getData(boolean isRefresh) {
        if (isRefresh) {
            // The list is cleared and the adapter notified before the request, so the old kind's
            // messages are gone while the new ones load.
            msgList.clear();
            adapter.notifyDataSetChanged();
            page = 1;
        }
        new ResponseProcess<MsgListInfo>(this, true) {
            @Override
            public void onResult(MsgListInfo msgListInfo) {
                msgList.addAll(msgListInfo.getItems());
                adapter.notifyDataSetChanged();
                page++;
                slMain.setRefreshing(false);
                // This checks the whole list, so the empty text shows only when nothing is loaded
                // at all, not when a later page comes back empty.
                tvNoMsg.setVisibility(msgList.size() == 0 ? View.VISIBLE : View.GONE);
            }
        }.processResult(apiManager.getMessageList(type, page));
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }
}

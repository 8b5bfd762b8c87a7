/*
 * Loads wallet totals and a paged list of flow entries from getWalletInfo. Each response
 * overwrites the three totals and appends its flows to flowList, which the adapter renders
 * directly. The first load and a pull-to-refresh clear the list and restart at page 1, and
 * scrolling to the last row loads the next page. page and lastVisibleItem are the state shared
 * between the scroll listener and getData.
 */
package com.calranex.catmutual.ui;

import android.os.Bundle;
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
import com.calranex.catmutual.adapter.WalletFlowListAdapter;
import com.calranex.catmutual.entity.MyWalletInfo;
import com.calranex.catmutual.http.ResponseProcess;
import com.calranex.catmutual.view.ConfirmDialog2;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的钱包: balance and the paged coin flows; withdrawing shows the ConfirmDialog2 withdraw prompt.
 */
public class MyWalletActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_day_income)
    TextView tvDayIncome;
    @BindView(R.id.tv_able_take_money)
    TextView tvAbleTakeMoney;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.sl_main)
    SwipeRefreshLayout slMain;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;

    /**
     * Shared by reference with WalletFlowListAdapter, so every change here must be followed by
     * notifyDataSetChanged.
     */
    private List<MyWalletInfo.Flow_itemsEntity> flowList = new ArrayList<>();
    private WalletFlowListAdapter adapter;
    private LinearLayoutManager layoutManager;
    private ConfirmDialog2 withdrawDialog;
    /**
     * Next page to request; starts at 1 and advances only after a response reaches onResult.
     */
    private int page = 1;
    /**
     * Last visible adapter position, updated on every scroll and read when scrolling stops.
     */
    private int lastVisibleItem = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        ButterKnife.bind(this);
        withdrawDialog = new ConfirmDialog2(this, ConfirmDialog2.TYPE_WITHDRAW);
        layoutManager = new LinearLayoutManager(this);
        adapter = new WalletFlowListAdapter(this, flowList);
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
                // More loads only once the scroll settles with the last row visible. With 10
                // items, position 9 plus 1 equals 10 and the current page is fetched. The > 0 test
                // skips a single-row list and the -1 reported when nothing is visible.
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
        // The first load goes through the refresh path, so it starts from an empty list at page 1.
        getData(true);
    }

    public void getData(boolean isRefresh) {
        if (isRefresh) {
            // Clearing and resetting before the request makes the reply the first page of a fresh
            // list instead of rows appended to old ones.
            flowList.clear();
            adapter.notifyDataSetChanged();
            page = 1;
        }
        new ResponseProcess<MyWalletInfo>(this, true) {
            @Override
            public void onResult(MyWalletInfo myWalletInfo) {
                tvBalance.setText(myWalletInfo.getBalance() + "");
                tvDayIncome.setText(myWalletInfo.getDay_income() + "");
                tvAbleTakeMoney.setText(myWalletInfo.getAble_take_money() + "");
                // Appending rather than replacing is what lets later pages extend the list.
                flowList.addAll(myWalletInfo.getFlow_items());
                adapter.notifyDataSetChanged();
                page++;
                // Stops the pull-to-refresh spinner; this also runs for paging loads, where the
                // spinner is already off.
                slMain.setRefreshing(false);
            }
        }.processResult(apiManager.getWalletInfo(page));
    }

    @OnClick({R.id.iv_back, R.id.tv_withdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_withdraw:
                withdrawDialog.show();
                withdrawDialog.setOnButtonClickListener(new ConfirmDialog2.OnButtonClickListener() {
                    @Override
                    public void onLeftClick() {
                        withdrawDialog.dismiss();
                    }

                    @Override
                    public void onRightClick() {
                        withdrawDialog.dismiss();
                    }
                });
                break;
        }
    }
}

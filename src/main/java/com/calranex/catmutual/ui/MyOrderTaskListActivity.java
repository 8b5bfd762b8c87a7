/*
 * Shows the user's joined tasks split into five tabs, one MyOrderTaskListFragment per status 0 to
 * 4, in a ViewPager linked to a TabLayout. setupWithViewPager creates the tabs, and only then can
 * each one get its custom view from the adapter, so that loop must come after the call. When
 * isToWaitCommit is 1, the pager starts on the second tab.
 */
package com.calranex.catmutual.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calranex.catmutual.R;
import com.calranex.catmutual.adapter.MyOrderTaskViewPagerAdapter;
import com.calranex.catmutual.ui.fragment.MyOrderTaskListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的接单: a tab per status 0..4; extra isToWaitCommit 1 opens on tab 1 (待提交).
 */
public class MyOrderTaskListActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_task_list);
        ButterKnife.bind(this);
        List<MyOrderTaskListFragment> fragmentList = new ArrayList<>();
        // Fragment i receives status i, so the tab at position 2 shows status 2.
        for (int i = 0; i < 5; i++) {
            fragmentList.add(MyOrderTaskListFragment.getNewInstance(i));
        }
        MyOrderTaskViewPagerAdapter adapter = new MyOrderTaskViewPagerAdapter(getSupportFragmentManager(), this, fragmentList);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < fragmentList.size(); i++) {
            tabLayout.getTabAt(i).setCustomView(adapter.getTabView(i));
        }
        // Any other value, or no extra at all, leaves the pager on the first tab.
        if (getIntent().getIntExtra("isToWaitCommit", 0) == 1) {
            viewPager.setCurrentItem(1);
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }
}

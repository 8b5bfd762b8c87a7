/*
 * Builds a tabbed view of one task's submissions. onCreate reads the title and task id from the
 * launching intent and creates one MyTaskDetailFragment per status, all for that same id. It hands
 * them to a ViewPager whose adapter also supplies each tab's custom view. The tab order is the
 * order of fragmentList, so it must match the adapter's title order.
 */
package com.calranex.catmutual.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calranex.catmutual.R;
import com.calranex.catmutual.adapter.MyTaskDetailViewPagerAdapter;
import com.calranex.catmutual.ui.fragment.MyTaskDetailFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * One published task's submissions (extras title, taskId), a tab per status in the adapter's title order.
 */
public class MyTaskDetailActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_task_detail);
        ButterKnife.bind(this);
        tvTitle.setText(getIntent().getStringExtra("title"));
        // A missing "taskId" extra gives 0, and that 0 is still passed to every fragment.
        long taskId = getIntent().getLongExtra("taskId", 0);
        List<MyTaskDetailFragment> fragmentList = new ArrayList<>();
        fragmentList.add(MyTaskDetailFragment.newInstance(MyTaskDetailFragment.TYPE_CHECKING, taskId));
        fragmentList.add(MyTaskDetailFragment.newInstance(MyTaskDetailFragment.TYPE_FINISH, taskId));
        fragmentList.add(MyTaskDetailFragment.newInstance(MyTaskDetailFragment.TYPE_UN_PASS, taskId));
        fragmentList.add(MyTaskDetailFragment.newInstance(MyTaskDetailFragment.TYPE_APPEAL, taskId));
        MyTaskDetailViewPagerAdapter adapter = new MyTaskDetailViewPagerAdapter(getSupportFragmentManager(), this, fragmentList);
        viewPager.setAdapter(adapter);
        // setupWithViewPager creates one tab per adapter page, so the custom views can only be set
        // after this call.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < fragmentList.size(); i++) {
            // Index i addresses both the tab and the adapter's tab view, so tab 0 gets the
            // TYPE_CHECKING view and tab 3 the TYPE_APPEAL view.
            tabLayout.getTabAt(i).setCustomView(adapter.getTabView(i));
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }
}

/*
 * Feeds a fragment pager from a caller-supplied list of MyOrderTaskListFragment pages and builds
 * one custom tab view per page. getItem and getCount read the list directly. getTabView labels
 * each tab from a fixed five-title array (All, To submit, Under review, Not passed, Finished), so
 * the pages must be listed in that same order.
 */
package com.calranex.catmutual.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.calranex.catmutual.R;
import com.calranex.catmutual.ui.fragment.MyOrderTaskListFragment;

import java.util.List;

public class MyOrderTaskViewPagerAdapter extends FragmentPagerAdapter {

    private Context context;
    private List<MyOrderTaskListFragment> fragmentList;
    /**
     * Indexed by position in getTabView, so any position of 5 or more throws
     * ArrayIndexOutOfBoundsException.
     */
    private String[] titles={"全部","待提交","审核中","未通过","已完成"};
    public MyOrderTaskViewPagerAdapter(FragmentManager fm, Context context,  List<MyOrderTaskListFragment> fragmentList) {
        super(fm);
        this.context = context;
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }



    public  View getTabView(int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_task_detail_tab, null);
        TextView tvTab = view.findViewById(R.id.tv_tab);
        tvTab.setText(titles[position]);
        return view;
    }
}

/*
 * Feeds a fragment pager from a caller-supplied list of MyTaskDetailFragment pages and builds one
 * custom tab view per page. getItem and getCount read the list directly. getTabView labels tabs
 * from a fixed four-title array (Pending review, Finished, Not passed, Disputes), so the pages
 * must be listed in that order.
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
import com.calranex.catmutual.ui.fragment.MyTaskDetailFragment;

import java.util.List;

public class MyTaskDetailViewPagerAdapter extends FragmentPagerAdapter {

    private Context context;
    private List<MyTaskDetailFragment> fragmentList;
    /**
     * Indexed by position in getTabView, so any position of 4 or more throws
     * ArrayIndexOutOfBoundsException; the list should hold at most four pages.
     */
    private String[] titles={"待审核","已完成","未通过","纠纷单"};
    public MyTaskDetailViewPagerAdapter(FragmentManager fm, Context context, List<MyTaskDetailFragment> fragmentList) {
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

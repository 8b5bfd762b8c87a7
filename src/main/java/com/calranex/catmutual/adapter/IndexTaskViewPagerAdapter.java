/*
 * Serves one fragment per tab from fragmentList and builds each tab's header from the title at the
 * same index. For that reason titles and fragmentList must have the same length and order.
 */
package com.calranex.catmutual.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.calranex.catmutual.R;
import com.calranex.catmutual.ui.fragment.IndexTaskFragment;

import java.util.List;

/**
 * Index task pages. The caller replaces fragmentList on each refresh, so every page reports
 * POSITION_NONE and is rebuilt from the new list.
 */
public class IndexTaskViewPagerAdapter extends FragmentStatePagerAdapter {

    private Context context;
    private List<String> titles;
    private List<IndexTaskFragment> fragmentList;

    public IndexTaskViewPagerAdapter(FragmentManager fm, Context context, List<String> titles, List<IndexTaskFragment> fragmentList) {
        super(fm);
        this.context = context;
        this.titles = titles;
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

    /**
     * Returning POSITION_NONE for every page makes notifyDataSetChanged drop and recreate all
     * pages, so a changed list shows instead of stale fragments.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public View getTabView(int position) {
        // Inflated with no parent, so the layout root's layout params are not applied here.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_task_detail_tab, null);
        TextView tvTab = view.findViewById(R.id.tv_tab);
        tvTab.setText(titles.get(position));
        return view;
    }
}

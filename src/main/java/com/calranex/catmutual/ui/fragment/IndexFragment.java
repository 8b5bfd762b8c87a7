/*
 * Builds the home tab. It has a banner of server images, a rotating line of four fixed messages, a
 * ViewPager of IndexTaskFragment pages with matching tabs, and two badges counting tasks waiting
 * for checking and waiting for submission. The banner and the message loop are set up once per
 * view in initView. setData and getMessageCount run on every onResume and whenever the fragment
 * becomes visible, after BaseFragment has reloaded header. An empty header means no login: the
 * pager then gets only the two fixed pages and both badges are hidden.
 */
package com.calranex.catmutual.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.bumptech.glide.Glide;
import com.calranex.catmutual.R;
import com.calranex.catmutual.adapter.IndexTaskViewPagerAdapter;
import com.calranex.catmutual.entity.IndexInfo;
import com.calranex.catmutual.entity.IndexPlatformListInfo;
import com.calranex.catmutual.entity.IndexTaskCountInfo;
import com.calranex.catmutual.http.ResponseProcess;
import com.calranex.catmutual.ui.BigImageActivity;
import com.calranex.catmutual.ui.MyOrderTaskListActivity;
import com.calranex.catmutual.ui.MyTaskListActivity;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class IndexFragment extends BaseFragment {


    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp_man)
    ViewPager vpMan;
    Unbinder unbinder;
    /**
     * The adapter receives this same list object, so it is cleared and refilled in place rather
     * than replaced; titles follows the same rule and must stay the same length and order.
     */
    private List<IndexTaskFragment> fragmentList = new ArrayList<>();
    private IndexTaskViewPagerAdapter adapter;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_top_info)
    TextView tvTopInfo;
    List<String> titles = new ArrayList<>();
    @BindView(R.id.tv_wait_check)
    TextView tvWaitCheck;
    @BindView(R.id.rl_wait_check)
    RelativeLayout rlWaitCheck;
    @BindView(R.id.tv_wait_commit)
    TextView tvWaitCommit;
    @BindView(R.id.rl_wait_commit)
    RelativeLayout rlWaitCommit;

    /**
     * The handler wraps infoIndex after index 3, so it assumes exactly four entries here.
     */
    List<String> topInfo = new ArrayList<>();
    /**
     * Index of the next message to show; it advances only when the line becomes visible, giving 0,
     * 1, 2, 3 and then 0 again on the fifth showing.
     */
    private int infoIndex = 0;

    // Alternately shows and hides the top info line every 5 seconds, cycling through the four entries
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // The first message either shows or hides the line, depending on its initial
                // visibility; each branch reschedules message 1, so the loop runs until
                // onDestroyView removes it.
                if (tvTopInfo.getVisibility() == View.GONE) {
                    tvTopInfo.setVisibility(View.VISIBLE);
                    tvTopInfo.setText(topInfo.get(infoIndex));
                    if (infoIndex == 3) {
                        infoIndex = 0;
                    } else {
                        infoIndex = infoIndex + 1;
                    }
                    mHandler.sendEmptyMessageDelayed(1, 5000);
                } else {
                    tvTopInfo.setVisibility(View.GONE);
                    mHandler.sendEmptyMessageDelayed(1, 5000);
                }
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_index, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    public void initView() {
        banner.setBannerStyle(0);
        // The loader receives whole BannersEntity objects, because setBanner passes the entity
        // list to setImages.
        banner.setImageLoader(new GlideImageLoader());
        banner.setDelayTime(3000);
        // The adapter starts over the empty titles and fragmentList; pages appear only after
        // setData fills them and notifies it.
        adapter = new IndexTaskViewPagerAdapter(getChildFragmentManager(), getActivity(), titles, fragmentList);
        vpMan.setAdapter(adapter);
        tabLayout.setupWithViewPager(vpMan);
        // The banner request runs once per created view, not on every resume like setData.
        setBanner();
        topInfo.add("赵一鸣 公众号涨粉任务完成");
        topInfo.add("张先生 拼夕夕砍价任务完成");
        topInfo.add("丫头 拼夕夕现金任务完成");
        topInfo.add("max 京东红包任务完成");
        mHandler.sendEmptyMessage(1);
        rlWaitCheck.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                Intent intent = new Intent(getActivity(), MyTaskListActivity.class);
                startActivity(intent);
            }
        });
        rlWaitCommit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                Intent intent = new Intent(getActivity(), MyOrderTaskListActivity.class);
                // Only the wait-commit badge passes this extra; the wait-check badge opens a
                // different activity with no extras.
                intent.putExtra("isToWaitCommit", 1);
                startActivity(intent);
            }
        });
    }

    public void setBanner() {
        new ResponseProcess<IndexPlatformListInfo>() {

            @Override
            public void onResult(IndexPlatformListInfo data) {
                // Final so the click listener can index it by the clicked position, which follows
                // the order given to setImages.
                final List<IndexPlatformListInfo.BannersEntity> bannerList = data.getBanners();
                banner.setImages(bannerList);

                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        MobclickAgent.onEvent(getActivity(),"bannerClick");
                        IndexPlatformListInfo.BannersEntity bannersEntity = bannerList.get(position);
                        // A banner with a null or empty page_pic_url records the analytics event
                        // but opens nothing.
                        if (bannersEntity.getPage_pic_url() != null && !"".equals(bannersEntity.getPage_pic_url())) {
                            Intent intent = new Intent(getActivity(), BigImageActivity.class);
                            intent.putExtra("title", bannersEntity.getTitle());
                            intent.putExtra("imgUrl", bannersEntity.getPage_pic_url());
                            startActivity(intent);
                        }
                    }
                });
                banner.start();

            }
        }.processResult(apiManager.getIndexPaltForm());
    }

    public void setData() {

        // Logged-out path builds the two fixed pages at once, with no request.
        if ("".equals(header)) {
            fragmentList.clear();
            titles.clear();
            titles.add("全部");
            titles.add("推荐");
            fragmentList.add(IndexTaskFragment.newInstance(IndexTaskFragment.TYPE_ALL));
            fragmentList.add(IndexTaskFragment.newInstance(IndexTaskFragment.TYPE_RECOMMAND));
            adapter.notifyDataSetChanged();
            // Custom tab views are set after notifyDataSetChanged, because TabLayout rebuilds its
            // tabs from the adapter when the data changes and would drop custom views set earlier.
            for (int i = 0; i < adapter.getCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                tab.setCustomView(adapter.getTabView(i));
            }
        } else {
            // Logged-in order is the two fixed pages, then each platform with show_index 1 in
            // server order, then the others page; for example, three platforms of which two are
            // flagged give five tabs.
            new ResponseProcess<IndexInfo>() {

                @Override
                public void onResult(IndexInfo data) {
                    fragmentList.clear();
                    titles.clear();
                    titles.add("全部");
                    titles.add("推荐");
                    fragmentList.add(IndexTaskFragment.newInstance(IndexTaskFragment.TYPE_ALL));
                    fragmentList.add(IndexTaskFragment.newInstance(IndexTaskFragment.TYPE_RECOMMAND));
                    for (IndexInfo.Plat_itemsEntity plat_itemsEntity : data.getPlat_items()) {
                        if (plat_itemsEntity.getShow_index() == 1) {
                            titles.add(plat_itemsEntity.getName());
                            fragmentList.add(IndexTaskFragment.newInstance(plat_itemsEntity.getId()));
                        }
                    }
                    titles.add("其他");
                    fragmentList.add(IndexTaskFragment.newInstance(IndexTaskFragment.TYPE_OTHERS));
                    adapter.notifyDataSetChanged();
                    for (int i = 0; i < adapter.getCount(); i++) {
                        TabLayout.Tab tab = tabLayout.getTabAt(i);
                        tab.setCustomView(adapter.getTabView(i));
                    }
                }
            }.processResult(apiManager.getIndexInfo("", "0"));
        }

    }

    public void getMessageCount() {
        // Without a token no count request is made and both badges stay hidden.
        if (header == null || "".equals(header)) {
            rlWaitCheck.setVisibility(View.GONE);
            rlWaitCommit.setVisibility(View.GONE);
        } else {
            new ResponseProcess<IndexTaskCountInfo>() {

                @Override
                public void onResult(IndexTaskCountInfo data) {
                    // Each badge shows only for a positive count; above 99 the number is replaced
                    // by three dots, so 99 shows "99" and 100 shows the dots.
                    if (data.getChecking_count() > 0) {
                        rlWaitCheck.setVisibility(View.VISIBLE);
                        if (data.getChecking_count() > 99) {
                            tvWaitCheck.setText("•••");
                        } else {
                            tvWaitCheck.setText("" + data.getChecking_count());
                        }
                    } else {
                        rlWaitCheck.setVisibility(View.GONE);
                    }
                    if (data.getNosubmit_count() > 0) {
                        rlWaitCommit.setVisibility(View.VISIBLE);
                        if (data.getNosubmit_count() > 99) {
                            tvWaitCommit.setText("•••");
                        } else {
                            tvWaitCommit.setText("" + data.getNosubmit_count());
                        }
                    } else {
                        rlWaitCommit.setVisibility(View.GONE);
                    }
                }
            }.processResult(apiManager.getInexTaskCount());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // super.onResume runs first so header and apiManager match the current token before these
        // requests are made.
        setData();
        getMessageCount();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only when the fragment is shown; hiding refreshes header in the superclass but
        // makes no request.
        if (!hidden) {
            setData();
            getMessageCount();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Removing pending messages stops the top-info loop, which would otherwise keep touching
        // tvTopInfo after unbind has cleared it.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Casts each banner item to BannersEntity, so setImages must receive only that type; the
     * picture comes from pic_url, while clicks use page_pic_url.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            IndexPlatformListInfo.BannersEntity bannersEntity = (IndexPlatformListInfo.BannersEntity) path;
            Glide.with(context).load(bannersEntity.getPic_url()).into(imageView);
        }
    }
}

/*
 * Drives the main screen's index tab against the shared stub server: banner clicks, the task lists
 * before and after login, and the pending-count shortcuts. Helpers read the tab titles and poll
 * the index's child pages for a row by title until it appears. Tests build their data through
 * AppTest's logins and API calls, then check which activity the app starts next.
 */
package com.calranex.catmutual.ui;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calranex.catmutual.AppTest;
import com.calranex.catmutual.R;
import com.calranex.catmutual.entity.LoginInfo;
import com.calranex.catmutual.ui.fragment.IndexTaskFragment;
import com.calranex.catmutual.utils.SharedPreferenceUtil;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class IndexTest extends AppTest {

    /**
     * Reads each tab's custom view in order, so the list's order matches the tab bar.
     */
    private static List<String> tabs(MainActivity main) {
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(text(tabs.getTabAt(i).getCustomView(), R.id.tv_tab));
        }
        return titles;
    }

    /** The row showing this title on the index page of the given type, once it is shown. */
    private static View row(MainActivity main, int type, String title) throws Exception {
        // The one-element array lets the polling lambda hand back the row it found.
        View[] found = new View[1];
        waitFor(() -> {
            // Looks up the index by its fragment tag. Only pages whose view exists and whose
            // "type" argument matches are searched, and if several rows match, the last one wins.
            Fragment index = main.getSupportFragmentManager().findFragmentByTag("首页");
            for (Fragment page : index.getChildFragmentManager().getFragments()) {
                if (page instanceof IndexTaskFragment && page.getView() != null
                        && page.getArguments().getInt("type") == type) {
                    RecyclerView list = page.getView().findViewById(R.id.rv_main);
                    for (int i = 0; i < list.getChildCount(); i++) {
                        if (title.equals(text(list.getChildAt(i), R.id.tv_title))) found[0] = list.getChildAt(i);
                    }
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void bannerOpensItsPagePicture() throws Exception {
        MainActivity main = start(MainActivity.class);
        Banner banner = main.findViewById(R.id.banner);
        // Waits until the banner holds three child views. Clicking child 2 must start nothing, and
        // clicking child 0 opens the picture page.
        waitFor(() -> banner.getChildCount() == 3);
        click(banner.getChildAt(2));
        assertNull(nextStarted());

        click(banner.getChildAt(0));
        BigImageActivity page = open(BigImageActivity.class);
        assertTrue(page.getIntent().getStringExtra("imgUrl").endsWith("/static/banner-guide-page.png"));
        assertEquals("新手教程", text(page, R.id.tv_title));
    }

    @Test
    public void taskListsShowTasksAndOpenThemOnceLoggedIn() throws Exception {
        login();
        // One user publishes twelve tasks. Only the last has the bare title the row lookup
        // matches, because the others end in a digit.
        for (int i = 0; i < 11; i++) publish("首页列表任务" + i, 1, 10);
        long task = publish("首页列表任务", 3, 10);
        // Clearing the token makes the index load as a logged-out user, who sees only the two
        // fixed tabs and is sent to login on a row click.
        SharedPreferenceUtil.setSharedStringData(context, "token", "");

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        waitFor(() -> tabs(main).size() == 2);
        assertEquals("[全部, 推荐]", tabs(main).toString());
        click(row(main, IndexTaskFragment.TYPE_ALL, "首页列表任务"));
        started(LoginActivity.class);

        // back from logging in, the pages are rebuilt with the platforms shown on the index
        login();
        // The pause/resume after the new login is what rebuilds the pages, growing the tabs from
        // two to seven.
        controller.pause().resume();
        waitFor(() -> tabs(main).size() == 7);
        assertEquals("[全部, 推荐, 微信, 拼夕夕, 京冻, 钭喑, 其他]", tabs(main).toString());
        ((ViewPager) main.findViewById(R.id.vp_man)).setCurrentItem(6);
        View row = row(main, IndexTaskFragment.TYPE_OTHERS, "首页列表任务");
        // "剩余 3/3" reflects amount 3 with nobody having joined yet.
        assertEquals("剩余 3/3", text(row, R.id.tv_count));
        click(row);
        assertEquals(task, started(TaskDetailsActivity.class).getLongExtra("taskId", 0));

        // back from the task twice, the list is dragged before its reloads answer: each task shows once
        controller.pause().resume().pause().resume();
        RecyclerView list = (RecyclerView) row.getParent();
        list.scrollBy(0, 5000);
        row(main, IndexTaskFragment.TYPE_OTHERS, "首页列表任务");
        settle();
        assertEquals(api().getIndexInfo("-1", "0").toBlocking().first().getData().getItems().size(), list.getAdapter().getItemCount());
    }

    @Test
    public void pendingCountsLinkToTheirLists() throws Exception {
        // The owner publishes one task and a second user publishes another. The second user
        // submits to the owner's task, giving one submission to check. The owner joins the other
        // task without submitting, giving one to commit.
        LoginInfo owner = login();
        long mine = publish("待审核任务", 2, 10);
        login();
        long other = publish("待提交任务", 2, 10);
        joinAndSubmit(mine);
        use(owner);
        api().receiveTask(other).toBlocking().first();

        MainActivity main = start(MainActivity.class);
        waitFor(() -> main.findViewById(R.id.rl_wait_check).getVisibility() == View.VISIBLE
                && main.findViewById(R.id.rl_wait_commit).getVisibility() == View.VISIBLE);
        assertEquals("1", text(main, R.id.tv_wait_check));
        assertEquals("1", text(main, R.id.tv_wait_commit));

        click(main.findViewById(R.id.rl_wait_check));
        started(MyTaskListActivity.class);
        click(main.findViewById(R.id.rl_wait_commit));
        // The commit shortcut must open the order list on its second page, index 1.
        MyOrderTaskListActivity orders = open(MyOrderTaskListActivity.class);
        assertEquals(1, ((ViewPager) orders.findViewById(R.id.view_pager)).getCurrentItem());
    }
}

package com.calranex.catmutual.ui;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.calranex.catmutual.AppTest;
import com.calranex.catmutual.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LaunchTest extends AppTest {

    @Test
    public void firstOpenAsksPrivacyThenGuidesToMain() throws Exception {
        SplashActivity splash = start(SplashActivity.class);
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        click(privacy.findViewById(R.id.tv_sure));
        assertFalse(privacy.isShowing());

        ViewPager pager = splash.findViewById(R.id.vp_guide);
        assertEquals(2, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        settle();
        View button = pager.getChildAt(1).findViewById(R.id.tv_button);
        click(button);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());

        // the next start goes straight to the main screen
        SplashActivity again = start(SplashActivity.class);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void privacyRefusedClosesTheApp() throws Exception {
        SplashActivity splash = start(SplashActivity.class);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        assertTrue(splash.isFinishing());
    }
}

/*
 * Picks the first screens on launch from two stored flags. IS_FIRST_OPEN, which defaults to true,
 * gates a privacy dialog: declining finishes the activity, while accepting stores false and
 * continues in goOn. goOn shows two guide pages while IS_FIRST is missing or true; otherwise it
 * opens MainActivity and finishes. onStop finishes the splash once IS_FIRST has become false.
 */
package com.calranex.catmutual.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calranex.catmutual.R;
import com.calranex.catmutual.constant.SPConstants;
import com.calranex.catmutual.ui.fragment.GuideFragment;
import com.calranex.catmutual.utils.SharedPreferenceUtil;
import com.calranex.catmutual.view.ConfirmDialog;

/**
 * 启动页: privacy prompt on first open, then the guide pages until their button is used, then MainActivity.
 */
public class SplashActivity extends BaseActivity {

    @BindView(R.id.vp_guide)
    ViewPager vpGuide;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        // A missing key reads as true, so a fresh install shows the dialog.
        if (SharedPreferenceUtil.getSharedBooleanData(this, SPConstants.IS_FIRST_OPEN, true)) {
            final ConfirmDialog privacyDialog = new ConfirmDialog(this, ConfirmDialog.TYPE_PRIVACY);
            privacyDialog.setOnButtonClickListener(new ConfirmDialog.OnButtonClickListener() {
                @Override
                public void onCancel() {
                    privacyDialog.dismiss();
                    // Declining stores nothing, so the dialog appears again on the next launch.
                    finish();
                }

                @Override
                public void onSure() {
                    // Stored before continuing so the prompt does not reappear on later launches.
                    SharedPreferenceUtil.setSharedBooleanData(SplashActivity.this, SPConstants.IS_FIRST_OPEN, false);
                    privacyDialog.dismiss();
                    goOn();
                }
            });
            privacyDialog.show();
        } else {
            goOn();
        }
    }

    public void goOn() {
        // Same default rule: the guide is shown until IS_FIRST is stored as false.
        if (SharedPreferenceUtil.getSharedBooleanData(this, SPConstants.IS_FIRST, true)) {
            vpGuide.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    // With getCount at 2, position 0 gets GUIDE1 and position 1 gets GUIDE2.
                    return GuideFragment.getNewInstance(position == 0 ? GuideFragment.GUIDE1 : GuideFragment.GUIDE2);
                }

                @Override
                public int getCount() {
                    return 2;
                }
            });
        } else {
            // Returning users skip the pager and go straight to MainActivity.
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // GuideFragment's button stores IS_FIRST and opens MainActivity; the guide is not kept behind it.
        if (!SharedPreferenceUtil.getSharedBooleanData(this, SPConstants.IS_FIRST, true)) {
            finish();
        }
    }
}

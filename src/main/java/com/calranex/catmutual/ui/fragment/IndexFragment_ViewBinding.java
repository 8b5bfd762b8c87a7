/*
 * Fills IndexFragment's eight view fields from the inflated layout, each looked up by id and
 * expected class, and fails at once if any is missing or of another type. unbind sets all eight
 * back to null and drops the target, so a second call throws IllegalStateException. IndexFragment
 * calls unbind in onDestroyView, after which none of these fields may be used until onCreateView
 * binds again.
 */
package com.calranex.catmutual.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calranex.catmutual.R;
import com.youth.banner.Banner;

public class IndexFragment_ViewBinding<T extends IndexFragment> implements Unbinder {
  protected T target;

  @UiThread
  public IndexFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.vpMan = Utils.findRequiredViewAsType(source, R.id.vp_man, "field 'vpMan'", ViewPager.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvTopInfo = Utils.findRequiredViewAsType(source, R.id.tv_top_info, "field 'tvTopInfo'", TextView.class);
    target.tvWaitCheck = Utils.findRequiredViewAsType(source, R.id.tv_wait_check, "field 'tvWaitCheck'", TextView.class);
    target.rlWaitCheck = Utils.findRequiredViewAsType(source, R.id.rl_wait_check, "field 'rlWaitCheck'", RelativeLayout.class);
    target.tvWaitCommit = Utils.findRequiredViewAsType(source, R.id.tv_wait_commit, "field 'tvWaitCommit'", TextView.class);
    target.rlWaitCommit = Utils.findRequiredViewAsType(source, R.id.rl_wait_commit, "field 'rlWaitCommit'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.vpMan = null;
    target.banner = null;
    target.tvTopInfo = null;
    target.tvWaitCheck = null;
    target.rlWaitCheck = null;
    target.tvWaitCommit = null;
    target.rlWaitCommit = null;

    // Clearing target last lets the null check above catch any repeated call.
    this.target = null;
  }
}

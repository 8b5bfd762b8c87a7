/*
 * Finds the views TaskFragment declares with @BindView in the inflated layout, writes them into
 * its fields, and sends clicks on ll_task_info to onViewClicked. unbind reverses this and can run
 * only once per binding.
 */
package com.calranex.catmutual.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calranex.catmutual.R;

public class TaskFragment_ViewBinding<T extends TaskFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View view2131230925;

  @UiThread
  public TaskFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description text names the field and method in the error raised when the layout lacks
    // this view.
    view = Utils.findRequiredView(source, R.id.ll_task_info, "field 'llTaskInfo' and method 'onViewClicked'");
    target.llTaskInfo = Utils.castView(view, R.id.ll_task_info, "field 'llTaskInfo'", LinearLayout.class);
    view2131230925 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one quick burst opens the web page
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
    target.llNoTask = Utils.findRequiredViewAsType(source, R.id.ll_no_task, "field 'llNoTask'", LinearLayout.class);
    target.ivNoTask = Utils.findRequiredViewAsType(source, R.id.iv_no_task, "field 'ivNoTask'", ImageView.class);
    target.slMain = Utils.findRequiredViewAsType(source, R.id.sl_main, "field 'slMain'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llTaskInfo = null;
    target.rvMain = null;
    target.llNoTask = null;
    target.ivNoTask = null;
    target.slMain = null;

    view2131230925.setOnClickListener(null);
    view2131230925 = null;

    this.target = null;
  }
}

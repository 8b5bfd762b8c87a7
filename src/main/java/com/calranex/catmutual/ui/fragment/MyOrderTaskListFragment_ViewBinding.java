/*
 * Wires three view fields of a fragment (a RecyclerView, a SwipeRefreshLayout and a LinearLayout)
 * to views looked up by id in the inflated layout, and nulls them again on unbind. The constructor
 * must run before the fields are used, and unbind may succeed only once per instance.
 */
package com.calranex.catmutual.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calranex.catmutual.R;

public class MyOrderTaskListFragment_ViewBinding<T extends MyOrderTaskListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MyOrderTaskListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
    target.slMain = Utils.findRequiredViewAsType(source, R.id.sl_main, "field 'slMain'", SwipeRefreshLayout.class);
    target.llNoItem = Utils.findRequiredViewAsType(source, R.id.ll_no_item, "field 'llNoItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target reference is nulled below, so a second unbind on the same binding lands here and
    // throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvMain = null;
    target.slMain = null;
    target.llNoItem = null;

    // Dropping the target last marks this binding as spent, and the fragment is no longer
    // reachable from it.
    this.target = null;
  }
}

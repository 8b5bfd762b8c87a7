/*
 * Connects MainActivity to its layout. Each of the seven fields is found by id in source and
 * type-checked, and the four tab views plus the add-task image get debounced click listeners that
 * call onViewClicked. Only those five clickable views are kept in this object, because unbind must
 * remove their listeners; the container and the message-count view are just assigned. unbind
 * clears every field it set and the target, and throws if run again.
 */
package com.calranex.catmutual.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calranex.catmutual.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  private View llIndexView;
  private View llTaskView;
  private View llMyView;
  private View llSignView;
  private View ivAddTaskView;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id throws at bind time and names the field and method that needed it, so a layout
    // mismatch fails when this screen opens, not on a tap.
    view = Utils.findRequiredView(source, R.id.ll_index, "field 'llIndex' and method 'onViewClicked'");
    target.llIndex = Utils.castView(view, R.id.ll_index, "field 'llIndex'", LinearLayout.class);
    llIndexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_task, "field 'llTask' and method 'onViewClicked'");
    target.llTask = Utils.castView(view, R.id.ll_task, "field 'llTask'", LinearLayout.class);
    llTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my, "field 'llMy' and method 'onViewClicked'");
    target.llMy = Utils.castView(view, R.id.ll_my, "field 'llMy'", LinearLayout.class);
    llMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sign, "field 'llSign' and method 'onViewClicked'");
    target.llSign = Utils.castView(view, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
    llSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The container and count views have no click handler, so findRequiredViewAsType finds and
    // casts each in one step and no reference is kept here.
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_add_task, "field 'ivAddTask' and method 'onViewClicked'");
    target.ivAddTask = Utils.castView(view, R.id.iv_add_task, "field 'ivAddTask'", ImageView.class);
    ivAddTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMessageCount = Utils.findRequiredViewAsType(source, R.id.tv_message_count, "field 'tvMessageCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so this check rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llIndex = null;
    target.llTask = null;
    target.llMy = null;
    target.llSign = null;
    target.flContainer = null;
    target.ivAddTask = null;
    target.tvMessageCount = null;

    // Only the five stored views need their listeners cleared; flContainer and tvMessageCount
    // never had one.
    llIndexView.setOnClickListener(null);
    llIndexView = null;
    llTaskView.setOnClickListener(null);
    llTaskView = null;
    llMyView.setOnClickListener(null);
    llMyView = null;
    llSignView.setOnClickListener(null);
    llSignView = null;
    ivAddTaskView.setOnClickListener(null);
    ivAddTaskView = null;

    this.target = null;
  }
}

/*
 * Connects ConfirmDialog2's four TextViews to its fields and sends left and right button taps to
 * its onViewClicked. The two clickable views are also held here so unbind can remove their
 * listeners after nulling the dialog's fields. Calling unbind a second time throws.
 */
package com.calranex.catmutual.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calranex.catmutual.R;

public class ConfirmDialog2_ViewBinding<T extends ConfirmDialog2> implements Unbinder {
    protected T target;

    private View view2131231136;

    private View view2131231173;

    @UiThread
    public ConfirmDialog2_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Throws an exception naming the field if tv_title is absent from the layout or is not a
        // TextView.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        // The view is looked up once and reused for the field, the stored reference and the
        // listener. The message names both the field and the handler.
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        view2131231136 = view;
        // The debouncing listener ignores further Butter Knife clicks until its posted re-enable
        // runs, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        view2131231173 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here, with a clear message, rather than on the cleared view
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.tvContent = null;
        target.tvLeft = null;
        target.tvRight = null;

        // Listeners are removed through the stored views because the target's fields were just
        // nulled. This frees the anonymous listeners, which reference the dialog.
        view2131231136.setOnClickListener(null);
        view2131231136 = null;
        view2131231173.setOnClickListener(null);
        view2131231173 = null;

        this.target = null;
    }
}

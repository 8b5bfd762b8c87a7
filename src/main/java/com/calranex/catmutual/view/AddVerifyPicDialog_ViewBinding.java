/*
 * Connects the verification-picture dialog's views to its fields and sends their clicks to it. The
 * constructor finds five display views and four clickable views by id and stores each in the
 * target's field. Each clickable view gets a debouncing listener that calls the target's single
 * onViewClicked, so that handler must tell the four apart by view id. This object keeps its own
 * reference to each clickable view so unbind can remove the listeners after clearing the target.
 * unbind may run only once per binding.
 */
package com.calranex.catmutual.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calranex.catmutual.R;

public class AddVerifyPicDialog_ViewBinding<T extends AddVerifyPicDialog> implements Unbinder {
    /**
     * Held until unbind. Nulling it there is what makes a second unbind fail.
     */
    protected T target;

    /**
     * This and the next three View fields exist only so unbind can remove the click listeners
     * after the target's own fields have been nulled.
     */
    private View view2131230895;

    private View view2131231205;

    private View view2131231106;

    private View view2131231094;

    @UiThread
    public AddVerifyPicDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming the quoted field if the id is missing
        // from the layout or the view has another type. A layout change therefore fails here
        // rather than as a later null.
        target.etVerifyInfo = Utils.findRequiredViewAsType(source, R.id.et_verify_info, "field 'etVerifyInfo'", EditText.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tvAddPic = Utils.findRequiredViewAsType(source, R.id.tv_add_pic, "field 'tvAddPic'", TextView.class);
        target.ivVerifyPic = Utils.findRequiredViewAsType(source, R.id.iv_verify_pic, "field 'ivVerifyPic'", ImageView.class);
        target.ivAddIcon = Utils.findRequiredViewAsType(source, R.id.iv_add_icon, "field 'ivAddIcon'", ImageView.class);
        // For clickable views, lookup and cast are separate steps so one View can be cast into the
        // field, stored here and given a listener. The description names both the field and the
        // method for error messages.
        view = Utils.findRequiredView(source, R.id.ll_add_pic, "field 'llAddPic' and method 'onViewClicked'");
        target.llAddPic = Utils.castView(view, R.id.ll_add_pic, "field 'llAddPic'", LinearLayout.class);
        view2131230895 = view;
        // DebouncingOnClickListener ignores clicks on any Butter Knife-bound view until a runnable
        // it posts re-enables them, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_verify_pic_note, "field 'tvVerifyPicNote' and method 'onViewClicked'");
        target.tvVerifyPicNote = Utils.castView(view, R.id.tv_verify_pic_note, "field 'tvVerifyPicNote'", TextView.class);
        view2131231205 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        view2131231106 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
        target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
        view2131231094 = view;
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
        // Checked first so a repeat call fails with a clear message instead of a
        // NullPointerException on the already-cleared view fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etVerifyInfo = null;
        target.tvCount = null;
        target.tvAddPic = null;
        target.ivVerifyPic = null;
        target.ivAddIcon = null;
        target.llAddPic = null;
        target.tvVerifyPicNote = null;
        target.tvCancel = null;
        target.tvAdd = null;

        // Listeners are removed through the stored views because the target's fields were nulled
        // just above. This releases the anonymous listeners, which hold the target.
        view2131230895.setOnClickListener(null);
        view2131230895 = null;
        view2131231205.setOnClickListener(null);
        view2131231205 = null;
        view2131231106.setOnClickListener(null);
        view2131231106 = null;
        view2131231094.setOnClickListener(null);
        view2131231094 = null;

        // Cleared last so the guard at the top catches any later call.
        this.target = null;
    }
}

/*
 * A clickable text span that forwards taps to a no-argument callback and draws its text in a fixed
 * blue without an underline.
 */
package com.calranex.catmutual.view;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class MyClickableSpanner extends ClickableSpan {
    private OnClickListenner listener;

    public MyClickableSpanner(OnClickListenner listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // A listener must be passed to the constructor; it is called directly.
        listener.onClick();
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {//设置文字颜色
        ds.setColor(Color.parseColor("#00B0F0"));
        // 去掉下划线
        ds.setUnderlineText(false);
    }

    public interface OnClickListenner {
        void onClick();
    }
}

// Stand-in for com.youth.banner (Banner 1.4): shows its images one at a time, turning them every delay.
package com.youth.banner;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages by hiding all but one child ImageView, with no swipe, slide animation or indicator, unlike
 * the library's ViewPager.
 */
public class Banner extends FrameLayout {
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    /**
     * Starts at 0, so without setDelayTime the pages turn as fast as the main loop runs; the
     * library has a default pause.
     */
    private int delayTime;
    private List<?> images;
    private final List<ImageView> imageViews = new ArrayList<>();
    private int current;
    private final Handler handler = new Handler();
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            show((current + 1) % imageViews.size());
            handler.postDelayed(this, delayTime);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Only the no-indicator style (0) is drawn. */
    public Banner setBannerStyle(int bannerStyle) {
        // The style argument is ignored.
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner setImages(List<?> images) {
        this.images = images;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    public Banner start() {
        handler.removeCallbacks(turn);
        removeAllViews();
        imageViews.clear();
        for (int i = 0; i < images.size(); i++) {
            final int position = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.OnBannerClick(position);
                }
            });
            addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            imageLoader.displayImage(getContext(), images.get(i), imageView);
            imageViews.add(imageView);
        }
        if (!imageViews.isEmpty()) {
            show(0);
        }
        if (imageViews.size() > 1) {
            handler.postDelayed(turn, delayTime);
        }
        return this;
    }

    private void show(int position) {
        current = position;
        for (int i = 0; i < imageViews.size(); i++) {
            imageViews.get(i).setVisibility(i == position ? VISIBLE : GONE);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        handler.removeCallbacks(turn);
        if (imageViews.size() > 1) {
            handler.postDelayed(turn, delayTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(turn);
    }
}

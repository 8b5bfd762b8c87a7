// Stand-in for com.youth.banner (Banner 1.4): click listener.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}

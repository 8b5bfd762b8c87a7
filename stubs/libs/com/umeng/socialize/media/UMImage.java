// Stand-in for Umeng social (com.umeng.socialize.media): an image to share, from a URL, bytes, a resource or a bitmap.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage extends BaseMediaObject {

    public UMImage(Context context, String url) {
        this.url = url;
    }

    public UMImage(Context context, byte[] bytes) {
    }

    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, Bitmap bitmap) {
    }
}

// Stand-in for Umeng social (com.umeng.socialize.media): an image to share, from a URL, bytes, a resource or a bitmap.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class UMImage extends BaseMediaObject {
    private Context context;
    private Bitmap bitmap;
    private byte[] bytes;
    private int resId;

    public UMImage(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public UMImage(Context context, byte[] bytes) {
        this.context = context;
        this.bytes = bytes;
    }

    public UMImage(Context context, int resId) {
        this.context = context;
        this.resId = resId;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.context = context;
        this.bitmap = bitmap;
    }

    /** The image as a bitmap, or null for a URL image. */
    public Bitmap asBitmap() {
        if (bitmap != null) {
            return bitmap;
        } else if (bytes != null) {
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } else if (resId != 0) {
            return BitmapFactory.decodeResource(context.getResources(), resId);
        }
        return null;
    }
}

/*
 * Compresses a bitmap to JPEG bytes, lowering the quality until the output fits a size limit.
 */
package com.calranex.catmutual.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * 位图工具
 */
public class BitmapUtil {

    /**
     * 将位图压缩为 JPEG 字节，质量逐步降低直到不超过 maxKb（最低质量 10）
     */
    public static byte[] bitmap2Bytes(Bitmap bitmap, int maxKb) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // The limit is maxKb times 1024 bytes. Quality steps through 100, 90 and so on down to 10,
        // so there are at most ten encodes; at 10 the result is returned even if it is still too
        // large.
        while (out.size() > maxKb * 1024 && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }
}

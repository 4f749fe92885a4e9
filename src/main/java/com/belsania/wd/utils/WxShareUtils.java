package com.belsania.wd.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * WeChat takes a share thumbnail of at most 32 KB.
 */
public class WxShareUtils {

    private static final int MAX_THUMB_BYTES = 32 * 1024;

    /**
     * The bitmap scaled down until it compresses to 32 KB or less (itself when it already does).
     */
    public static Bitmap get32KBitmap(Bitmap bitmap) {
        Bitmap result = bitmap;
        while (compressedSize(result) > MAX_THUMB_BYTES && result.getWidth() > 1 && result.getHeight() > 1) {
            int width = Math.max(1, (int) (result.getWidth() * 0.8f));
            int height = Math.max(1, (int) (result.getHeight() * 0.8f));
            result = Bitmap.createScaledBitmap(result, width, height, true);
        }
        return result;
    }

    private static int compressedSize(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return out.size();
    }
}

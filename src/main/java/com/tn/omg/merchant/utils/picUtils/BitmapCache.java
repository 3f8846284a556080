/*
 * Looks up a bitmap by source path in an in-memory LRU cache. On a miss it decodes on a new
 * thread, trying the thumbnail file first and then a sampled decode of the source. The result is
 * cached only if non-null and is handed to the callback on the main thread, while a hit calls back
 * at once on the caller's thread. Each miss starts its own thread, so a path requested twice
 * before it is cached is decoded twice.
 */
package com.tn.omg.merchant.utils.picUtils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.LruCache;
import android.widget.ImageView;

import com.tn.omg.merchant.utils.LogUtil;

import java.io.IOException;

/**
 * Loads picker thumbnails off the main thread and keeps them in memory by source path.
 */
public class BitmapCache {

    public interface ImageLoadCallback {
        /**
         * params[0] is the source path the bitmap was loaded for.
         */
        void onBitmapLoaded(ImageView iv, Bitmap bmp, Object... params);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Capacity is one eighth of the VM's max heap in bytes, matching sizeOf, which returns bytes;
     * a 64 MB heap gives 8 MB.
     */
    private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(
            (int) (Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            // Row bytes times height is the pixel memory: a 200×200 ARGB_8888 bitmap is 800 × 200
            // = 160000 bytes.
            return value.getRowBytes() * value.getHeight();
        }
    };

    /**
     * Uses the thumbnail when there is one, else a sampled copy of the source image.
     */
    public void loadBitmap(final ImageView iv, final String thumbPath, final String sourcePath,
                           final ImageLoadCallback callback) {
        Bitmap cached = cache.get(sourcePath);
        if (cached != null) {
            // A hit runs the callback synchronously on the caller's thread.
            callback.onBitmapLoaded(iv, cached, sourcePath);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                if (!TextUtils.isEmpty(thumbPath)) {
                    bitmap = BitmapFactory.decodeFile(thumbPath);
                }
                // Falls back to the source when there is no thumbnail path or the thumbnail fails
                // to decode.
                if (bitmap == null) {
                    try {
                        bitmap = PicCache.decodeSampledBitmap(sourcePath);
                    } catch (IOException e) {
                        LogUtil.error(e.getMessage());
                    }
                }
                if (bitmap != null) {
                    // Failed loads are not cached, so a later call tries again.
                    cache.put(sourcePath, bitmap);
                }
                final Bitmap result = bitmap;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // result is null when both decodes failed, and the callback has to handle
                        // that.
                        callback.onBitmapLoaded(iv, result, sourcePath);
                    }
                });
            }
        }).start();
    }
}

// Stand-in for com.pizidea.imagepicker.d (image picker library, not served by any registry here; `d` is
// the name the callers use): the loader `b` that decodes the file with BitmapFactory, sampled down so
// its longer side is no smaller than size (no sampling when size is 0 or less).
package com.pizidea.imagepicker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

public class d implements b {
    @Override
    public void a(ImageView imageView, String path, int size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        if (size > 0) {
            while (Math.max(options.outWidth, options.outHeight) / (sampleSize * 2) >= size) {
                sampleSize *= 2;
            }
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }
}

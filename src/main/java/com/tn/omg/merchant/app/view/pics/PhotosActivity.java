/*
 * Only inflates the image bucket layout; the static bitmap field starts null, and no code here
 * reads or writes it.
 */
package com.tn.omg.merchant.app.view.pics;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.tn.omg.merchant.R;

/**
 * 图片查看
 */
public class PhotosActivity extends AppCompatActivity {
    public static Bitmap bitmap = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.imagepicker_activity_image_bucket);
    }

}

/*
 * Shows the image urls from the intent extra "image_urls" in a ViewPager, one page per url,
 * starting at the page given by "image_index" (0 when absent). Each page is a fresh ImageView
 * filled through ImageLoader.displayImage. Pages are added in instantiateItem and taken away in
 * destroyItem, and the ImageView itself is the page's key object.
 */
package com.tn.omg.merchant.app.view.imagePager;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.view.imagePager.loader.ImageLoader;

import java.util.ArrayList;

/**
 * 查看大图：左右滑动浏览评价的全部图片，从点击的那一张开始
 */
public class ImagePagerActivity extends AppCompatActivity {
    private ArrayList<String> urls;// 图片地址

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pager);
        // Read before the adapter is attached, because ViewPager asks getCount, which reads this
        // list, during setAdapter.
        urls = getIntent().getStringArrayListExtra("image_urls");
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(new ImagePagerAdapter());
        // 从点击的那一张开始显示
        viewPager.setCurrentItem(getIntent().getIntExtra("image_index", 0));
    }

    // viewPager适配器：每页一张图片
    class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView iv = new ImageView(ImagePagerActivity.this);
            iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
            iv.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // ImageLoader cancels any earlier request for the same view.
            ImageLoader.displayImage(iv, urls.get(position));
            container.addView(iv);
            // The page view is its own key: destroyItem casts it back to View, and
            // isViewFromObject compares by identity.
            return iv;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}

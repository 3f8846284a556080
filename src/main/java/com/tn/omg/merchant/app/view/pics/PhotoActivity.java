/*
 * Shows the images cached in PicCache full-screen in a ViewPager and lets the user delete the one
 * on screen. initViews copies PicCache's bitmaps, paths and files into local lists, builds one
 * ImageView per bitmap, and opens the pager at the "ID" extra. The delete button removes the
 * current index from every list and from the pages, writes the lists and count back to PicCache,
 * and deletes the matching files from the formats directory; on the last page it clears everything
 * and closes.
 */
package com.tn.omg.merchant.app.view.pics;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.utils.picUtils.FormatsDir;
import com.tn.omg.merchant.utils.picUtils.PicCache;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 查看大图类
 */
public class PhotoActivity extends AppCompatActivity {
    /**
     * Set only by onPageSelected and starts at 0; the delete button uses it to index paths,
     * bitmaps, files and views.
     */
    private int currentIndex;// 当前页面索引
    public int selectedCount;// 选择图片数量
    private PhotoPagerAdapter adapter;
    /**
     * Created by the first addPageView call, so it stays null when PicCache has no bitmaps, and
     * the adapter count is then 0.
     */
    private ArrayList<View> views = null;
    private ViewPager viewPager;// 页卡内容
    private RelativeLayout rootLayout;// 布局对象
    /**
     * These are local lists filled from PicCache; the delete handler removes the same index from
     * each, so entries match by position.
     */
    public List<Bitmap> bitmaps = new ArrayList<>();
    public List<String> paths = new ArrayList<>();
    /**
     * Base names, without directory or extension, of every image deleted while this activity is
     * open.
     */
    public List<String> deletedNames = new ArrayList<>();
    public List<File> files = new ArrayList<>();

    // 当前页面滑动监听器
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        public void onPageScrollStateChanged(int state) {

        }

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        public void onPageSelected(int i) {
            currentIndex = i;
        }
    };

    /**
     * Pages are appended in call order, so page i shows the i-th bitmap.
     */
    private void addPageView(Bitmap bitmap) {
        if (views == null) {
            views = new ArrayList<>();
        }
        ImageView iv = new ImageView(this);
        iv.setBackgroundColor(0xff000000);
        iv.setImageBitmap(bitmap);
        iv.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        views.add(iv);
    }

    public void initViews() {
        rootLayout = (RelativeLayout) findViewById(R.id.rLayout_photo);
        rootLayout.setBackgroundColor(0x70000000);
        // Each list is copied element by element; a delete then changes the copies and points
        // PicCache's fields at them.
        for (int i = 0; i < PicCache.bitmaps.size(); i++) {
            bitmaps.add(PicCache.bitmaps.get(i));
        }

        for (int i = 0; i < PicCache.getPaths().size(); i++) {
            paths.add(PicCache.getPaths().get(i));
        }

        for (int i = 0; i < PicCache.files.size(); i++) {
            files.add(PicCache.files.get(i));
        }

        selectedCount = PicCache.imageCount;

        ImageView del = (ImageView) findViewById(R.id.btn_del);
        // 点击删除图片按钮
        del.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // 如果只有一张图片，重置各种参数
                if (views.size() == 1) {
                    PicCache.bitmaps.clear();
                    PicCache.getPaths().clear();
                    PicCache.files.clear();
                    PicCache.imageCount = 0;

                    // 清空
                    FormatsDir.clearFormatsDir();

                    finish();
                } else {
                    // 获取当前图片名
                    String fileName = paths.get(currentIndex).substring(
                            paths.get(currentIndex).lastIndexOf("/") + 1,
                            paths.get(currentIndex).lastIndexOf("."));
                    // fileName above is the text between the last '/' and the last '.', e.g.
                    // "/pics/img_12.jpg" gives "img_12".
                    bitmaps.remove(currentIndex);
                    paths.remove(currentIndex);
                    files.remove(currentIndex);
                    deletedNames.add(fileName);
                    // 总数减一
                    selectedCount--;
                    // Pages are detached before the list shrinks; setViews refreshes the cached
                    // count, and because getItemPosition answers POSITION_NONE,
                    // notifyDataSetChanged re-adds every remaining view.
                    viewPager.removeAllViews();
                    views.remove(currentIndex);
                    adapter.setViews(views);
                    adapter.notifyDataSetChanged();

                    // PicCache's fields now refer to these same list objects, so later deletes
                    // here change them directly.
                    PicCache.bitmaps = bitmaps;
                    PicCache.paths = paths;
                    PicCache.imageCount = selectedCount;
                    PicCache.files = files;

                    //清除被删除的图片
                    for (int i = 0; i < deletedNames.size(); i++) {
                        // Every name collected so far is deleted again, each as the name plus
                        // ".JPEG", not only the current one.
                        FormatsDir.deleteFormat(deletedNames.get(i) + ".JPEG");
                    }
                }
            }
        });

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.addOnPageChangeListener(pageChangeListener);
        for (int i = 0; i < bitmaps.size(); i++) {
            addPageView(bitmaps.get(i));
        }
        // The adapter caches the list size, so setViews has to follow any change to views.
        adapter = new PhotoPagerAdapter(views);
        viewPager.setAdapter(adapter);
        // 从其他地方传过来的位置
        // Opens at the page index from the "ID" extra, or 0 when it is absent.
        viewPager.setCurrentItem(getIntent().getIntExtra("ID", 0));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.imagepicker_activity_photo);
        initViews();
    }

    // viewPager适配器
    class PhotoPagerAdapter extends PagerAdapter {
        private ArrayList<View> views;
        private int count;

        public PhotoPagerAdapter(ArrayList<View> views) {
            this.views = views;
            count = views == null ? 0 : views.size();
        }

        public void setViews(ArrayList<View> views) {
            this.views = views;
            count = views == null ? 0 : views.size();
        }

        /**
         * Positions are taken modulo count; with count equal to the list size, in-range positions
         * map to themselves.
         */
        @Override
        public void destroyItem(View view, int position, Object object) {
            ((ViewPager) view).removeView(views.get(position % count));

        }

        @Override
        public void finishUpdate(View view) {

        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting every page as gone makes notifyDataSetChanged rebuild all pages, which the
            // delete path needs.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public Object instantiateItem(View view, int position) {
            // A failing addView, such as for a view that still has a parent, is ignored; the view
            // is returned as the page key either way.
            try {
                ((ViewPager) view).addView(views.get(position % count), 0);
            } catch (Exception e) {
            }
            return views.get(position % count);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}

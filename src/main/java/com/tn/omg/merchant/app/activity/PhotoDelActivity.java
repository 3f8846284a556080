/*
 * Full-screen pager that previews the picked images and deletes them one at a time. It copies the
 * PicCache lists into its own item, path and file lists, builds one ImageView page per item and
 * opens at the index given by the "ID" extra. The three lists and pageViews stay index-aligned: a
 * delete removes the same index from each and rebuilds the pager. Leaving by the back button or
 * the back key puts the edited lists into PicCache. Deleting the only remaining image clears the
 * PicCache lists instead and finishes.
 */
package com.tn.omg.merchant.app.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pizidea.imagepicker.b;
import com.pizidea.imagepicker.bean.ImageItem;
import com.pizidea.imagepicker.d;
import com.tn.omg.merchant.R;
import com.tn.omg.merchant.utils.LogUtil;
import com.tn.omg.merchant.utils.ScreenUtil;
import com.tn.omg.merchant.utils.picUtils.FormatsDir;
import com.tn.omg.merchant.utils.picUtils.PicCache;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoDelActivity extends AppCompatActivity implements
        View.OnClickListener{
	/**
	 * Index of the page now shown, updated by pageChangeListener. A delete uses it as the index
	 * into all four lists.
	 */
	private int currentIndex;
	private ImagePagerAdapter pagerAdapter;
	/**
	 * Screen width, passed to imageLoader as its size argument for type 0 images.
	 */
	private int thumbSize;
	b imageLoader = new d();
	private ArrayList<View> pageViews = null;
	public List<ImageItem> imageItems = new ArrayList<>();
	public List<String> imagePaths = new ArrayList<>();
	/**
	 * Base names of every image deleted here. The list only grows, so each delete calls
	 * FormatsDir.deleteFormat again for all earlier names too.
	 */
	public List<String> deletedNames = new ArrayList<>();
	public List<File> imageFiles = new ArrayList<>();
	ViewPager viewPager;
	RelativeLayout photoLayout;
	TextView pageIndexText;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.imagepicker_activity_photo);
		initViews();
	}

	private void addPageView(ImageItem imageItem){
        LogUtil.verbose("item:"+imageItem.path);
		if(pageViews == null){
			pageViews = new ArrayList<>();
		}
		ImageView imageView = new ImageView(PhotoDelActivity.this);
		imageView.setBackgroundColor(0xff000000);
		imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// Type 1 loads through Glide with the bg_snatch_record placeholder. Type 0 loads through
		// imageLoader at screen width. Any other type leaves a black page.
		if (imageItem.type == 1) {
			Glide.with(PhotoDelActivity.this).load(imageItem.path).placeholder(R.drawable.bg_snatch_record).centerCrop().into(imageView);
		} else if (imageItem.type == 0) {
			imageLoader.a(imageView, imageItem.path, thumbSize);
		}
		pageViews.add(imageView);
	}

	private void returnResult(){
		// The fields are set to this activity's own list objects, not filled from them.
		PicCache.imageItems  = imageItems;
		PicCache.paths = imagePaths;
		PicCache.files = imageFiles;
		finish();
	}

	private void deleteCurrentImage(){
        LogUtil.verbose("delete:"+currentIndex+" listViews.size()"+pageViews.size());
		// With one page left, the delete empties the PicCache lists and finishes without
		// returnResult, so the caller gets no images.
		if(pageViews.size()==1){
			PicCache.imageItems.clear();
			PicCache.files.clear();
			PicCache.paths.clear();
			finish();
		}else{
            LogUtil.verbose("delete="+imagePaths.get(currentIndex));
			// Takes the text between the last "/" and the last ".", e.g. "/sd/pic/IMG_7.jpg" gives
			// "IMG_7", which is later joined with ".JPEG".
			String deletedName = imagePaths.get(currentIndex).substring(imagePaths.get(currentIndex).lastIndexOf("/")+1, imagePaths.get(currentIndex).lastIndexOf("."));
			imageItems.remove(currentIndex);
			imagePaths.remove(currentIndex);
			imageFiles.remove(currentIndex);
			deletedNames.add(deletedName);
			// Views are detached before the list changes. Because getItemPosition returns
			// POSITION_NONE, notifyDataSetChanged then rebuilds every page from the shortened
			// list.
			viewPager.removeAllViews();
			pageViews.remove(currentIndex);
			pagerAdapter.setViews(pageViews);
			pagerAdapter.notifyDataSetChanged();
			// currentIndex is left as it is. Deleting the 2nd of 3 images shows "2/2".
			pageIndexText.setText(currentIndex+1+"/"+imageItems.size());
			for (int i = 0; i <deletedNames.size() ; i++) {
				FormatsDir.deleteFormat(deletedNames.get(i)+".JPEG");
			}
		}
	}

	public void initViews(){
		viewPager =(ViewPager) findViewById(R.id.viewpager);
		photoLayout =(RelativeLayout)findViewById(R.id.rLayout_photo);
		pageIndexText = (TextView)findViewById(R.id.del_text);
		findViewById(R.id.btn_back).setOnClickListener(this);
		findViewById(R.id.btn_del).setOnClickListener(this);
		photoLayout.setBackgroundColor(0x70000000);
		thumbSize = ScreenUtil.getScreenWidth();

        // Copied one element at a time, so edits here leave the PicCache lists untouched until
        // returnResult puts these lists in their place.
        for(int i=0;i<PicCache.imageItems.size();i++) imageItems.add(PicCache.imageItems.get(i));
		for(int i=0;i<PicCache.paths.size();i++) imagePaths.add(PicCache.paths.get(i));
		for(int i=0;i<PicCache.files.size();i++) imageFiles.add(PicCache.files.get(i));
		// Index of the image to open first; 0 when the extra is absent.
		int id= getIntent().getIntExtra("ID", 0);
        LogUtil.verbose("接受："+id+"@@@@@"+imageItems.get(id).path);

		for(int i=0;i<imageItems.size();i++){
			addPageView(imageItems.get(i));
		}
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		viewPager.addOnPageChangeListener(pageChangeListener);
		pagerAdapter = new ImagePagerAdapter(pageViews);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(id);

		pageIndexText.setText(currentIndex+1 + "/" + imageItems.size());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			// 返回
			returnResult();
			break;
		case R.id.btn_del:
            LogUtil.verbose(" del click");
			// 删除当前图片
			deleteCurrentImage();
			break;
        default:
            break;
		}
	}

	private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

		public void onPageSelected(int position) {
			currentIndex = position;
			pageIndexText.setText(currentIndex+1 + "/" + imageItems.size());
		}

		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		public void onPageScrollStateChanged(int state) {

		}
	};

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed on ACTION_DOWN and sent through returnResult so the edits reach
        // PicCache. Returning true skips the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
        	returnResult();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }



    class ImagePagerAdapter extends PagerAdapter {

		/**
		 * The same list object as pageViews, so setViews must be called after each change to
		 * refresh count.
		 */
		private ArrayList<View> views;
		/**
		 * Cached size. getCount returns it, and it is the modulus that maps a position to a view.
		 */
		private int count;

		public ImagePagerAdapter(ArrayList<View> views) {
			this.views = views;
			count = views == null ? 0 : views.size();

		}
		public void setViews(ArrayList<View> views){
			this.views = views;
			count = views == null ? 0 : views.size();
		}

		@Override
		public int getCount() {
			return count;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Each page's key object is its own view, because instantiateItem returns that view.
			return view == object;
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE marks every existing page as gone on notifyDataSetChanged, so all
			// pages are rebuilt after a delete.
			return POSITION_NONE;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(views.get(position % count));
		}

		@Override
		public Object instantiateItem(View container, int position) {
			// The view is inserted at child index 0. An exception from addView is swallowed, and
			// the view is returned as the key either way.
			try {
				((ViewPager) container).addView(views.get(position % count), 0);
			} catch (Exception ex) {
			}
			return views.get(position % count);
		}

		@Override
		public void finishUpdate(View container) {
		}
	}
}

/*
 * Grid adapter for choosing images. Each cell tags its ImageView with the image path, loads the
 * thumbnail through BitmapCache and toggles selection on tap. Taps mutate ImageItem.isSelected
 * directly and keep selectedCount, selectedPaths and selectedFiles in step, reporting each count
 * change to the optional listener. PicCache.paths plus the current selections is capped so a new
 * pick is allowed only while the sum is below 9. When the cap is reached, tapping an unselected
 * cell sends message 0 to the handler given at construction.
 */
package com.tn.omg.merchant.app.adapter.imagepicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.adapter.BaseListAdapter;
import com.tn.omg.merchant.app.adapter.GridViewHolder;
import com.tn.omg.merchant.model.imagepicker.ImageItem;
import com.tn.omg.merchant.utils.picUtils.BitmapCache;
import com.tn.omg.merchant.utils.picUtils.PicCache;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 图片选择适配器
 *
 **/
public class ImagePickerAdapter extends BaseListAdapter<ImageItem> {

	/**
	 * Log tag used by the load callback.
	 */
	final String tag = getClass().getSimpleName();

	private Handler handler;

	/**
	 * 创建一个用以回调监听的接口对象
	 */
	public interface OnSelectedCountListener {
		void onSelectedCountChanged(int count);
	}
	
	private OnSelectedCountListener listener = null;

	public void setListener(OnSelectedCountListener listener) {
		this.listener = listener;
	}

	/**
	 * Maps each selected path to itself; entries are added on select and removed on deselect.
	 * selectedFiles is only ever removed from here, keyed by the same path.
	 */
	public Map<String, String> selectedPaths = new HashMap<>();  //所有已经选中的图片
	public Map<String, File> selectedFiles = new HashMap<>();  //所有已经选中的图片
	private int selectedCount = 0;
	private BitmapCache bitmapCache;
	private Bitmap lastBitmap;
	/**
	 * Shared by every cell; BitmapCache passes the path through params[0] so the callback can
	 * check it still belongs to the view.
	 */
	BitmapCache.ImageLoadCallback loadCallback = new BitmapCache.ImageLoadCallback() {

		@Override
		public void onBitmapLoaded(ImageView iv, Bitmap bmp, Object... params) {
			if (iv != null && bmp != null) {
				String path = (String) params[0];
				// convert sets the tag to the item's path before loading. A bitmap arriving after
				// the view was rebound to another item carries a different path and is dropped
				// with a log entry.
				if (path != null && path.equals(iv.getTag())) {
					iv.setImageBitmap(bmp);
				} else {
					Log.e(tag, "callback, bmp not match");
				}
			} else {
				Log.e(tag, "callback, bmp null");
			}
		}
	};

	public ImagePickerAdapter(Context context, List<ImageItem> data, Handler handler) {
		super(context, data, R.layout.imagepicker_item_grid_image);
		bitmapCache = new BitmapCache();
		this.handler = handler;
	}

	@Override
	protected void convert(final GridViewHolder holder, final ImageItem item, final int position) {
		final ImageView iv = holder.getView(R.id.img_grid_image);
		iv.setTag(item.imagePath);
		bitmapCache.loadBitmap(iv, item.thumbnailPath, item.imagePath, loadCallback);
		//设置选中状态
		if (item.isSelected) {
			holder.setImageResource(R.id.img_grid_image_isselected, R.drawable.ic_image_selected);
			holder.setBackgroundResource(R.id.txt_grid_image,R.drawable.bg_relatly_line);
		} else {
			holder.setImageResource(R.id.img_grid_image_isselected,-1);
			holder.setBackgroundResource(R.id.txt_grid_image,0);
		}
		// 给imageview设置事件监听
		iv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String imagePath = item.imagePath;
					// Under the cap either direction is allowed. For example, with 6 paths in
					// PicCache and 2 selected, 8 < 9 lets an unselected cell become the ninth.
					if ((PicCache.paths.size() + selectedCount) < 9 ) {
					item.isSelected = !item.isSelected;
					if (item.isSelected) {
						holder.setImageResource(R.id.img_grid_image_isselected, R.drawable.ic_image_selected);
						holder.setBackgroundResource(R.id.txt_grid_image,R.drawable.bg_relatly_line);
						selectedCount++;
						if(listener!=null)listener.onSelectedCountChanged(selectedCount);
						selectedPaths.put(imagePath,imagePath);

						try {
							// Decodes the newly picked image into lastBitmap. An IOException is
							// only printed, and the selection and count stay changed.
							lastBitmap = PicCache.decodeSampledBitmap(imagePath);
						} catch (IOException e) {
							e.printStackTrace();
						}

					} else if (!item.isSelected) {
						holder.setImageResource(R.id.img_grid_image_isselected,-1);
						holder.setBackgroundResource(R.id.txt_grid_image,0);
						selectedCount--;
						if(listener!=null)listener.onSelectedCountChanged(selectedCount);
						selectedPaths.remove(imagePath);
						selectedFiles.remove(imagePath);
					} 
				}else if ((PicCache.paths.size() + selectedCount) >= 9) {
						if (item.isSelected) {
							item.isSelected = !item.isSelected;
							holder.setImageResource(R.id.img_grid_image_isselected,-1);
							holder.setBackgroundResource(R.id.txt_grid_image,0);
							selectedCount--;
							if(listener!=null)listener.onSelectedCountChanged(selectedCount);
							selectedPaths.remove(imagePath);
							selectedFiles.remove(imagePath);
						} else {
							Message.obtain(handler, 0).sendToTarget();
						}
					}
				}
		});


	}

}

/*
 * Shows picture strings in a grid of square cells, three per row, loading each one through
 * ImageLoader.
 */
package com.tn.omg.merchant.app.adapter;

import android.content.Context;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.view.imagePager.loader.ImageLoader;
import com.tn.omg.merchant.utils.ScreenUtil;

import java.util.List;

public class PicGridAdapter extends BaseListAdapter<String> {

    public PicGridAdapter(Context context, List<String> items) {
        super(context, items, R.layout.item_grid_pics);
    }

    @Override
    protected void convert(GridViewHolder holder, String pic, int position) {
        // 每行三张图片，宽高相同
        int picwidth = (ScreenUtil.getScreenWidth() - ScreenUtil.dpToPx(75.0F)) / 3;
        // If the screen is 1080 pixels wide and 75 dp gives 225 pixels, 855 remain, so each cell
        // is 285 by 285; integer division drops any remainder.
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(picwidth, picwidth);
        ImageView picView = holder.getView(R.id.img_grid);
        picView.setLayoutParams(params);
        ImageLoader.displayImage(picView, pic);
    }
}

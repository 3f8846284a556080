/*
 * Draws one star per Boolean in the list: filled stars are tinted colorPrimary, empty ones
 * darker_gray, and both drawables are built once in the constructor and shared by every row.
 * setFixedSize switches each star to a 20dp square. A tap reports the star's position to
 * clickListener when one is set.
 */
package com.tn.omg.merchant.app.adapter.comment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.adapter.CommonAdapter;
import com.tn.omg.merchant.app.adapter.ItemHolder;
import com.tn.omg.merchant.utils.ScreenUtil;

import java.util.List;

public class StarRatingAdapter extends CommonAdapter<Boolean> {

    /**
     * Null-checked on each tap, so star taps are ignored while it is unset.
     */
    private OnStarClickListener clickListener;

    private Drawable emptyStar;
    private Drawable filledStar;

    /**
     * Read in convert on every bind, so it must be set before the list lays out its rows;
     * CommentAdapter sets it right after construction.
     */
    boolean fixedSize;

    public StarRatingAdapter(Context context, List<Boolean> dataList) {
        super(context, dataList, R.layout.item_comment_star);
        initStarDrawables();
    }


    public interface OnStarClickListener {
        void onStarClick(int position);
    }

    private void initStarDrawables() {
        Drawable empty = ContextCompat.getDrawable(context, R.drawable.ic_star_white_2x);
        // The filled copy is mutate()d so that tinting it does not change other drawables loaded
        // from the same resource. Both copies are then wrapped so setTintList works through
        // DrawableCompat.
        Drawable filled = ContextCompat.getDrawable(context, R.drawable.ic_star_white_2x).mutate();

        emptyStar = DrawableCompat.wrap(empty);
        filledStar = DrawableCompat.wrap(filled);

        DrawableCompat.setTintList(emptyStar, ContextCompat.getColorStateList(context, android.R.color.darker_gray));
        DrawableCompat.setTintList(filledStar, ContextCompat.getColorStateList(context, R.color.colorPrimary));
    }

    @Override
    public void convert(ItemHolder viewHolder, final int position, Boolean item) {
        ImageView imageView = viewHolder.getView(R.id.imageView);

        // The same two Drawable instances are reused by every star view this adapter binds.
        if (item) {
            imageView.setImageDrawable(filledStar);
        } else {
            imageView.setImageDrawable(emptyStar);
        }

        if (fixedSize) {
            // Without fixedSize the image keeps the size from item_comment_star; with it, each
            // star becomes 20dp square with a 1px padding on every side.
            AbsListView.LayoutParams lp = new AbsListView.LayoutParams(ScreenUtil.dpToPx(20.0F), ScreenUtil.dpToPx(20.0F));
            imageView.setPadding(1, 1, 1, 1);
            imageView.setLayoutParams(lp);
        }

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onStarClick(position);
                }
            }
        });
    }

    public void setFixedSize(boolean fixedSize) {
        this.fixedSize = fixedSize;
    }
}

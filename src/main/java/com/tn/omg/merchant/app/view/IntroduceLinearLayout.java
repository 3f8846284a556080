package com.tn.omg.merchant.app.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tn.omg.merchant.model.ItIntroduce;

import java.util.List;

/**
 * Shows an introduction as a column of items, one per ItIntroduce: type "title" is a bold
 * heading, type "text" a paragraph (both carry their text in url), any other type an image
 * loaded from url.
 */
public class IntroduceLinearLayout extends LinearLayout {

    public IntroduceLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Replaces the items shown. A null list leaves the layout empty.
     */
    public void setItIntroduceList(List<ItIntroduce> list) {
        removeAllViews();
        if (list == null) {
            return;
        }
        int padding = dpToPx(8);
        for (ItIntroduce item : list) {
            if ("title".equals(item.getType()) || "text".equals(item.getType())) {
                TextView textView = new TextView(getContext());
                textView.setText(item.getUrl());
                textView.setPadding(padding, padding, padding, 0);
                if ("title".equals(item.getType())) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                    textView.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                }
                addView(textView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                ImageView imageView = new ImageView(getContext());
                imageView.setAdjustViewBounds(true);
                imageView.setPadding(padding, padding, padding, 0);
                addView(imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                Glide.with(getContext()).load(item.getUrl()).into(imageView);
            }
        }
    }

    private int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}

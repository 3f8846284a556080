/*
 * Caches the child views of one row, found by id, and offers chained setters for text, images,
 * backgrounds and visibility. Each setter goes through getView, which looks up an id in
 * convertView only on the first call and then serves it from the SparseArray.
 */
package com.tn.omg.merchant.app.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class GridViewHolder {
    public View convertView;
    private SparseArray<View> views;

    public GridViewHolder(View view) {
        if (views == null) {
            views = new SparseArray<View>();
        }
        convertView = view;
    }

    /**
     * The cast is unchecked: asking for the wrong view type throws ClassCastException where the
     * result is assigned. A missing id stores null, so it is searched again next time.
     */
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }

        return (T) view;
    }

    public GridViewHolder setBackgroundResource(int viewId, int resId) {
        View v = getView(viewId);
        v.setBackgroundResource(resId);
        return this;
    }

    public GridViewHolder setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    /**
     * Returns void, unlike the other setters, so it must end any chain.
     */
    public void setBackgroundColor(int viewId, int backgroundColor) {
        View view = getView(viewId);
        view.setBackgroundColor(backgroundColor);
    }

    public GridViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public GridViewHolder setVisibility(int viewId, int visibility){
        View v = getView(viewId);
        v.setVisibility(visibility);
        return this;
    }
}

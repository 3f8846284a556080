/*
 * A RecyclerView holder that caches a row's child views by id and sets their click listeners,
 * text, backgrounds and visibility. Every setter reads through getView, which calls findViewById
 * on itemView only when the SparseArray has no non-null entry for that id.
 */
package com.tn.omg.merchant.app.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class ItemHolder extends RecyclerView.ViewHolder{

    private SparseArray<View> views;

    public ItemHolder(View itemView) {
        super(itemView);
        if (views == null){
            views = new SparseArray<View>();
        }
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener){
        View v = getView(viewId);
        v.setOnClickListener(listener);
    }

    public void setText(int viewId, CharSequence text){
        TextView tv = getView(viewId);
        tv.setText(text);
    }

    public void setBackgroundResource(int viewId, int resId){
        View v = getView(viewId);
        v.setBackgroundResource(resId);
    }

    /**
     * Same as setBackgroundResource; it exists only as a second name.
     */
    public void setViewBackground(int viewId, int resId){
        setBackgroundResource(viewId, resId);
    }

    /**
     * The generic return is an unchecked cast, so a caller expecting TextView for a non-text id
     * fails with ClassCastException.
     */
    public <T extends View> T getView(int viewId){
        View v = views.get(viewId);
        if (v == null){
            v = itemView.findViewById(viewId);
            views.put(viewId, v);
        }

        return (T)v;
    }

    public void setVisibility(int viewId, int visibility){
        View v = getView(viewId);
        v.setVisibility(visibility);
    }

    public void setViewVisibility(int viewId, int visibility){
        setVisibility(viewId, visibility);
    }

}

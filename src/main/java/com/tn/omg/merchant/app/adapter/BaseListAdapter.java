/*
 * Base for lists that use one row layout. It counts and returns items from a list that may be
 * null, and recycles rows through a GridViewHolder kept in each view's tag, leaving subclasses to
 * fill rows in convert.
 */
package com.tn.omg.merchant.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 列表基础适配器
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    private LayoutInflater inflater;
    private int layoutRes;
    protected List<T> items;
    public Context context;

    public BaseListAdapter(Context context, List<T> items, int layoutRes) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.layoutRes = layoutRes;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, and getItem then returns null.
        return items != null ? items.size() : 0;
    }

    @Override
    public T getItem(int position) {
        return items != null ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    protected abstract void convert(GridViewHolder holder, T item, int position);

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {

        GridViewHolder holder;
        if (convertView == null) {
            // The row is inflated without a parent, so the layout parameters on the layout's root
            // are not applied.
            convertView = inflater.inflate(layoutRes, null);
            holder = new GridViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GridViewHolder) convertView.getTag();
        }
        // convert runs on new and recycled rows alike, so it has to set every view it uses.
        convert(holder, getItem(i), i);

        return convertView;
    }

}

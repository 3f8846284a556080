/*
 * Fills a drop-down list of GrapDown entries. Each row shows its title and an expired badge, and
 * the selected row also gets a highlight color and a tinted check icon on the right. Rows are
 * recycled through a holder in the view tag, and setSelectedPosition moves the highlight and
 * redraws the list.
 */
package com.tn.omg.merchant.app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.model.merchant.GrapDown;
import com.tn.omg.merchant.utils.ViewUtils;

import java.util.List;

public class DropDownAdapter extends BaseAdapter {
    private Context context;
    private List<GrapDown> items;
    /**
     * Starts at 0, so the first row is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition = 0;
    private Drawable checkedIcon;

    public DropDownAdapter(Context context, List<GrapDown> items) {
        this.context = context;
        this.items = items;
        checkedIcon = ContextCompat.getDrawable(context, R.drawable.drop_down_checked);
        // mutate gives this adapter its own drawable state, so tinting it leaves other uses of the
        // same resource unchanged.
        checkedIcon = DrawableCompat.wrap(checkedIcon.mutate());
        DrawableCompat.setTintList(checkedIcon, ContextCompat.getColorStateList(context, R.color.colorPrimary));
    }

    private void bindItem(int position, DropDownViewHolder holder) {
        GrapDown item = items.get(position);
        holder.title.setText(item.getTitle());

        if (item.isExpired()) {
            holder.expiredBadge.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the badge's space in the layout, and resetting it here matters for
            // recycled rows.
            holder.expiredBadge.setVisibility(View.INVISIBLE);
        }

        // With -1, no row is checked and every row, recycled or not, gets the unselected
        // styling.
        if (selectedPosition != -1) {
            // Both branches set the color and the icon, so a recycled row that was once selected
            // loses its check mark.
            if (selectedPosition == position) {
                holder.title.setTextColor(context.getResources().getColor(R.color.drop_down_selected));
                holder.title.setCompoundDrawablesWithIntrinsicBounds(null, null, checkedIcon, null);
            } else {
                holder.title.setTextColor(context.getResources().getColor(R.color.drop_down_unselected));
                holder.title.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        } else {
            holder.title.setTextColor(context.getResources().getColor(R.color.drop_down_unselected));
            holder.title.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Redraws the rows so the old highlight clears; a position that matches no row leaves
        // every row unhighlighted.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        DropDownViewHolder holder;
        if (view != null) {
            holder = (DropDownViewHolder) view.getTag();
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_list_drop_down, null);
            holder = new DropDownViewHolder(view);
            view.setTag(holder);
        }
        bindItem(i, holder);
        return view;
    }

    static class DropDownViewHolder {
        TextView title;
        TextView expiredBadge;

        DropDownViewHolder(View view) {
            // The lookup runs once per inflated row, and the holder then keeps the views.
            this.title = ViewUtils.findViewWithCache(view, R.id.text);
            this.expiredBadge = ViewUtils.findViewWithCache(view, R.id.text2);
        }
    }
}

/*
 * Adapts a MenuType list to a plain drop-down list, recycling row views through a holder stored in
 * the view tag. selectedPosition marks one row with the selected colour and a trailing check icon;
 * -1 marks none. setSelectedPosition refreshes the list at once. The icon is tinted once in the
 * constructor and shared by every row.
 */
package com.tn.omg.merchant.app.adapter.section;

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
import com.tn.omg.merchant.model.dishes.MenuType;
import com.tn.omg.merchant.utils.ViewUtils;

import java.util.List;

public class MenuTypeDropDownAdapter extends BaseAdapter {

    private Context context;
    private List<MenuType> menuTypes;

    private Drawable checkedIcon;

    /**
     * Starts at 0, so the first type shows as selected until a caller changes it.
     */
    private int selectedPosition = 0;

    public MenuTypeDropDownAdapter(Context context, List<MenuType> menuTypes) {
        this.context = context;
        this.menuTypes = menuTypes;
        // mutate() keeps the colorPrimary tint from changing other drawables loaded from
        // drop_down_checked.
        Drawable checkedIcon = ContextCompat.getDrawable(context, R.drawable.drop_down_checked).mutate();
        this.checkedIcon = DrawableCompat.wrap(checkedIcon);

        DrawableCompat.setTintList(this.checkedIcon, ContextCompat.getColorStateList(context, R.color.colorPrimary));

    }

    private void bindView(int position, DropDownViewHolder viewHolder) {
        MenuType menuType = menuTypes.get(position);
        viewHolder.primaryText.setText(menuType.getName());
        // The second text line is always hidden; it is set on every bind because views are
        // recycled.
        viewHolder.secondaryText.setVisibility(View.INVISIBLE);

        // With -1 every row gets the unselected colour and no icon, so a recycled view is reset.
        if (selectedPosition != -1) {
            // Each branch sets both the text colour and the drawable, so a recycled row never
            // keeps the check icon from another position.
            if (selectedPosition == position) {
                viewHolder.primaryText.setTextColor(context.getResources().getColor(R.color.drop_down_selected));
                viewHolder.primaryText.setCompoundDrawablesWithIntrinsicBounds(null, null, checkedIcon, null);
            } else {
                viewHolder.primaryText.setTextColor(context.getResources().getColor(R.color.drop_down_unselected));
                viewHolder.primaryText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        } else {
            viewHolder.primaryText.setTextColor(context.getResources().getColor(R.color.drop_down_unselected));
            viewHolder.primaryText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }


    /**
     * notifyDataSetChanged makes visible rows rebind right away. An index that matches no row,
     * other than -1, leaves every row unselected.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return menuTypes.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position, so the MenuType for a row has to be read from the
        // caller's own list.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DropDownViewHolder viewHolder;
        // A recycled view already carries its holder in the tag, so findViewWithCache runs only
        // when a view is first inflated.
        if (convertView != null) {
            viewHolder = (DropDownViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_drop_down, null);
            viewHolder = new DropDownViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        bindView(position, viewHolder);
        return convertView;
    }

    static class DropDownViewHolder {
        TextView primaryText;
        TextView secondaryText;

        DropDownViewHolder(View itemView) {
            primaryText = ViewUtils.findViewWithCache(itemView, R.id.text);
            secondaryText = ViewUtils.findViewWithCache(itemView, R.id.text2);
        }
    }
}

/*
 * Supplies SectionedAdapter with a two-level list of dishes grouped by category. Each
 * DishesTypeMap is a section whose name fills the header row and whose dish list supplies the
 * child rows. Child rows are recycled through a ViewHolder stored as the view's tag, and show
 * name, price, unit, stock, sales and an image loaded with Glide. The edit button posts an
 * AddDishesFragment request on the default EventBus carrying merchantId. The down button hands the
 * dish to the OnDishActionListener, so setMerchantId and setActionListener should be called before
 * rows can be tapped.
 */
package com.tn.omg.merchant.app.adapter.section;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.holder.FragmentHolder;
import com.tn.omg.merchant.app.fragment.dishes.AddDishesFragment;
import com.tn.omg.merchant.app.listener.OnDishActionListener;
import com.tn.omg.merchant.model.dishes.Dishes;
import com.tn.omg.merchant.model.dishes.DishesTypeMap;
import com.tn.omg.merchant.utils.MiscUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 商品适配器
 */
public class DishesAdapter2 extends SectionedAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Held by reference, so any change to this list or its dish lists must be followed by
     * notifyDataSetChanged, which clears SectionedAdapter's cached counts, sizes and position
     * lookups.
     */
    List<DishesTypeMap> typeMaps;
    private OnDishActionListener actionListener;
    private DishesCallback headerCallback;
    /**
     * Stays 0 until setMerchantId is called; it is read when the edit button is clicked, so a
     * later call still reaches rows that are already bound.
     */
    private long merchantId;

    public DishesAdapter2(Context context, List<DishesTypeMap> data) {
        this.context = context;
        this.typeMaps = data;
        inflater = LayoutInflater.from(context);
    }

    class ViewHolder {
        public ImageView image;
        public TextView name;
        public TextView price;
        private TextView unit;
        private TextView stock;
        private TextView sales;
        public Button editButton;
        public Button downButton;
    }

    public interface DishesCallback {

    }

    /**
     * SectionedAdapter caches this count until the data set is next marked changed.
     */
    @Override
    public int getSectionCount() {
        return typeMaps.size();
    }

    @Override
    public int getItemCountInSection(int section) {
        return typeMaps.get(section).getDishesList().size();
    }

    @Override
    public Object getChildItem(int section, int position) {
        return typeMaps.get(section).getDishesList().get(position);
    }

    @Override
    public long getChildItemId(int section, int position) {
        // Ids are positions within a section, so the same id recurs in every section.
        return position;
    }

    @Override
    public View getItemView(int section, final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // A new row has its child views looked up once and kept in the holder, so reused rows skip
        // findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.product_item, null);
            viewHolder = new ViewHolder();

            viewHolder.image = (ImageView) convertView.findViewById(R.id.head);
            viewHolder.name = (TextView) convertView.findViewById(R.id.name);
            viewHolder.price = (TextView) convertView.findViewById(R.id.prise);
            viewHolder.downButton = (Button) convertView.findViewById(R.id.btn_down);
            viewHolder.editButton = (Button) convertView.findViewById(R.id.btn_edit);
            viewHolder.unit = (TextView) convertView.findViewById(R.id.tv_unit);
            viewHolder.stock = (TextView) convertView.findViewById(R.id.tv_stock);
            viewHolder.sales = (TextView) convertView.findViewById(R.id.tv_sales);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final Dishes dishes = typeMaps.get(section).getDishesList().get(position);
        viewHolder.name.setText(dishes.getName());
        viewHolder.price.setText(MiscUtils.formatMoney(dishes.getPrice()));

        viewHolder.unit.setText("/" + dishes.getUnit());
        // With stock tracking off, the row shows unlimited stock instead of the daily stock count.
        if (dishes.isEnableStock()) {
            viewHolder.stock.setText("库存:" + dishes.getDailyStock());
        } else {
            viewHolder.stock.setText("库存无限");
        }
        viewHolder.sales.setText("销售:" + dishes.getSalesQuantity());
        Glide.with(context).load(dishes.getImgUrl()).asBitmap().centerCrop()
            .placeholder(R.drawable.bg_snatch_record).into(viewHolder.image);

        // Listeners are replaced on every bind so that a recycled row acts on the dish it now
        // shows, captured in the final local.
        viewHolder.editButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putLong("MERCHANTID", merchantId);
                bundle.putLong("dishesID", dishes.getId());
                // The fragment is only wrapped and posted on the default EventBus, which leaves
                // showing it to that bus's subscribers.
                EventBus.getDefault().post(new FragmentHolder(AddDishesFragment.newInstance(bundle)));

            }
        });

        // The position passed on is the index inside the section, not the adapter position;
        // actionListener is called without a null check, so it must be set before a click.
        viewHolder.downButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //下架菜品回调
                actionListener.onDishAction(position, dishes);

            }
        });

        return convertView;
    }

    @Override
    public View getHeaderView(int section, View convertView, ViewGroup parent) {

        LinearLayout headView;
        // Header rows inflate header_item with an inflater taken from the parent's context and
        // show the section's category name.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) parent.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            headView = (LinearLayout) inflater.inflate(R.layout.header_item,
                null);
        } else {
            headView = (LinearLayout) convertView;
        }
        headView.setClickable(false);
        TextView txt = (TextView) headView.findViewById(R.id.textItem);
        txt.setText(typeMaps.get(section).getName());
        return headView;
    }

    public void setMerchantId(long merchantId) {
        this.merchantId = merchantId;
    }

    public void setHeaderCallback(DishesCallback headerCallback) {
        this.headerCallback = headerCallback;
    }

    public void setActionListener(OnDishActionListener actionListener) {
        this.actionListener = actionListener;
    }
}

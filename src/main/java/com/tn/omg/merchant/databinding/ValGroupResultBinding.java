/*
 * Binds the group-buy verification result fragment layout, the largest here: an included toolbar
 * plus thirty mapped views, including three RecyclerViews, several containers and many text views.
 * The constructor has the base class walk the inflated tree into a 32-slot array, using the
 * include table for the toolbar and the id-to-slot map for the rest. It then casts every slot into
 * its field, registers the toolbar as a contained binding and calls invalidateAll. After that,
 * invalidateAll, executeBindings and hasPendingBindings coordinate through dirtyFlags under the
 * object's lock and forward to the toolbar, so a rebind of this binding also rebinds and reports
 * the toolbar. No variables are declared, so data reaches the screen only through the public view
 * fields.
 */
package com.tn.omg.merchant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tn.omg.merchant.R;

/**
 * @describe 团购验证结果
 */
public class ValGroupResultBinding extends ViewDataBinding {

    private final CoordinatorLayout rootLayout;
    public final AppToolbarBinding appToolbar;
    public final Button btnRefund;
    public final ImageView imgValidateResult;
    public final ImageView ivImage;
    public final ImageView ivMore;
    public final RelativeLayout llDiscount;
    public final LinearLayout llFpayAmount;
    public final LinearLayout llGoodsDetails;
    public final LinearLayout llGoodsDetailsCommon;
    public final LinearLayout llMore;
    public final LinearLayout llParent;
    public final LinearLayout llValidateResult;
    public final RecyclerView recyclerDetails;
    public final RecyclerView recyclerView;
    public final RecyclerView recyclerViewRefundAudit;
    public final RelativeLayout rlNumUsed;
    public final TextView tvDiscount;
    public final TextView tvDiscountName;
    public final TextView tvFpOrderInfo;
    public final TextView tvFpPriceTotal;
    public final TextView tvLimit;
    public final TextView tvMore;
    public final TextView tvName;
    public final TextView tvNickName;
    public final TextView tvNum;
    public final TextView tvNumUsed;
    public final TextView tvOrderNo;
    public final TextView tvPhone;
    public final TextView tvPrice;
    public final TextView tvTime;
    public final TextView tvValidateResult;
    /**
     * All bits start set, so a fresh binding reports pending work even before invalidateAll runs.
     * invalidateAll then replaces this value with a single bit.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    public ValGroupResultBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Slot 0 is the root, slot 1 the toolbar, and slots 2 to 31 the thirty ids in
        // sViewsWithIds. For example, R.id.btnRefund maps to slot 16 and is cast to Button as
        // btnRefund. Every slot index here must match that table, or the cast throws or picks up
        // the wrong view.
        final Object[] bindings = mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds);
        this.btnRefund = (Button) bindings[16];
        this.imgValidateResult = (ImageView) bindings[12];
        this.appToolbar = (AppToolbarBinding) bindings[1];
        // Routes rebind requests from the toolbar through this binding.
        this.setContainedBinding(this.appToolbar);
        // Slot 4 is filled from R.id.tv_image and cast to ImageView, so the view under that id
        // must be an ImageView.
        this.ivImage = (ImageView) bindings[4];
        this.ivMore = (ImageView) bindings[29];
        // Slot 19 comes from R.id.ll_discount and is cast to RelativeLayout, so that id must name
        // a RelativeLayout even though the field name suggests a linear layout.
        this.llDiscount = (RelativeLayout) bindings[19];
        // Slot 18 comes from R.id.ll_Fpay_amout.
        this.llFpayAmount = (LinearLayout) bindings[18];
        this.llGoodsDetails = (LinearLayout) bindings[17];
        this.llGoodsDetailsCommon = (LinearLayout) bindings[25];
        this.llMore = (LinearLayout) bindings[27];
        this.llParent = (LinearLayout) bindings[2];
        this.llValidateResult = (LinearLayout) bindings[11];
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // Clears the marker tag that bind checked, so a second bind on this root throws.
        this.rootLayout.setTag(null);
        // The three RecyclerViews use slots 26, 30 and 31, from R.id.recyclerDetails,
        // R.id.recyclerView and R.id.recyclerView_refund_audit.
        this.recyclerDetails = (RecyclerView) bindings[26];
        this.recyclerView = (RecyclerView) bindings[30];
        this.recyclerViewRefundAudit = (RecyclerView) bindings[31];
        // Slot 14 comes from R.id.rl_num_used and must be a RelativeLayout.
        this.rlNumUsed = (RelativeLayout) bindings[14];
        this.tvDiscount = (TextView) bindings[22];
        this.tvDiscountName = (TextView) bindings[20];
        this.tvFpOrderInfo = (TextView) bindings[23];
        this.tvFpPriceTotal = (TextView) bindings[24];
        this.tvLimit = (TextView) bindings[21];
        this.tvMore = (TextView) bindings[28];
        this.tvName = (TextView) bindings[3];
        this.tvNickName = (TextView) bindings[8];
        this.tvNum = (TextView) bindings[9];
        this.tvNumUsed = (TextView) bindings[15];
        this.tvOrderNo = (TextView) bindings[5];
        this.tvPhone = (TextView) bindings[7];
        this.tvPrice = (TextView) bindings[10];
        this.tvTime = (TextView) bindings[6];
        this.tvValidateResult = (TextView) bindings[13];
        setRootTag(root);
        invalidateAll();
    }

    // The layout declares no variables and observes no fields.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns false for every id because the layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public static ValGroupResultBinding bind(View view, DataBindingComponent bindingComponent) {
        // The expected tag is the fragment_merchart_valgroupresult marker; any other tag, or none,
        // throws before the 32 slots are cast.
        if (!"layout/fragment_merchart_valgroupresult_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ValGroupResultBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under one lock, so an invalidateAll from another thread
        // cannot fall between the read and the clear.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Lets the included toolbar run its own pending bindings in this pass.
        this.executeBindingsOn(this.appToolbar);
        // batch finished
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Read after the lock is released, so the toolbar's state is checked only when this
        // binding's own flags are clear.
        if (this.appToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // The single bit 0x2 replaces whatever was set. With the toolbar invalidated next,
            // both report pending work until executeBindings runs.
            dirtyFlags = 0x2L;
        }
        this.appToolbar.invalidateAll();
        requestRebind();// base class
    }

    /**
     * Sized to the 32 slots the constructor reads: root, toolbar and thirty mapped ids. Static
     * initialisation completes before the first constructor call.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(32);
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include is a child of the root at slot 0, and its app_toolbar binding fills slot 1.
        sIncludes.setIncludes(
                0,
                new String[]{"app_toolbar"},
                new int[]{1},
                new int[]{R.layout.app_toolbar});
        // Each entry pairs a view id with the slot the constructor casts. Adding a view means
        // adding an entry here, raising the slot count in both places and adding a matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_parent, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_image, 4);
        sViewsWithIds.put(R.id.tv_orderNo, 5);
        sViewsWithIds.put(R.id.tv_time, 6);
        sViewsWithIds.put(R.id.tv_phone, 7);
        sViewsWithIds.put(R.id.tv_nickName, 8);
        sViewsWithIds.put(R.id.tv_num, 9);
        sViewsWithIds.put(R.id.tv_price, 10);
        sViewsWithIds.put(R.id.ll_validateresult, 11);
        sViewsWithIds.put(R.id.img_validateresult, 12);
        sViewsWithIds.put(R.id.tv_validateresult, 13);
        sViewsWithIds.put(R.id.rl_num_used, 14);
        sViewsWithIds.put(R.id.tv_num_used, 15);
        sViewsWithIds.put(R.id.btnRefund, 16);
        sViewsWithIds.put(R.id.ll_goodsDetails, 17);
        sViewsWithIds.put(R.id.ll_Fpay_amout, 18);
        sViewsWithIds.put(R.id.ll_discount, 19);
        sViewsWithIds.put(R.id.tvDiscountName, 20);
        sViewsWithIds.put(R.id.tvLimit, 21);
        sViewsWithIds.put(R.id.tvDiscount, 22);
        sViewsWithIds.put(R.id.tv_FpOrderInfo, 23);
        sViewsWithIds.put(R.id.tv_Fpprice_total, 24);
        sViewsWithIds.put(R.id.ll_goodsDetails_common, 25);
        sViewsWithIds.put(R.id.recyclerDetails, 26);
        sViewsWithIds.put(R.id.llMore, 27);
        sViewsWithIds.put(R.id.tvMore, 28);
        sViewsWithIds.put(R.id.ivMore, 29);
        sViewsWithIds.put(R.id.recyclerView, 30);
        sViewsWithIds.put(R.id.recyclerView_refund_audit, 31);
    }
}

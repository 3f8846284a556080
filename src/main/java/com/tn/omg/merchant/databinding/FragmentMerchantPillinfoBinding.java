/*
 * Gives typed references to an order detail screen. It shows status, order number, phone, time,
 * nickname, payable, unfavorable, discount and real amounts, and a refusal time and reason. It
 * also has confirm, agree and refuse buttons and an included toolbar binding. bind checks the root
 * tag, the constructor maps twenty slots and then invalidates, and each rebind pass clears this
 * object's flag and forwards to the toolbar. Every view field is assigned once in the constructor
 * and never reassigned.
 */
package com.tn.omg.merchant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tn.omg.merchant.R;

public class FragmentMerchantPillinfoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;
    public final Button agreeButton;
    public final Button confirmButton;
    public final Button refuseButton;
    public final AppToolbarBinding appToolbar;
    public final LinearLayout discountLayout;
    public final LinearLayout parentLayout;
    public final LinearLayout refuseLayout;
    public final LinearLayout unfavorableAmountLayout;
    private final CoordinatorLayout coordinatorLayout;
    public final TextView discountText;
    public final TextView nickNameText;
    public final TextView orderNoText;
    public final TextView payableAmountText;
    public final TextView phoneText;
    public final TextView realAmountText;
    public final TextView reasonText;
    public final TextView refuseTimeText;
    public final TextView statusText;
    public final TextView timeText;
    public final TextView unfavorableAmountText;

    static {
        includes = new ViewDataBinding.IncludedLayouts(20);
        // The toolbar is included directly under the root at slot 1, so the eighteen id-mapped
        // views take slots 2 to 19, twenty slots in all.
        includes.setIncludes(0, new String[]{"app_toolbar"}, new int[]{1}, new int[]{R.layout.app_toolbar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ll_parent, 2);
        viewsWithIds.put(R.id.tv_status, 3);
        viewsWithIds.put(R.id.btn_comfirm, 4);
        viewsWithIds.put(R.id.tv_orderNo, 5);
        viewsWithIds.put(R.id.tv_phone, 6);
        viewsWithIds.put(R.id.tv_time, 7);
        viewsWithIds.put(R.id.tv_payableAmount, 8);
        viewsWithIds.put(R.id.ll_unFavorableAmount, 9);
        viewsWithIds.put(R.id.tv_unFavorableAmount, 10);
        viewsWithIds.put(R.id.ll_discount, 11);
        viewsWithIds.put(R.id.tv_discount, 12);
        viewsWithIds.put(R.id.tv_realAmount, 13);
        viewsWithIds.put(R.id.ll_refuse, 14);
        viewsWithIds.put(R.id.tv_refuseTime, 15);
        viewsWithIds.put(R.id.tv_reason, 16);
        viewsWithIds.put(R.id.tv_nickName, 17);
        viewsWithIds.put(R.id.btn_agree, 18);
        viewsWithIds.put(R.id.btn_refuse, 19);
    }

    public FragmentMerchantPillinfoBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field is reserved, but onFieldChange reports no change for any field.
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 20, includes, viewsWithIds);
        this.agreeButton = (Button) bindings[18];
        // confirmButton comes from slot 4 (R.id.btn_comfirm), apart from agreeButton and
        // refuseButton at slots 18 and 19.
        this.confirmButton = (Button) bindings[4];
        this.refuseButton = (Button) bindings[19];
        this.appToolbar = (AppToolbarBinding) bindings[1];
        setContainedBinding(this.appToolbar);
        // Each row LinearLayout is its own reference, separate from the TextView holding its
        // value. For example, discountLayout is slot 11 and discountText is slot 12, and
        // refuseLayout at 14 is separate from refuseTimeText at 15 and reasonText at 16.
        this.discountLayout = (LinearLayout) bindings[11];
        this.parentLayout = (LinearLayout) bindings[2];
        this.refuseLayout = (LinearLayout) bindings[14];
        this.unfavorableAmountLayout = (LinearLayout) bindings[9];
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.discountText = (TextView) bindings[12];
        this.nickNameText = (TextView) bindings[17];
        this.orderNoText = (TextView) bindings[5];
        this.payableAmountText = (TextView) bindings[8];
        this.phoneText = (TextView) bindings[6];
        this.realAmountText = (TextView) bindings[13];
        this.reasonText = (TextView) bindings[16];
        this.refuseTimeText = (TextView) bindings[15];
        this.statusText = (TextView) bindings[3];
        this.timeText = (TextView) bindings[7];
        this.unfavorableAmountText = (TextView) bindings[10];
        // Must run after all the casts, so that a wrong view type fails with a ClassCastException
        // before the binding is attached to the root.
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentMerchantPillinfoBinding bind(View view,DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not exactly layout/fragment_merchant_pillinfo_0, null
        // included, with a RuntimeException.
        if (!"layout/fragment_merchant_pillinfo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMerchantPillinfoBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.appToolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // A toolbar with pending work keeps this screen pending even after its own flag has been
        // cleared.
        if (this.appToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the flag for a full refresh; the toolbar is invalidated as well, and
            // requestRebind schedules one pass for both.
            this.dirtyFlags = 2;
        }
        this.appToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}

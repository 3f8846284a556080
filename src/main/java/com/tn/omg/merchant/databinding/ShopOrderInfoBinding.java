/*
 * Binds the fragment_shoporder_info layout: address details, a round logo image, name and status
 * text, an item list, price info, delivery and confirm buttons, and the included toolbar binding.
 * The constructor fills a 14-slot array with mapBindings and casts each slot into a field. The
 * private field root holds the outer CoordinatorLayout, while the view whose id is root is a
 * different LinearLayout exposed as llRoot. Dirty tracking through mDirtyFlags and the forwarding
 * to the toolbar binding follow the same locked cycle as the other bindings.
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
import com.tn.omg.merchant.app.view.VListView4SV;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShopOrderInfoBinding extends ViewDataBinding {
    /**
     * Fourteen slots: root 0, toolbar binding 1, and views 2 to 13.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The toolbar binding comes from the include under the root and fills slot 1.
        sIncludes.setIncludes(0, new String[]{"app_toolbar"}, new int[]{1}, new int[]{R.layout.app_toolbar});
        // The id named root points to a LinearLayout in slot 2 (llRoot), not to the
        // CoordinatorLayout held in the private root field.
        sViewsWithIds.put(R.id.root, 2);
        sViewsWithIds.put(R.id.ll_address, 3);
        sViewsWithIds.put(R.id.tv_acceptName, 4);
        sViewsWithIds.put(R.id.tv_phone, 5);
        sViewsWithIds.put(R.id.tv_address, 6);
        sViewsWithIds.put(R.id.image_logo, 7);
        sViewsWithIds.put(R.id.tv_name, 8);
        sViewsWithIds.put(R.id.tv_status, 9);
        sViewsWithIds.put(R.id.listView, 10);
        sViewsWithIds.put(R.id.tv_priceInfo, 11);
        sViewsWithIds.put(R.id.btn_delivery, 12);
        sViewsWithIds.put(R.id.btn_confirm, 13);
    }

    public final Button btnConfirm;
    public final Button btnDelivery;
    /**
     * The view must be the circle image view type for the cast in the constructor to succeed.
     */
    public final CircleImageView imageLogo;
    public final LinearLayout llAddress;
    public final LinearLayout llRoot;
    public final VListView4SV listView;
    public final AppToolbarBinding toolbar;
    public final TextView tvAcceptName;
    public final TextView tvAddress;
    public final TextView tvName;
    public final TextView tvPhone;
    public final TextView tvPriceInfo;
    public final TextView tvStatus;
    /**
     * This is slot 0, the outer layout; its name matches the constructor parameter, so the
     * constructor must write this.root to reach it.
     */
    private final CoordinatorLayout root;
    private long mDirtyFlags = -1;

    public ShopOrderInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Fills all slots before any cast runs.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);

        this.btnConfirm = (Button) bindings[13];
        this.btnDelivery = (Button) bindings[12];
        this.imageLogo = (CircleImageView) bindings[7];
        this.toolbar = (AppToolbarBinding) bindings[1];
        // Registers the toolbar binding as a child of this one.
        setContainedBinding(toolbar);
        this.listView = (VListView4SV) bindings[10];
        this.llAddress = (LinearLayout) bindings[3];
        this.root = (CoordinatorLayout) bindings[0];
        // Clears the outer layout's marker tag, so bind() on this view now fails.
        this.root.setTag(null);
        this.llRoot = (LinearLayout) bindings[2];
        this.tvAcceptName = (TextView) bindings[4];
        this.tvAddress = (TextView) bindings[6];
        this.tvName = (TextView) bindings[8];
        this.tvPhone = (TextView) bindings[5];
        this.tvPriceInfo = (TextView) bindings[11];
        this.tvStatus = (TextView) bindings[9];

        // Here root is the constructor's View parameter, not the field, because the parameter
        // shadows the field.
        setRootTag(root);
        // Marks everything dirty so that the first pass runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Stores 2, which stays nonzero until executeBindings clears it.
            mDirtyFlags = 2;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar binding also makes this method return true.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long currentDirtyFlags;
        synchronized (this) {
            currentDirtyFlags = mDirtyFlags;
            // Reads and zeros the flags in one locked block so that no invalidation is lost.
            mDirtyFlags = 0;
        }
        // Executes the toolbar binding's pending bindings during this pass.
        executeBindingsOn(toolbar);
    }

    // The layout declares no variables and observes no fields.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public static ShopOrderInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Without exactly this tag the view is rejected with a RuntimeException naming the tag
        // that was found.
        if (!"layout/fragment_shoporder_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShopOrderInfoBinding(bindingComponent, view);
    }
}

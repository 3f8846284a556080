package com.tn.omg.merchant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tn.omg.merchant.R;

/**
 * Binding for fragment_payment_success: the paying member and the amount taken from the card, with
 * the included toolbar.
 */
public class FragmentPaymentSuccessBinding extends ViewDataBinding {
    /**
     * 6 slots: 0 the root, 1 the included toolbar, 2 to 5 the ids below. The same 6 is passed
     * to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The toolbar include sits directly under the root (slot 0) and lands in slot 1.
        sIncludes.setIncludes(0, new String[]{"app_toolbar"}, new int[]{1}, new int[]{R.layout.app_toolbar});
        sViewsWithIds.put(R.id.btn_see_order, 2);
        sViewsWithIds.put(R.id.iv_head, 3);
        sViewsWithIds.put(R.id.tv_nickName, 4);
        sViewsWithIds.put(R.id.tv_pay_balance, 5);
    }

    public final Button btnSeeOrder;
    public final AppToolbarBinding includeToolbar;
    public final ImageView ivHead;
    public final TextView tvNickName;
    public final TextView tvPayBalance;
    private long mDirtyFlags = -1;
    private final CoordinatorLayout rootLayout;

    public FragmentPaymentSuccessBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);

        this.btnSeeOrder = (Button) bindings[2];
        this.includeToolbar = (AppToolbarBinding) bindings[1];
        setContainedBinding(includeToolbar);
        this.ivHead = (ImageView) bindings[3];
        this.tvNickName = (TextView) bindings[4];
        this.tvPayBalance = (TextView) bindings[5];
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // Clears the tag that bind() checks, so the same root cannot be bound twice.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        // The included toolbar keeps its own flags, so it is invalidated too.
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long currentDirtyFlags;
        synchronized (this) {
            currentDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeToolbar);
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

    public static FragmentPaymentSuccessBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_payment_success_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPaymentSuccessBinding(bindingComponent, view);
    }
}

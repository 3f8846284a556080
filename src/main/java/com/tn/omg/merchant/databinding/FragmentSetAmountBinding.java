package com.tn.omg.merchant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tn.omg.merchant.R;

/**
 * Binding for fragment_set_amount: the member card (avatar, nickname, card number, balance), the
 * amount field and the confirm button, with the included toolbar.
 */
public class FragmentSetAmountBinding extends ViewDataBinding {
    /**
     * 8 slots: 0 the root, 1 the included toolbar, 2 to 7 the ids below. The same 8 is passed
     * to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The toolbar include sits directly under the root (slot 0) and lands in slot 1.
        sIncludes.setIncludes(0, new String[]{"app_toolbar"}, new int[]{1}, new int[]{R.layout.app_toolbar});
        sViewsWithIds.put(R.id.et_amount, 2);
        sViewsWithIds.put(R.id.btn_sure, 3);
        sViewsWithIds.put(R.id.iv_head, 4);
        sViewsWithIds.put(R.id.tv_balance, 5);
        sViewsWithIds.put(R.id.tv_cardNo, 6);
        sViewsWithIds.put(R.id.tv_nickName, 7);
    }

    public final Button btnSure;
    public final EditText etAmount;
    public final AppToolbarBinding includeToolbar;
    public final ImageView ivHead;
    public final TextView tvBalance;
    public final TextView tvCardNo;
    public final TextView tvNickName;
    private long mDirtyFlags = -1;
    private final CoordinatorLayout rootLayout;

    public FragmentSetAmountBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);

        this.btnSure = (Button) bindings[3];
        this.etAmount = (EditText) bindings[2];
        this.includeToolbar = (AppToolbarBinding) bindings[1];
        setContainedBinding(includeToolbar);
        this.ivHead = (ImageView) bindings[4];
        this.tvBalance = (TextView) bindings[5];
        this.tvCardNo = (TextView) bindings[6];
        this.tvNickName = (TextView) bindings[7];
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

    public static FragmentSetAmountBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_set_amount_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSetAmountBinding(bindingComponent, view);
    }
}

/*
 * Holds the single WebView of the recharge rule layout under a FrameLayout root, found once in the
 * constructor through a two-slot mapBindings array. Unlike the other bindings here it also offers
 * inflate, which goes through DataBindingUtil so the library builds this class from the inflated
 * view. bind checks the root tag before construction. No variables exist, so rebinding only clears
 * mDirtyFlags.
 */
package com.tn.omg.merchant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.tn.omg.merchant.R;

/**
 * Binding for recharge_rule: the WebView that shows the recharge rules in a dialog. It has no
 * includes.
 */
public class RechargeRuleBinding extends ViewDataBinding {
    /**
     * Null because the layout includes nothing.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root, so the WebView takes slot 1 and the array size is 2.
        sViewsWithIds.put(R.id.webView, 1);
    }

    public final WebView webView;
    private long mDirtyFlags = -1;
    private final FrameLayout rootLayout;

    public RechargeRuleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);

        this.webView = (WebView) bindings[1];
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the tag that bind() checks, so the same root cannot be bound twice.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Sets the flags to 1 and requests a rebind, so hasPendingBindings is true until that pass
        // runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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

    public static RechargeRuleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to DataBindingUtil, which inflates R.layout.recharge_rule into root, attaching
        // it only when attachToRoot is true, and returns the binding for it; callers do not need
        // to call bind themselves.
        return DataBindingUtil.inflate(inflater, R.layout.recharge_rule, root, attachToRoot);
    }

    public static RechargeRuleBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag fails equals and throws, so a view from another layout is
        // rejected before any cast.
        if (!"layout/recharge_rule_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RechargeRuleBinding(bindingComponent, view);
    }
}

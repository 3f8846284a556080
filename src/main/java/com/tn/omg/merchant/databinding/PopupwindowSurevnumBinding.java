/*
 * Binds the popupwindow_surevnum layout: a LinearLayout root with an inner popup container, goods
 * name, price, count and user TextViews, a minus and add pair around a number EditText, and cancel
 * and submit Buttons. The constructor maps the tree once into a thirteen-slot array, casts each
 * slot into a final field and marks the binding dirty. mDirtyFlags, guarded by this object's lock,
 * is set by invalidateAll(), read by hasPendingBindings() and cleared by executeBindings().
 * Nothing is included, so the binding only hands out views.
 */
package com.tn.omg.merchant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tn.omg.merchant.R;

public class PopupwindowSurevnumBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no include, so null is passed to mapBindings.
        sIncludes = null;
        // Twelve ids fill slots 1 to 12. The field a slot feeds is chosen by index, not by id
        // name: slot 11 (btn_cancle) becomes btnCancel, and slot 7 (ll_parent) becomes
        // llParentMinus.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.popup_layout, 1);
        sViewsWithIds.put(R.id.give_tv_goodsName, 2);
        sViewsWithIds.put(R.id.tv_goodsName, 3);
        sViewsWithIds.put(R.id.tv_price, 4);
        sViewsWithIds.put(R.id.tv_num, 5);
        sViewsWithIds.put(R.id.tv_user1, 6);
        sViewsWithIds.put(R.id.ll_parent, 7);
        sViewsWithIds.put(R.id.tv_minus, 8);
        sViewsWithIds.put(R.id.edt_num, 9);
        sViewsWithIds.put(R.id.tv_add, 10);
        sViewsWithIds.put(R.id.btn_cancle, 11);
        sViewsWithIds.put(R.id.btn_submit, 12);
    }
    public final Button btnCancel;
    public final Button btnSubmit;
    public final EditText edtNum;
    public final TextView giveTvGoodsName;
    public final LinearLayout llParentMinus;
    public final LinearLayout popupLayout;
    public final LinearLayout rootLayout;
    public final TextView tvAdd;
    public final TextView tvGoodsName;
    public final TextView tvMinus;
    public final TextView tvNum;
    public final TextView tvPrice;
    public final TextView tvUser1;

    /**
     * Guarded by this object's lock; -1 makes a new binding report pending work.
     */
    private long mDirtyFlags = -1L;

    public PopupwindowSurevnumBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Thirteen slots: the root at index 0 and the twelve id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.btnCancel = (Button) bindings[11];
        this.btnSubmit = (Button) bindings[12];
        // Slot 9 must be an EditText in the layout, or this cast fails.
        this.edtNum = (EditText) bindings[9];
        this.giveTvGoodsName = (TextView) bindings[2];
        this.llParentMinus = (LinearLayout) bindings[7];
        this.popupLayout = (LinearLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's marker tag, since rootLayout now holds the view.
        this.rootLayout.setTag(null);
        this.tvAdd = (TextView) bindings[10];
        this.tvGoodsName = (TextView) bindings[3];
        this.tvMinus = (TextView) bindings[8];
        this.tvNum = (TextView) bindings[5];
        this.tvPrice = (TextView) bindings[4];
        this.tvUser1 = (TextView) bindings[6];
        // Stores this binding on the root view so it can be found from the view.
        setRootTag(root);
        // Marks the binding dirty and schedules its first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                // Nonzero, including the initial -1, means executeBindings() has not run since the
                // last invalidation.
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    public void invalidateAll() {
        // Sets the flags before requestRebind(), so hasPendingBindings() reports true at once.
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
}
    // The layout declares no variables and observes no fields.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id; the binding holds no variable to set.
        return false;
    }

    public static PopupwindowSurevnumBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's exact marker tag; any other value, or none, throws
        // with the tag in the message.
        if (!"layout/popupwindow_surevnum_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopupwindowSurevnumBinding(bindingComponent, view);
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing happen in one locked step, so an invalidateAll() that follows is
        // kept for the next hasPendingBindings().
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}

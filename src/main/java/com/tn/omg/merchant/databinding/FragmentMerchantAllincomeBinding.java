/*
 * Gives typed references to an income summary screen: total income and time text views, a "why"
 * image, two tappable record rows and an included toolbar binding. bind checks the root's tag, the
 * constructor maps eight slots, and then it invalidates. Rebind passes reset this object's flag
 * and forward to the toolbar. Here the toolbar binding is private, so only this class drives it.
 */
package com.tn.omg.merchant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tn.omg.merchant.R;

public class FragmentMerchantAllincomeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;
    public final ImageView whyImage;
    private final CoordinatorLayout coordinatorLayout;
    private final LinearLayout contentLayout;
    private final AppToolbarBinding appToolbar;
    public final RelativeLayout drawMoneyRecordLayout;
    public final RelativeLayout incomeRecordLayout;
    public final TextView allIncomeText;
    public final TextView timeText;

    static {
        includes = new ViewDataBinding.IncludedLayouts(8);
        // The toolbar is included inside the LinearLayout at slot 1 and takes slot 2. The five
        // id-mapped views fill slots 3 to 7, eight slots in all.
        includes.setIncludes(1, new String[]{"app_toolbar"}, new int[]{2}, new int[]{R.layout.app_toolbar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.img_why, 3);
        viewsWithIds.put(R.id.tv_allincome, 4);
        viewsWithIds.put(R.id.rl_drawmoney_record, 5);
        viewsWithIds.put(R.id.tv_time, 6);
        viewsWithIds.put(R.id.rl_income_record, 7);
    }

    public FragmentMerchantAllincomeBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields are reserved, so onFieldChange has nothing to track.
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewsWithIds);
        this.whyImage = (ImageView) bindings[3];
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.appToolbar = (AppToolbarBinding) bindings[2];
        // Registers the private toolbar binding as a child so that the rebind and pending calls
        // below reach it.
        setContainedBinding(this.appToolbar);
        this.drawMoneyRecordLayout = (RelativeLayout) bindings[5];
        this.incomeRecordLayout = (RelativeLayout) bindings[7];
        this.allIncomeText = (TextView) bindings[4];
        this.timeText = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentMerchantAllincomeBinding bind(View view,DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/fragment_merchart_allincome_0 exactly; any other tag,
        // including null, throws.
        if (!"layout/fragment_merchart_allincome_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMerchantAllincomeBinding(bindingComponent, view);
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
        if (this.appToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks a full refresh here; the toolbar is invalidated separately on the next
            // line.
            this.dirtyFlags = 1;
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

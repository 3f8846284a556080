/*
 * Binds the header_merchart_grapvalidate layout: the constructor walks the view tree once with
 * mapBindings, casts each filled slot of the resulting array into a final field, and nests a
 * HeaderMerchartRadiobtnBinding for the included radio-button layout. The only shared state is
 * mDirtyFlags, guarded by this object's lock. invalidateAll() sets it, hasPendingBindings() reads
 * it together with the child's state, and executeBindings() clears it and then runs the child's
 * pending work. The layout has no variables, so setVariable() and onFieldChange() accept nothing.
 * bind() refuses any view whose tag does not name this layout.
 */
package com.tn.omg.merchant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tn.omg.merchant.R;

public class HeaderMerchartGrapvalidateBinding extends ViewDataBinding {

    /**
     * Describes the one include: the view in slot 1 (llContainer) holds the
     * header_merchart_radiobtn layout, and that include's binding is stored in slot 2 of the
     * eight-slot array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(
            1, new String[] {"header_merchart_radiobtn"}, new int[] {2}, new int[] { R.layout.header_merchart_radiobtn});
        // Maps each view id to the array slot mapBindings fills with that view, here slots 3 to 7;
        // these numbers must stay in step with the indexes cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_edt, 3);
        sViewsWithIds.put(R.id.edt_code, 4);
        sViewsWithIds.put(R.id.btnValidate, 5);
        sViewsWithIds.put(R.id.tv_verifyed, 6);
        sViewsWithIds.put(R.id.tv_totalCount, 7);
    }
    public final Button btnValidate;
    public final EditText edtCode;
    public final HeaderMerchartRadiobtnBinding radioBinding;
    public final LinearLayout llEdt;
    private final RelativeLayout rootLayout;
    private final LinearLayout llContainer;
    public final TextView tvTotalCount;
    public final TextView tvVerifyed;

    /**
     * Guarded by this object's lock; any nonzero value means a rebind is still owed.
     */
    private long mDirtyFlags = -1L;

    public HeaderMerchartGrapvalidateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Index 0 is the root, 1 the container, 2 the included binding and 3 to 7 the views with
        // ids. A view whose type differs from its cast below fails with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnValidate = (Button) bindings[5];
        this.edtCode = (EditText) bindings[4];
        this.radioBinding = (HeaderMerchartRadiobtnBinding) bindings[2];
        // Registers this binding as the include's container, so a rebind the child requests is
        // routed through this binding.
        setContainedBinding(this.radioBinding);
        this.llEdt = (LinearLayout) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the plain marker tag the layout gave the root, so the view no longer reads as an
        // unbound layout root.
        this.rootLayout.setTag(null);
        this.llContainer = (LinearLayout) bindings[1];
        this.llContainer.setTag(null);
        this.tvTotalCount = (TextView) bindings[7];
        this.tvVerifyed = (TextView) bindings[6];
        // Stores this binding on the root view so the data binding lookups can find it from the
        // view later.
        setRootTag(root);
        // This must come after radioBinding is assigned, because invalidateAll() calls
        // radioBinding.invalidateAll().
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                // The flags start at -1, so a new instance reports pending work until executeBindings() clears
                // them.
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        // Asks the included binding too, so work it still owes keeps this header reported as
        // pending.
        if (radioBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Marks this binding dirty, passes the invalidation down to the included binding, and then
     * schedules executeBindings() through requestRebind().
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2;
        }
        radioBinding.invalidateAll();
        requestRebind();
}
    public static HeaderMerchartGrapvalidateBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the exact tag this layout declares. A null tag fails equals(), and
        // the exception text then ends in null.
        if (!"layout/header_merchart_grapvalidate_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeaderMerchartGrapvalidateBinding(bindingComponent, view);
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared together under the lock. An invalidateAll() after this block
        // leaves them nonzero for the next hasPendingBindings().
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
	// Runs the included binding's pending work in the same pass, so both bindings are settled
	// after one executeBindings().
	executeBindingsOn(radioBinding);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for every id, since the layout declares no variables.
        return false;
    }
}

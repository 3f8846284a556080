/*
 * Binds the verification result fragment layout: an included toolbar, a logo image, a result icon,
 * a success container and a set of text views. Here the toolbar sits inside a content LinearLayout
 * rather than directly under the root. The constructor has the base class map a 15-slot array,
 * clears the marker tags on the root and the content layout, casts each slot into a field and
 * calls invalidateAll. The flag methods share dirtyFlags under the object's lock and forward
 * invalidation, execution and the pending check to the toolbar binding.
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * @describe 验证结果
 */
public class ValidateResultBinding extends ViewDataBinding {

    private final CoordinatorLayout rootLayout;
    public final AppToolbarBinding appToolbar;
    public final CircleImageView imageLogo;
    public final ImageView imgValidateResult;
    private final LinearLayout llContent;
    public final RelativeLayout rlValidateSuccess;
    public final TextView tvAcceptDeedLine;
    public final TextView tvDay;
    public final TextView tvGoodsName;
    public final TextView tvGrapCode;
    public final TextView tvNickName;
    public final TextView tvPhone;
    public final TextView tvStatus;
    public final TextView tvTime;
    public final TextView tvValidateResult;
    /**
     * The constructor's invalidateAll replaces these all-ones bits with 0x2, and executeBindings
     * resets them to 0.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    public ValidateResultBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Slot 0 is the root, slot 1 the content layout, slot 2 the toolbar and slots 3 to 14 the
        // ids in sViewsWithIds. For example, R.id.image_logo lands in slot 4 and is cast to
        // CircleImageView.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.imageLogo = (CircleImageView) bindings[4];
        this.imgValidateResult = (ImageView) bindings[13];
        this.appToolbar = (AppToolbarBinding) bindings[2];
        // Routes the toolbar's rebind requests through this binding.
        this.setContainedBinding(this.appToolbar);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.llContent = (LinearLayout) bindings[1];
        // The content layout holds the include, so it also carries a marker tag, which is cleared
        // here just as the root's is.
        this.llContent.setTag(null);
        this.rlValidateSuccess = (RelativeLayout) bindings[3];
        this.tvAcceptDeedLine = (TextView) bindings[6];
        this.tvDay = (TextView) bindings[10];
        this.tvGoodsName = (TextView) bindings[9];
        this.tvGrapCode = (TextView) bindings[5];
        this.tvNickName = (TextView) bindings[7];
        this.tvPhone = (TextView) bindings[8];
        this.tvStatus = (TextView) bindings[12];
        this.tvTime = (TextView) bindings[11];
        this.tvValidateResult = (TextView) bindings[14];
        setRootTag(root);
        invalidateAll();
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

    public static ValidateResultBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with the fragment_merchart_validateresult marker is accepted; any
        // other view throws.
        if (!"layout/fragment_merchart_validateresult_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ValidateResultBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared atomically, so a concurrent invalidateAll is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the included toolbar's pending bindings as part of this pass.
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
        // This binding's own flags are checked first under the lock, then the toolbar's pending
        // work.
        if (this.appToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // Keeps the toolbar's pending state in step with this binding's.
        this.appToolbar.invalidateAll();
        requestRebind();// base class
    }

    /**
     * Sized to the 15 slots the constructor reads. Static initialisation runs before any instance
     * is built.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(15);
    private static final SparseIntArray sViewsWithIds;

    static {
        // The first argument is 1, not 0, because the include is a child of the content layout at
        // slot 1; its app_toolbar binding fills slot 2.
        sIncludes.setIncludes(
                1,
                new String[]{"app_toolbar"},
                new int[]{2},
                new int[]{R.layout.app_toolbar});
        // The mapped ids start at slot 3, since slots 0 to 2 are the root, the content layout and
        // the toolbar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_validateSuccess, 3);
        sViewsWithIds.put(R.id.image_logo, 4);
        sViewsWithIds.put(R.id.tv_grapCode, 5);
        sViewsWithIds.put(R.id.tv_acceptDeedLine, 6);
        sViewsWithIds.put(R.id.tv_nickName, 7);
        sViewsWithIds.put(R.id.tv_phone, 8);
        sViewsWithIds.put(R.id.tv_goodsName, 9);
        sViewsWithIds.put(R.id.tv_day, 10);
        sViewsWithIds.put(R.id.tv_time, 11);
        sViewsWithIds.put(R.id.tv_status, 12);
        sViewsWithIds.put(R.id.img_validateresult, 13);
        sViewsWithIds.put(R.id.tv_validateresult, 14);
    }
}

/*
 * Gives typed references to the views of a login form: account and password fields, an avatar, a
 * "forgot" text, a button and a scroll container, plus an included toolbar binding. bind rejects a
 * root with the wrong tag, and the constructor resolves all nine slots in one pass. The
 * constructor ends with invalidateAll, so a rebind is already scheduled when construction returns.
 * Rebind passes only reset this object's flag and run the toolbar's bindings, since no variable or
 * observed field is accepted here.
 */
package com.tn.omg.merchant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tn.omg.merchant.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentLoginBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;
    public final CircleImageView avatarImage;
    public final Button button;
    public final EditText passwordEdit;
    public final EditText accountEdit;
    public final AppToolbarBinding appToolbar;
    public final NestedScrollView loginForm;
    private final CoordinatorLayout coordinatorLayout;
    private final LinearLayout linearLayout;
    public final TextView forgotText;

    static {
        // Nine slots: 0 is the root CoordinatorLayout, 1 the LinearLayout that contains the
        // include, 2 the toolbar binding, and 3 to 8 the views listed below in the order of their
        // ids. For example, R.id.et_account goes to slot 5 and becomes accountEdit.
        includes = new ViewDataBinding.IncludedLayouts(9);
        includes.setIncludes(1, new String[]{"app_toolbar"}, new int[]{2}, new int[]{R.layout.app_toolbar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.login_form, 3);
        viewsWithIds.put(R.id.avator_img, 4);
        viewsWithIds.put(R.id.et_account, 5);
        viewsWithIds.put(R.id.ec_password, 6);
        viewsWithIds.put(R.id.tv_forgot, 7);
        viewsWithIds.put(R.id.button, 8);
    }

    public FragmentLoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewsWithIds);
        this.avatarImage = (CircleImageView) bindings[4];
        this.button = (Button) bindings[8];
        this.passwordEdit = (EditText) bindings[6];
        this.accountEdit = (EditText) bindings[5];
        this.appToolbar = (AppToolbarBinding) bindings[2];
        // Registers the toolbar binding as a child of this one, so that it belongs to this
        // screen's binding rather than standing alone.
        setContainedBinding(this.appToolbar);
        this.loginForm = (NestedScrollView) bindings[3];
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.linearLayout = (LinearLayout) bindings[1];
        this.linearLayout.setTag(null);
        this.forgotText = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentLoginBinding bind(View view,DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag. A view from any other layout, or one with
        // no tag, is rejected with a RuntimeException before any cast in the constructor could
        // fail.
        if (!"layout/fragment_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLoginBinding(bindingComponent, view);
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
            this.dirtyFlags = 2;
        }
        // Invalidating the toolbar as well means a full refresh of this screen also rebinds the
        // included toolbar on the next pass.
        this.appToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

/*
 * Binds the fragment_check_phone layout, in which the root wraps a LinearLayout that holds an
 * included app_toolbar and five id-bearing views. The constructor resolves all of them into
 * fields, links the toolbar as a contained binding, and calls invalidateAll. mDirtyFlags, guarded
 * by the instance lock, is the shared state, and each lifecycle call is passed on to the toolbar.
 */
package com.tn.omg.merchant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tn.omg.merchant.R;

public class FragmentCheckPhoneBinding extends android.databinding.ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The include's parent is slot 1, the LinearLayout under the root, not the root itself. The
    // toolbar therefore lands in slot 2 and the id-bearing views start at 3.
    sIncludes.setIncludes(1,
        new String[] {"app_toolbar"},
        new int[] {2},
        new int[] {R.layout.app_toolbar});
    // For example, R.id.btn_code maps to slot 4, which is read as codeButton.
    sViewsWithIds.put(R.id.et_account, 3);
    sViewsWithIds.put(R.id.btn_code, 4);
    sViewsWithIds.put(R.id.et_code, 5);
    sViewsWithIds.put(R.id.text, 6);
    sViewsWithIds.put(R.id.btn_next, 7);
  }
  // views
  public final Button codeButton;
  public final Button nextButton;
  public final EditText accountEditText;
  public final EditText codeEditText;
  public final TextView hintView;
  public final AppToolbarBinding toolbar;
  private final CoordinatorLayout coordinatorLayout;
  private final LinearLayout containerLayout;

  public FragmentCheckPhoneBinding(DataBindingComponent bindingComponent, View root) {
    // The 1 is the local field count that the base class is given.
    super(bindingComponent, root, 1);
    // 8 is one past the highest slot, 7, and matches IncludedLayouts(8).
    final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    this.codeButton = (Button) bindings[4];
    this.nextButton = (Button) bindings[7];
    this.accountEditText = (EditText) bindings[3];
    this.codeEditText = (EditText) bindings[5];
    this.toolbar = (AppToolbarBinding) bindings[2];
    // Registers this binding as the toolbar binding's container.
    setContainedBinding(this.toolbar);
    this.coordinatorLayout = (CoordinatorLayout) bindings[0];
    // Clears the root's plain tag, the one bind() checks.
    this.coordinatorLayout.setTag(null);
    this.containerLayout = (LinearLayout) bindings[1];
    // The container's tag is cleared as the root's is. It carries no binding of its own, only the
    // include.
    this.containerLayout.setTag(null);
    this.hintView = (TextView) bindings[6];
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only bit set. Any nonzero value reads as pending.
        mDirtyFlags = 0x2L;
    }
    // Marks the included toolbar dirty along with this binding.
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending toolbar work also counts as pending here.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  public static FragmentCheckPhoneBinding bind(View view, DataBindingComponent bindingComponent) {
    // Throws for a view whose tag is anything but "layout/fragment_check_phone_0", including null.
    if (!"layout/fragment_check_phone_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentCheckPhoneBinding(bindingComponent, view);
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are taken and reset inside the lock, so a concurrent invalidate is not lost.
      mDirtyFlags = 0;
    }
    // Runs the contained toolbar binding in this pass.
    executeBindingsOn(toolbar);
  }
  /**
   * Starts at all ones and becomes 0x2 during construction.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}

/*
 * Holds a reset-password form: a CoordinatorLayout root, a content LinearLayout holding an
 * included app toolbar, two EditTexts and a Button. sIncludes makes mapBindings build an
 * AppToolbarBinding for the include, and the constructor links that as a contained binding.
 * Pending checks, invalidation and execution each cover this binding's dirty flag and then the
 * toolbar's.
 */
package com.tn.omg.merchant.databinding;

import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tn.omg.merchant.R;

public class UpdatePassForgotBinding extends android.databinding.ViewDataBinding {
  /**
   * One entry for each of the 6 binding slots, with the include described in the static block.
   */
  private static final IncludedLayouts sIncludes = new IncludedLayouts(6);
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public final Button button;
  public final EditText etPassNew;
  public final EditText etPassSure;
  public final AppToolbarBinding toolbar;
  private final CoordinatorLayout rootLayout;
  private final LinearLayout contentLayout;
  private long mDirtyFlags = -1L;

  static {
    // Slot 2 here must match the AppToolbarBinding cast below, and new IncludedLayouts(6)
    // matches the 6 slots.
    sIncludes.setIncludes(1, new String[]{"app_toolbar"}, new int[]{2}, new int[]{R.layout.app_toolbar});
    // Id slots 3 to 5 follow the root (0), contentLayout (1) and the toolbar include (2).
    sViewsWithIds.put(R.id.et_pass_new, 3);
    sViewsWithIds.put(R.id.et_pass_sure, 4);
    sViewsWithIds.put(R.id.button, 5);
  }
  public UpdatePassForgotBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    // Passes 1 as the local field count, while onFieldChange reports no change for any field id.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.button = (Button) bindings[5];
    this.etPassNew = (EditText) bindings[3];
    this.etPassSure = (EditText) bindings[4];
    this.toolbar = (AppToolbarBinding) bindings[2];
    // Makes this binding the toolbar's container, so the toolbar's rebind requests go through this
    // binding.
    setContainedBinding(this.toolbar);
    this.rootLayout = (CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentLayout = (LinearLayout) bindings[1];
    // contentLayout is found as the include's parent in slot 1, not through an id, and its tag is
    // cleared like the root's.
    this.contentLayout.setTag(null);
    setRootTag(root);
    // Must come after the toolbar is set, since invalidateAll() forwards to
    // toolbar.invalidateAll().
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Reached only when the local flag is clear; a pending toolbar keeps the form pending.
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  // Marks this binding and the included toolbar dirty, then requests a rebind.
  public void invalidateAll() {
    synchronized (this) {
        // Uses 0x2 here versus 0x1 in bindings without an include. Any nonzero value keeps
        // hasPendingBindings() true.
        mDirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Runs the toolbar's pending bindings within this pass, after the local flag is reset.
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

  public static UpdatePassForgotBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
      // Throws on a null or different tag.
      if (!"layout/fragment_update_pass_forgot_0".equals(view.getTag())) {
          throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
      }
      return new UpdatePassForgotBinding(bindingComponent, view);
  }
}

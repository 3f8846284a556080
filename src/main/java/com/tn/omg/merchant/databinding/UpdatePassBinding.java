/*
 * Holds a password-change form: a CoordinatorLayout root, a content LinearLayout holding an
 * included app toolbar, three EditTexts, a TextView and a Button. sIncludes builds an
 * AppToolbarBinding for the include, and the constructor links it as a contained binding.
 * hasPendingBindings, invalidateAll and executeBindings first handle this binding's flag and then
 * the toolbar's, so the two stay in step.
 */
package com.tn.omg.merchant.databinding;

import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tn.omg.merchant.R;

public class UpdatePassBinding extends android.databinding.ViewDataBinding {
  /**
   * Each slot of the 8 holds either a view or the toolbar binding.
   */
  private static final IncludedLayouts sIncludes = new IncludedLayouts(8);
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public final Button button;
  public final EditText etPassNew;
  public final EditText etPassOld;
  public final EditText etPassSure;
  public final AppToolbarBinding toolbar;
  private final CoordinatorLayout rootLayout;
  private final LinearLayout contentLayout;
  public final TextView tvGoto;
  private long mDirtyFlags = -1L;

  static {
    // The include's slot, 2, must match the AppToolbarBinding cast in the constructor, and the 8
    // in new IncludedLayouts(8) matches the slot count.
    sIncludes.setIncludes(1, new String[]{"app_toolbar"}, new int[]{2}, new int[]{R.layout.app_toolbar});
    // The ids take slots 3 to 7, after the root (0), contentLayout (1) and the toolbar include
    // (2).
    sViewsWithIds.put(R.id.et_pass_old, 3);
    sViewsWithIds.put(R.id.et_pass_new, 4);
    sViewsWithIds.put(R.id.et_pass_sure, 5);
    sViewsWithIds.put(R.id.tv_goto, 6);
    sViewsWithIds.put(R.id.button, 7);
  }
  public UpdatePassBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    // Passes 1 as the local field count, while onFieldChange reports no change for any field id.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    this.button = (Button) bindings[7];
    this.etPassNew = (EditText) bindings[4];
    this.etPassOld = (EditText) bindings[3];
    this.etPassSure = (EditText) bindings[5];
    this.toolbar = (AppToolbarBinding) bindings[2];
    // Registers this binding as the toolbar's container, so the toolbar's rebind requests are
    // routed through it.
    setContainedBinding(this.toolbar);
    this.rootLayout = (CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentLayout = (LinearLayout) bindings[1];
    // contentLayout has no id entry; it reaches slot 1 as the include's parent, and its tag is
    // cleared like the root's.
    this.contentLayout.setTag(null);
    this.tvGoto = (TextView) bindings[6];
    setRootTag(root);
    // Must follow the toolbar assignment, because invalidateAll() calls toolbar.invalidateAll()
    // and would fail on a null field.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Checked only when this binding's own flag is clear; a pending toolbar still makes the form
    // pending.
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  // Marks this binding and the included toolbar dirty, then requests a rebind.
  public void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x2L;
    }
    // Marks the toolbar dirty too, so one invalidateAll() on the form refreshes both bindings.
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
    // Runs the toolbar's pending bindings as part of this pass, after the local flag is cleared.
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

  public static UpdatePassBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
      // A null or other tag throws a RuntimeException.
      if (!"layout/fragment_update_pass_0".equals(view.getTag())) {
          throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
      }
      return new UpdatePassBinding(bindingComponent, view);
  }
}

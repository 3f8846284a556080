/*
 * Holds a CoordinatorLayout layout with three Buttons and an EditText, found by id and exposed as
 * fields. The four ids take slots 1 to 4 in a 5-slot array, and the constructor casts each slot
 * and then marks the binding dirty. Only the dirty flag changes over the binding's life:
 * invalidateAll() sets it and executeBindings() clears it.
 */
package com.tn.omg.merchant.databinding;

import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.tn.omg.merchant.R;

public class TestFragmentBinding extends android.databinding.ViewDataBinding {
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public final Button btnRead;
  public final Button buttonSend;
  public final Button buttonSend2;
  public final EditText editText;
  /**
   * Private; callers use the binding's root view instead.
   */
  private final CoordinatorLayout rootLayout;
  /**
   * Starts with all bits set, so the binding is pending as soon as it is built.
   */
  private long mDirtyFlags = -1L;

  static {
      // Slot numbers drive the constructor's casts; for example, btn_read in slot 4 becomes
      // btnRead, and editText in slot 3 becomes editText.
      sViewsWithIds.put(R.id.buttonSend, 1);
      sViewsWithIds.put(R.id.buttonSend2, 2);
      sViewsWithIds.put(R.id.editText, 3);
      sViewsWithIds.put(R.id.btn_read, 4);
  }
  public TestFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // 5 slots: the root in slot 0 plus the four ids.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.btnRead = (Button) bindings[4];
    this.buttonSend = (Button) bindings[1];
    this.buttonSend2 = (Button) bindings[2];
    this.editText = (EditText) bindings[3];
    this.rootLayout = (CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Called after every assignment, so the first rebind sees all fields set.
    invalidateAll();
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

  // Marks this binding dirty and requests a rebind.
  public void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Once cleared, hasPendingBindings() returns false until invalidateAll() runs again.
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

  public static TestFragmentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
      // Throws on any other tag, null included.
      if (!"layout/fragment_test_0".equals(view.getTag())) {
          throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
      }
      return new TestFragmentBinding(bindingComponent, view);
  }
}

/*
 * Binds the dialog_bankcardsure layout by resolving the root and five id-bearing views into typed
 * fields once, in the constructor. The layout declares no variables and no observed fields, so
 * mDirtyFlags is the only state: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it, each under the instance lock.
 */
package com.tn.omg.merchant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tn.omg.merchant.R;

public class DialogBankcardsureBinding extends android.databinding.ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_name, 1);
    sViewsWithIds.put(R.id.tv_bank, 2);
    sViewsWithIds.put(R.id.tv_no, 3);
    sViewsWithIds.put(R.id.btn_cancle, 4);
    sViewsWithIds.put(R.id.btn_submit, 5);
  }
  // views
  public final Button cancelButton;
  public final TextView bankView;
  public final Button submitButton;
  public final TextView noView;
  public final TextView nameView;
  private final LinearLayout rootLayout;

  public DialogBankcardsureBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // The size 6 is one past the highest slot, 5. A slot whose id is not found in the inflated
    // tree stays null, the array's default.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.cancelButton = (Button) bindings[4];
    this.bankView = (TextView) bindings[2];
    this.submitButton = (Button) bindings[5];
    this.noView = (TextView) bindings[3];
    this.nameView = (TextView) bindings[1];
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the tag on the slot-0 view; if that view is the one passed to bind(), a second bind()
    // on it fails the tag check.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is this binding's single dirty bit, so hasPendingBindings reports true until
        // executeBindings clears it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public static DialogBankcardsureBinding bind(View view, DataBindingComponent bindingComponent) {
    // The check compares the root's plain tag with the layout's tag string. A view with no tag
    // also fails, and the message then ends in "null".
    if (!"layout/dialog_bankcardsure_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new DialogBankcardsureBinding(bindingComponent, view);
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  /**
   * Starts as all ones (-1 as a long), but the constructor's invalidateAll replaces it with 0x1
   * before construction ends.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No layout variables exist, so every variableId is refused with false.
    return false;
  }
}

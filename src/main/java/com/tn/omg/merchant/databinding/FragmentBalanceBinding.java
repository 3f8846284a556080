/*
 * Binds the fragment_balance layout, whose root holds an included app_toolbar layout and thirteen
 * id-bearing views that are exposed as typed fields. The constructor maps the view tree once,
 * links the toolbar's own binding as a contained child, and marks everything dirty. invalidateAll,
 * hasPendingBindings and executeBindings each act first on this binding's mDirtyFlags and then on
 * the toolbar binding, so the two stay in step. executeBindings writes nothing to this layout's
 * own views, because no variables are declared.
 */
package com.tn.omg.merchant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tn.omg.merchant.R;

public class FragmentBalanceBinding extends android.databinding.ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(15);
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The include sits in slot 0, the root. Its one entry, app_toolbar, takes slot 1 and is
    // inflated from R.layout.app_toolbar, which is why bindings[1] is cast to AppToolbarBinding
    // rather than to a View.
    sIncludes.setIncludes(0,
        new String[] {"app_toolbar"},
        new int[] {1},
        new int[] {R.layout.app_toolbar});
    // Ids take slots 2 to 14 in order. For example, R.id.tv_balance gets slot 8, which the
    // constructor reads as balanceView.
    sViewsWithIds.put(R.id.ll_todayIncome, 2);
    sViewsWithIds.put(R.id.textView, 3);
    sViewsWithIds.put(R.id.imageView1, 4);
    sViewsWithIds.put(R.id.tv_income, 5);
    sViewsWithIds.put(R.id.textView2, 6);
    sViewsWithIds.put(R.id.imageView2, 7);
    sViewsWithIds.put(R.id.tv_balance, 8);
    sViewsWithIds.put(R.id.home_ll_drawrecord, 9);
    sViewsWithIds.put(R.id.tv_time, 10);
    sViewsWithIds.put(R.id.home_ll_drawmoney, 11);
    sViewsWithIds.put(R.id.home_ll_bank, 12);
    sViewsWithIds.put(R.id.tv_bank, 13);
    sViewsWithIds.put(R.id.home_ll_payway, 14);
  }
  // views
  public final RelativeLayout bankLayout;
  public final RelativeLayout drawMoneyLayout;
  public final RelativeLayout drawRecordLayout;
  public final RelativeLayout payWayLayout;
  public final ImageView incomeIcon;
  public final ImageView balanceIcon;
  public final TextView titleView;
  public final RelativeLayout todayIncomeLayout;
  public final TextView balanceTitleView;
  public final TextView balanceView;
  public final TextView bankView;
  public final TextView incomeView;
  public final TextView timeView;
  public final AppToolbarBinding toolbar;
  public final CoordinatorLayout coordinatorLayout;

  public FragmentBalanceBinding(DataBindingComponent bindingComponent, View root) {
    // The last argument is the number of local observable fields the base class tracks for this
    // binding.
    super(bindingComponent, root, 1);
    // 15 must equal the size given to IncludedLayouts(15) and be one past the highest slot, 14.
    // Change all of them together.
    final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
    this.bankLayout = (RelativeLayout) bindings[12];
    this.drawMoneyLayout = (RelativeLayout) bindings[11];
    this.drawRecordLayout = (RelativeLayout) bindings[9];
    this.payWayLayout = (RelativeLayout) bindings[14];
    this.incomeIcon = (ImageView) bindings[4];
    this.balanceIcon = (ImageView) bindings[7];
    this.titleView = (TextView) bindings[3];
    this.todayIncomeLayout = (RelativeLayout) bindings[2];
    this.balanceTitleView = (TextView) bindings[6];
    this.balanceView = (TextView) bindings[8];
    this.bankView = (TextView) bindings[13];
    this.incomeView = (TextView) bindings[5];
    this.timeView = (TextView) bindings[10];
    this.toolbar = (AppToolbarBinding) bindings[1];
    // Registers this binding as the toolbar binding's container, so a rebind that the toolbar
    // requests is routed through this one.
    setContainedBinding(this.toolbar);
    this.coordinatorLayout = (CoordinatorLayout) bindings[0];
    // Clears the root's plain tag, which is the value bind() compares against
    // "layout/fragment_balance_0".
    this.coordinatorLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the dirty bit this binding sets. Any nonzero value makes hasPendingBindings
        // return true.
        mDirtyFlags = 0x2L;
    }
    // Cascades to the included binding so that a full invalidate also marks the toolbar's views
    // dirty.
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
    // Pending work in the toolbar counts as pending here, even when this binding's own flags are
    // zero.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  public static FragmentBalanceBinding bind(View view, DataBindingComponent bindingComponent) {
    // Rejects any view that was not inflated from fragment_balance, including one with a null tag,
    // with a RuntimeException that shows the tag it found.
    if (!"layout/fragment_balance_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentBalanceBinding(bindingComponent, view);
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Runs the toolbar binding's pending work in the same pass, after this binding's flags have
    // been cleared.
    executeBindingsOn(toolbar);
  }
  /**
   * The all-ones start value lasts only until the constructor's invalidateAll sets it to 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No layout variables are declared, so every id returns false.
    return false;
  }
}

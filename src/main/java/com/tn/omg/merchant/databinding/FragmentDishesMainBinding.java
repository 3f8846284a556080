/*
 * Binds the fragment_dishes_main layout. It maps the same nine view ids as
 * FragmentClassifyBinding, each one slot lower because the app_toolbar include sits directly in
 * the root rather than inside a container. The constructor fills the typed fields, links the
 * toolbar as a contained binding, and calls invalidateAll. mDirtyFlags, guarded by the instance
 * lock, is the only state, and every lifecycle call is forwarded to the toolbar.
 */
package com.tn.omg.merchant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.view.PinnedHeaderListView;

public class FragmentDishesMainBinding extends android.databinding.ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The include's parent is slot 0, the root, so the toolbar takes slot 1.
    sIncludes.setIncludes(0,
        new String[] {"app_toolbar"},
        new int[] {1},
        new int[] {R.layout.app_toolbar});
    // Ids fill slots 2 to 10. For example, R.id.noData gets 2 here, one lower than its slot 3 in
    // the classify layout.
    sViewsWithIds.put(R.id.noData, 2);
    sViewsWithIds.put(R.id.mainlist, 3);
    sViewsWithIds.put(R.id.ll_addType, 4);
    sViewsWithIds.put(R.id.tv_menu_type, 5);
    sViewsWithIds.put(R.id.classify_morelist, 6);
    sViewsWithIds.put(R.id.disount_root, 7);
    sViewsWithIds.put(R.id.tv_manager_type, 8);
    sViewsWithIds.put(R.id.tv_manager_menu, 9);
    sViewsWithIds.put(R.id.tv_addmenu, 10);
  }
  // views
  public final LinearLayout addTypeLayout;
  public final PinnedHeaderListView classifyMoreList;
  public final RelativeLayout discountRootLayout;
  public final ListView mainList;
  public final TextView noDataView;
  public final TextView addMenuView;
  public final TextView managerMenuView;
  public final AppToolbarBinding toolbar;
  public final TextView managerTypeView;
  public final TextView menuTypeView;
  private final CoordinatorLayout coordinatorLayout;

  public FragmentDishesMainBinding(DataBindingComponent bindingComponent, View root) {
    // The 1 is the local field count that is passed to the base class.
    super(bindingComponent, root, 1);
    // 11 is one past the highest slot, 10, and matches IncludedLayouts(11).
    final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
    this.addTypeLayout = (LinearLayout) bindings[4];
    // The cast requires the layout's classify_morelist view to be the project's
    // PinnedHeaderListView.
    this.classifyMoreList = (PinnedHeaderListView) bindings[6];
    this.discountRootLayout = (RelativeLayout) bindings[7];
    this.mainList = (ListView) bindings[3];
    this.noDataView = (TextView) bindings[2];
    this.addMenuView = (TextView) bindings[10];
    this.managerMenuView = (TextView) bindings[9];
    this.toolbar = (AppToolbarBinding) bindings[1];
    // Registers this binding as the toolbar binding's container.
    setContainedBinding(this.toolbar);
    this.managerTypeView = (TextView) bindings[8];
    this.menuTypeView = (TextView) bindings[5];
    this.coordinatorLayout = (CoordinatorLayout) bindings[0];
    // Clears the root's plain tag, the same one bind() compares with
    // "layout/fragment_dishes_main_0".
    this.coordinatorLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // Sets the single dirty bit, 0x2, so hasPendingBindings reports true until the next pass.
        mDirtyFlags = 0x2L;
    }
    // Propagates the invalidation to the toolbar binding.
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
    // Pending toolbar work also counts as pending for this binding.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  public static FragmentDishesMainBinding bind(View view, DataBindingComponent bindingComponent) {
    // A view tagged for any other layout, or with no tag at all, throws a RuntimeException.
    if (!"layout/fragment_dishes_main_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentDishesMainBinding(bindingComponent, view);
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Zeroing the flags inside the lock keeps a concurrent invalidateAll from being lost.
      mDirtyFlags = 0;
    }
    // Runs the toolbar binding in this pass.
    executeBindingsOn(toolbar);
  }
  /**
   * This all-ones start value becomes 0x2 when the constructor calls invalidateAll.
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

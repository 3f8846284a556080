/*
 * Binds the fragment_dishes_offshelf_list layout. An included app_toolbar sits in the root
 * alongside a SwipeRefreshLayout, the project's AutoLoadRecyclerView, a CheckBox, two layouts and
 * three TextViews, eight ids in all. The constructor casts each mapped slot to its field, links
 * the toolbar as a contained binding, and calls invalidateAll. mDirtyFlags is guarded by the
 * instance lock, and each invalidate, pending check and execute call also acts on the toolbar
 * binding.
 */
package com.tn.omg.merchant.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tn.omg.merchant.R;
import com.tn.omg.merchant.app.view.AutoLoadRecyclerView;

public class FragmentDishesOffshelfListBinding extends android.databinding.ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The include's parent is slot 0, the root, so the toolbar fills slot 1.
    sIncludes.setIncludes(0,
        new String[] {"app_toolbar"},
        new int[] {1},
        new int[] {R.layout.app_toolbar});
    // Ids map to slots 2 to 9. For example, R.id.checkbox1 maps to 6, which becomes checkBox, and
    // R.id.tv_up maps to 9, which becomes upView.
    sViewsWithIds.put(R.id.swipeRefreshLayout, 2);
    sViewsWithIds.put(R.id.recyclerView, 3);
    sViewsWithIds.put(R.id.ll_save1, 4);
    sViewsWithIds.put(R.id.ll_check_layout, 5);
    sViewsWithIds.put(R.id.checkbox1, 6);
    sViewsWithIds.put(R.id.tv_all, 7);
    sViewsWithIds.put(R.id.tv_delete, 8);
    sViewsWithIds.put(R.id.tv_up, 9);
  }
  // views
  public final CheckBox checkBox;
  public final LinearLayout checkLayout;
  public final RelativeLayout saveLayout;
  public final TextView allView;
  public final TextView deleteView;
  public final TextView upView;
  public final AppToolbarBinding toolbar;
  private final CoordinatorLayout coordinatorLayout;
  /**
   * This field is typed as the project's AutoLoadRecyclerView, so the cast of slot 3 fails if the
   * layout uses a plain RecyclerView there.
   */
  public final AutoLoadRecyclerView recyclerView;
  public final SwipeRefreshLayout swipeRefreshLayout;

  public FragmentDishesOffshelfListBinding(DataBindingComponent bindingComponent, View root) {
    // The 1 is the local field count that is handed to the base class.
    super(bindingComponent, root, 1);
    // 10 is one past the highest slot, 9, and matches IncludedLayouts(10).
    final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
    this.checkBox = (CheckBox) bindings[6];
    // The toolbar is assigned and passed to setContainedBinding early. It only needs to happen
    // before invalidateAll, which calls toolbar.invalidateAll.
    this.toolbar = (AppToolbarBinding) bindings[1];
    setContainedBinding(this.toolbar);
    this.checkLayout = (LinearLayout) bindings[5];
    this.saveLayout = (RelativeLayout) bindings[4];
    this.coordinatorLayout = (CoordinatorLayout) bindings[0];
    // Clears the root's plain tag, the one bind() checks.
    this.coordinatorLayout.setTag(null);
    this.recyclerView = (AutoLoadRecyclerView) bindings[3];
    // Slot 2 is the SwipeRefreshLayout, mapped from R.id.swipeRefreshLayout.
    this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[2];
    this.allView = (TextView) bindings[7];
    this.deleteView = (TextView) bindings[8];
    this.upView = (TextView) bindings[9];
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only dirty bit this binding sets.
        mDirtyFlags = 0x2L;
    }
    // Marks the included toolbar dirty as well.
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
    // The result also covers pending work in the toolbar binding.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  public static FragmentDishesOffshelfListBinding bind(View view, DataBindingComponent bindingComponent) {
    // Throws unless the tag is exactly "layout/fragment_dishes_offshelf_list_0"; a null tag shows
    // up as "null" in the message.
    if (!"layout/fragment_dishes_offshelf_list_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentDishesOffshelfListBinding(bindingComponent, view);
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are taken and zeroed inside the lock that invalidateAll also uses.
      mDirtyFlags = 0;
    }
    // Runs the contained toolbar binding's pending work in this pass.
    executeBindingsOn(toolbar);
  }
  /**
   * Starts at all ones and is overwritten with 0x2 during construction.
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

/*
 * Concrete binding for activity_vip that maps its views and an included toolbar and binds no
 * values of its own. The adapter and vm setters only store their values and never touch
 * mDirtyFlags. No observable is registered, so each executeBindings pass just clears the flags and
 * runs the toolbar's bindings. Invalidation, pending-binding checks and the lifecycle owner are
 * all passed through to the toolbar.
 */
package city.foxshare.venus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.ListAdapter;

import city.foxshare.venus.R;
import city.foxshare.venus.ui.page.mine.MineViewModel;

public class ActivityVipBindingImpl extends ActivityVipBinding {

  @Nullable
  public static final IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Five slots: root 0, toolbar include 1, and refreshLayout, stateLayout and recyclerView at 2,
    // 3 and 4, found by their ids.
    sIncludes = new IncludedLayouts(5);
    sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {1}, new int[] {R.layout.layout_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.refreshLayout, 2);
    sViewsWithIds.put(R.id.stateLayout, 3);
    sViewsWithIds.put(R.id.recyclerView, 4);
  }

  // views
  @NonNull
  public final LinearLayout rootLayout;

  @Nullable
  public final city.foxshare.venus.databinding.LayoutToolbarBinding toolbar;

  /**
   * Starts with every bit set; invalidateAll in the constructor then leaves only 0x4.
   */
  public long mDirtyFlags = -1L;

  public ActivityVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 local fields since nothing is observed; the views go to the base in the order
    // refresh, recycler, state, which means slots 2, 4, 3.
    super(bindingComponent, root, 0
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (com.alipictures.statemanager.StateLayout) bindings[3]
        );
    this.toolbar = (city.foxshare.venus.databinding.LayoutToolbarBinding) bindings[1];
    setContainedBinding(this.toolbar);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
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
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Ids 8 and 1 select vm and adapter; any other id returns false.
      if (8 == variableId) {
        setVm((MineViewModel) variable);
    }
    else if (1 == variableId) {
        setAdapter((androidx.recyclerview.widget.ListAdapter) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setAdapter(@Nullable ListAdapter Adapter) {
    // Only stored: no dirty bit is set and no rebind is requested.
    this.adapter = Adapter;
  }

  @Override
  public void setVm(@Nullable MineViewModel Vm) {
    this.vm = Vm;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, since no observable was ever registered to call it.
    return false;
  }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared without being read, because no view in this binding depends on the flags.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
}

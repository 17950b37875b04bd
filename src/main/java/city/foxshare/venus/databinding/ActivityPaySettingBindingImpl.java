/*
 * Concrete pay-setting binding whose only bound content is the included toolbar layout.
 * Construction maps the root LinearLayout and the toolbar binding out of the view tree, and every
 * invalidate, pending check, lifecycle-owner change and bind pass is then forwarded to that
 * toolbar binding. vm and adapter are only stored, so changing them never marks anything dirty or
 * schedules a rebind. mDirtyFlags, read and written while holding the lock on this, is the state
 * that invalidateAll, hasPendingBindings and executeBindings share.
 */
package city.foxshare.venus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import city.foxshare.venus.R;
import city.foxshare.venus.ui.page.home.HomeViewModel;

public class ActivityPaySettingBindingImpl extends ActivityPaySettingBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Two binding slots: the toolbar include sits inside the view in slot 0 (the root), and its
    // binding is stored in slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
    // No views are looked up by id, so only the root and the include are mapped.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  public final android.widget.LinearLayout mboundView0;
  @Nullable
  public final city.foxshare.venus.databinding.LayoutToolbarBinding mboundView1;

  public ActivityPaySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root and returns an array of length 2, laid out as sIncludes describes.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ActivityPaySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the lookup tag on the root, which is bound only as a container.
    this.mboundView0.setTag(null);
    this.mboundView1 = (city.foxshare.venus.databinding.LayoutToolbarBinding) bindings[1];
    // Links the toolbar binding as a child of this one so that later passes can reach it.
    setContainedBinding(this.mboundView1);
    setRootTag(root);
    // Replaces the all-ones starting value of mDirtyFlags with the full-rebind flag and schedules
    // the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is the only flag this class ever sets.
        mDirtyFlags = 0x4L;
    }
    // The toolbar is invalidated as well, because this binding's own flag does not cover the
    // toolbar's content.
    mboundView1.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The binding reports pending work while the included toolbar still has some, even when its
    // own flags are clear.
    if (mboundView1.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only ids 8 and 1 are recognised; any other id returns false and leaves the binding
    // unchanged.
    if (8 == variableId) {
      setVm((HomeViewModel) variable);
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
  public void setVm(@Nullable HomeViewModel Vm) {
    // Stores the value only. It sets no dirty bit, sends no notifyPropertyChanged and requests no
    // rebind, and executeBindings never reads mVm.
    this.mVm = Vm;
  }
  @Override
  public void setAdapter(@Nullable androidx.recyclerview.widget.ListAdapter Adapter) {
    this.mAdapter = Adapter;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0, nothing is registered, so every change report is declined.
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner on to the included toolbar binding.
    mboundView1.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Flags are cleared before the child pass, so an invalidation that arrives during the pass
      // sets a fresh flag and is not lost.
      mDirtyFlags = 0;
    }
    // This binding has no expressions of its own; it only runs the toolbar's pending bindings.
    executeBindingsOn(mboundView1);
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}

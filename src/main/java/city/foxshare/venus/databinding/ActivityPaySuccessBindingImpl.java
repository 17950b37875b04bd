/*
 * Concrete pay-success binding that maps five slots from the view tree: the root LinearLayout, the
 * included toolbar binding and the three TextViews found by id. It binds no expressions of its
 * own, so vm is only stored, and executeBindings just clears mDirtyFlags and runs the toolbar's
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each also act on the toolbar,
 * which keeps the parent and the included layout in step.
 */
package city.foxshare.venus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import city.foxshare.venus.R;
import city.foxshare.venus.ui.page.home.HomeViewModel;

public class ActivityPaySuccessBindingImpl extends ActivityPaySuccessBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Five slots in all: the toolbar include goes into slot 1 under the root in slot 0, and the
    // three ids below fill slots 2 to 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
    sViewsWithIds = new SparseIntArray();
    // Each id maps to the array slot that the private constructor reads when it passes the
    // TextViews up.
    sViewsWithIds.put(R.id.textFirst, 2);
    sViewsWithIds.put(R.id.textSecond, 3);
    sViewsWithIds.put(R.id.textThird, 4);
  }
  // views
  @NonNull
  public final android.widget.LinearLayout mboundView0;
  @Nullable
  public final city.foxshare.venus.databinding.LayoutToolbarBinding mboundView1;

  public ActivityPaySuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns the slot array of length 5 that the private constructor indexes.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityPaySuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means nothing in this layout observes LiveData or observable
    // fields.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the lookup tag on the root, which is bound only as a container.
    this.mboundView0.setTag(null);
    this.mboundView1 = (city.foxshare.venus.databinding.LayoutToolbarBinding) bindings[1];
    // Makes the toolbar binding a child, so that rebinding reaches it.
    setContainedBinding(this.mboundView1);
    setRootTag(root);
    // Overwrites the all-ones initial dirty word with 0x2 and queues the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is the only flag this class ever sets.
        mDirtyFlags = 0x2L;
    }
    mboundView1.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // This check uses the same lock as invalidateAll and executeBindings.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (mboundView1.hasPendingBindings()) {
        // Pending work in the included toolbar also counts as pending here.
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 8 is accepted; this class has no adapter variable, so id 1 returns false here.
    if (8 == variableId) {
      setVm((HomeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable HomeViewModel Vm) {
    // Only stores the model; executeBindings never reads it, so no rebind is requested.
    this.mVm = Vm;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so every change report is declined.
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The same owner is handed to the included toolbar binding.
    mboundView1.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Flags are cleared before the child pass, so invalidations that arrive later are kept for
      // the next pass.
      mDirtyFlags = 0;
    }
    executeBindingsOn(mboundView1);
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}

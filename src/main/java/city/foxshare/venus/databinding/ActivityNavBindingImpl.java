/*
 * Concrete activity_nav binding whose only bound content is the included toolbar. The constructor
 * maps the view tree into a two-slot array, with the root at 0 and the toolbar include at 1. It
 * then registers the toolbar as a contained binding and calls invalidateAll to schedule the first
 * pass. Each executeBindings pass only clears this object's flags and rebinds the toolbar; no view
 * here reads the NavModel kept by setVm.
 */
package city.foxshare.venus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import city.foxshare.venus.R;

public class ActivityNavBindingImpl extends ActivityNavBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0, 
            new String[]{"layout_toolbar"},
            new int[]{1},
            new int[]{R.layout.layout_toolbar});
    // No view outside the include needs an id lookup, so no id-to-slot table is passed to
    // mapBindings.
    sViewsWithIds = null;
  }
  // views
  @Nullable
  public final LayoutToolbarBinding toolbarBinding;
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  public ActivityNavBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ActivityNavBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields: nothing in this layout observes LiveData, which is why onFieldChange
    // always returns false.
    super(bindingComponent, root, 0
      );
    this.toolbarBinding = (LayoutToolbarBinding) bindings[1];
    setContainedBinding(this.toolbarBinding);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2;
    }
    toolbarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending toolbar work also counts, so the answer covers the included layout as well as this
    // one.
    if (toolbarBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 8 is routed to setVm; any other id returns false and changes nothing.
    if (8 == variableId) {
      setVm((city.foxshare.venus.ui.page.nav.NavModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable city.foxshare.venus.ui.page.nav.NavModel Vm) {
    this.vm = Vm;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbarBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Flags are cleared under the lock before the toolbar runs, so a change arriving meanwhile
        // leaves the binding dirty for the next pass.
        mDirtyFlags = 0;
    }
    executeBindingsOn(toolbarBinding);
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds the activity_config_index layout. The static table maps each button id to a slot in the
 * array that mapBindings fills from the view tree, and the root LinearLayout takes slot 0. The
 * constructor passes slots 1 to 4 to the superclass button fields, tags the root and marks
 * everything dirty. Dirty flags are guarded by synchronized(this); invalidateAll sets them and
 * asks for a rebind, and executeBindings only clears them because vm feeds no view. setVariable
 * accepts only id 8, which is BR.vm.
 */
package city.foxshare.venus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import city.foxshare.venus.R;
import city.foxshare.venus.ui.page.config.ConfigViewModel;

/**
 * Concrete binding for activity_config_index: the four buttons are found by id, and vm is stored
 * without being bound to any view.
 */
public class ActivityConfigIndexBindingImpl extends ActivityConfigIndexBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each number is an index into the bindings array; slot 0 is left for the root, so the four
    // buttons fill slots 1 to 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.button_first, 1);
    sViewsWithIds.put(R.id.button_second, 2);
    sViewsWithIds.put(R.id.button_third, 3);
    sViewsWithIds.put(R.id.button_fourth, 4);
  }
  // views
  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public ActivityConfigIndexBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the array size: the root plus the four buttons.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityConfigIndexBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 local fields means no observable is watched, which is why onFieldChange returns false.
    super(bindingComponent, root, 0
        , (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[1]
        , (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[2]
        , (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[3]
        , (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clearing the root's layout tag here lets setRootTag replace it with this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2L is flag 1 in the mapping at the bottom, the entry with no variable; it keeps
        // hasPendingBindings true until executeBindings runs.
        mDirtyFlags = 0x2L;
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 8 is BR.vm. Any other id returns false, so the caller learns the variable does not belong to
    // this layout.
    if (8 == variableId) {
      setVm((ConfigViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable ConfigViewModel Vm) {
    // No flag is set and no rebind is requested, since no view reads vm.
    this.mVm = Vm;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Resetting the flags is the whole binding pass, because there are no expressions to
      // evaluate.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vm
      flag 1 (0x2L): null
  flag mapping end*/
}

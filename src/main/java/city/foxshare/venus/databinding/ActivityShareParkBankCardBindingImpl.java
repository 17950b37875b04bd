/*
 * Implements the bank-card binding. mapBindings fills seven slots: 0 is the root LinearLayout, 1
 * the included toolbar binding, 2 to 5 the four inputs and 6 the submit button. The toolbar
 * binding is registered as a contained child, and invalidation, pending checks, the lifecycle
 * owner and execution are all passed on to it. No expressions are bound, so executeBindings only
 * clears the dirty flag and runs the toolbar's bindings.
 */
package city.foxshare.venus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import city.foxshare.venus.R;
import city.foxshare.venus.ui.page.home.HomeViewModel;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;

public class ActivityShareParkBankCardBindingImpl extends ActivityShareParkBankCardBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // The include sits under the root (index 0), and its binding, inflated from layout_toolbar,
    // goes into slot 1.
    sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{R.layout.layout_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.first_input, 2);
    sViewsWithIds.put(R.id.second_input, 3);
    sViewsWithIds.put(R.id.third_input, 4);
    sViewsWithIds.put(R.id.fourth_input, 5);
    sViewsWithIds.put(R.id.submit_button, 6);
  }

  public long mDirtyFlags = -1L;

  @Nullable
  public final LayoutToolbarBinding toolbarLayout;

  @NonNull
  public final LinearLayout rootLayout;

  public ActivityShareParkBankCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityShareParkBankCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (QMUIAlphaButton) bindings[6]
        , (EditText) bindings[2]
        , (EditText) bindings[3]
        , (EditText) bindings[4]
        , (EditText) bindings[5]
        );
    this.toolbarLayout = (LayoutToolbarBinding) bindings[1];
    setContainedBinding(toolbarLayout);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Runs last, after toolbarLayout is set, because invalidateAll calls into it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 2;
    }
    // Invalidating the parent also invalidates the toolbar, so both are rebound together.
    toolbarLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Reports pending work if either this binding's flag or the toolbar's bindings are still
    // dirty.
    if (toolbarLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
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
    // Stores the model only. No dirty bit or notification is raised, and no binding here reads vm.
    this.vm = Vm;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so the included toolbar follows the same lifecycle.
    this.toolbarLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbarLayout);
  }
}

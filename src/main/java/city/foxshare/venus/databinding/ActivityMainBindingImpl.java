/*
 * Implements the main layout binding, which has no binding expressions. It maps the root layout
 * plus a ViewPager2 and a BottomNavigationView from two view ids, and it keeps a vm variable that
 * no view reads. Dirty flags still exist, so invalidateAll and hasPendingBindings behave as in
 * other bindings, but executeBindings only clears them.
 */
package city.foxshare.venus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import city.foxshare.venus.ui.page.login.LoginViewModel;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The two ids fill slots 1 and 2, which the constructor casts to ViewPager2 and
    // BottomNavigationView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131231311, 1);
    sViewsWithIds.put(2131231212, 2);
  }
  // dirty flags: 0x1 vm, 0x2 all
  public long mDirtyFlags = -1L;
  @NonNull
  public final LinearLayout rootLayout;

  public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0: nothing is observed, so onFieldChange always returns false.
    super(bindingComponent, root, 0
      , (BottomNavigationView) bindings[2]
      , (ViewPager2) bindings[1]
      );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2L;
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
    // Variable id 8 is the only one accepted; any other id returns false.
    if (8 == variableId) {
      setVm((LoginViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable LoginViewModel Vm) {
    // Stores the model without setting a flag or requesting a rebind.
    this.vm = Vm;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Clearing the flags under the lock is all that happens, since no view takes a bound value.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}

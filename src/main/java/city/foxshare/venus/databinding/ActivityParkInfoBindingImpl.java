/*
 * Concrete binding for the park info screen. Its constructor maps the inflated tree into a slot
 * array, passes five slots to the base as typed views, links the included toolbar binding, then
 * marks everything dirty. The only dynamic work goes to the toolbar: executeBindings clears the
 * single dirty bit and rebinds the toolbar. The vm variable is stored but drives no view update
 * here.
 */
package city.foxshare.venus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import city.foxshare.venus.R;
import city.foxshare.venus.ui.page.home.HomeViewModel;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;

public class ActivityParkInfoBindingImpl extends ActivityParkInfoBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Seven slots in total: 0 is the root layout, 1 is the included toolbar placed under slot 0,
    // and 2 to 6 are the views with ids listed below.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, 
        new String[] {"layout_toolbar"},
        new int[] {1},
        new int[] {R.layout.layout_toolbar});
    // Each entry maps a view id to its slot. The constructor casts by slot number, so a slot here
    // and its cast below must change together.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131231286, 2);
    sViewsWithIds.put(2131231284, 3);
    sViewsWithIds.put(2131231280, 4);
    sViewsWithIds.put(2131231291, 5);
    sViewsWithIds.put(2131231136, 6);
  }

  @NonNull
  public final LinearLayout rootLayout;

  @Nullable
  public final LayoutToolbarBinding toolbarBinding;

  /**
   * Starts with every bit set. The constructor's invalidateAll then replaces it with the single
   * full-rebind bit 2.
   */
  public long mDirtyFlags = -1L;

  public ActivityParkInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityParkInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields, so nothing here is observed. Slot order differs from parameter order: for
    // example, slot 6 becomes confirmButton and slot 2 becomes parkPriceText.
    super(bindingComponent, root, 0
        , (QMUIAlphaButton) bindings[6]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[5]
        );
    this.toolbarBinding = (LayoutToolbarBinding) bindings[1];
    // Makes this binding the toolbar's container, so the toolbar's rebind requests go through this
    // one.
    setContainedBinding(this.toolbarBinding);
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the tag that was used to find the root view during mapping.
    this.rootLayout.setTag(null);
    // Ties this binding to the root view so it can later be found from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2L;
    }
    // The toolbar is invalidated too, because it is only rebound through executeBindingsOn below.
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
    // After this binding's own flags were cleared to 0, a toolbar that is still dirty alone makes
    // the result true.
    if (toolbarBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 8 is the id of the "vm" variable
    if (8 == variableId) {
      setVm((HomeViewModel) variable);
    }
    else {
      // Unknown ids return false, which tells the caller this layout does not take that variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable HomeViewModel Vm) {
    // Only stores the reference. No dirty bit, notification or rebind follows, so getVm returns it
    // but no view is refreshed by it.
    this.mVm = Vm;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The toolbar binding receives the same lifecycle owner as this screen.
    toolbarBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // The bit is cleared under the lock before the toolbar is rebound, so an invalidation
      // arriving meanwhile sets a bit for another pass.
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbarBinding);
  }
}

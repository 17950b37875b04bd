/*
 * Concrete binding for the month-rent payment screen. Its constructor maps the inflated tree into
 * fourteen slots, passes twelve of them to the base as typed views, links the included toolbar and
 * requests a first bind. It observes nothing of its own, so each bind pass only clears its one
 * dirty bit and rebinds the toolbar. The view model set here is stored without triggering any
 * refresh.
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

public class ActivityParkMonthRentPayBindingImpl extends ActivityParkMonthRentPayBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slots: 0 is the root, 1 the included toolbar, and 2 to 13 the views with ids listed below.
    sIncludes = new ViewDataBinding.IncludedLayouts(14);
    sIncludes.setIncludes(0, 
        new String[] {"layout_toolbar"},
        new int[] {1},
        new int[] {R.layout.layout_toolbar});
    // Maps each view id to a slot. The constructor's casts depend on these slot numbers.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131231277, 2);
    sViewsWithIds.put(2131231286, 3);
    sViewsWithIds.put(2131231283, 4);
    sViewsWithIds.put(2131231260, 5);
    sViewsWithIds.put(2131231267, 6);
    sViewsWithIds.put(2131231301, 7);
    sViewsWithIds.put(2131231268, 8);
    sViewsWithIds.put(2131231266, 9);
    sViewsWithIds.put(2131231264, 10);
    sViewsWithIds.put(2131231263, 11);
    sViewsWithIds.put(2131231262, 12);
    sViewsWithIds.put(2131231136, 13);
  }

  @NonNull
  public final LinearLayout rootLayout;

  @Nullable
  public final LayoutToolbarBinding toolbarBinding;

  /**
   * Only bit 2 is ever set, by invalidateAll. The value -1 lasts only until the constructor calls
   * it.
   */
  public long mDirtyFlags = -1L;

  public ActivityParkMonthRentPayBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private ActivityParkMonthRentPayBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observed fields. Slots are not in parameter order: slot 13 becomes confirmButton, slot
    // 5 plateNumberText and slot 2 payableText.
    super(bindingComponent, root, 0
        , (QMUIAlphaButton) bindings[13]
        , (TextView) bindings[5]
        , (TextView) bindings[12]
        , (TextView) bindings[11]
        , (TextView) bindings[10]
        , (TextView) bindings[9]
        , (TextView) bindings[6]
        , (TextView) bindings[8]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[7]
        );
    this.toolbarBinding = (LayoutToolbarBinding) bindings[1];
    // Routes the toolbar's rebind requests through this binding.
    setContainedBinding(this.toolbarBinding);
    this.rootLayout = (LinearLayout) bindings[0];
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
    // Marks the toolbar too, because it is only rebound from this binding's executeBindings.
    toolbarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Reports pending work while either this binding or its toolbar still has dirty bits.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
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
      // Returns false for any id other than 8.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable HomeViewModel Vm) {
    // Keeps the reference only. No bit is set and no rebind is requested, so getVm returns it but
    // no view changes.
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
    // The toolbar binding gets the same lifecycle owner.
    toolbarBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clears the bit before rebinding the toolbar, so an invalidation arriving meanwhile sets a
      // bit for another pass.
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbarBinding);
  }
}

/*
 * Generated binding implementation that maps the inflated layout's views into fields, records what
 * changed in a bit mask of dirty flags, and in executeBindings recomputes the name and time texts
 * from the view model's park item LiveData. Setters and LiveData change callbacks set bits and
 * request a rebind. executeBindings snapshots and clears the mask under the object lock, then runs
 * only the branches whose bits are set. Button clicks go through ViewClickListener back to
 * _internalCallbackOnClick, which forwards to the click handler when one is set.
 */
package city.foxshare.venus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import city.foxshare.venus.R;
import city.foxshare.venus.data.bean.ParkItemInfo;
import city.foxshare.venus.ui.page.nav.NavParkItemActivity;
import city.foxshare.venus.ui.state.NavViewModel;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;

import unnamed.ViewClickListener;

public class ActivityNavItemBindingImpl extends ActivityNavItemBinding implements ViewClickListener.ClickCallback {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views that have ids but no bound expressions get fixed slots in the bindings array:
    // toolbarLayout at 5 and ad at 6, after the bound views in slots 0 to 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbarLayout, 5);
    sViewsWithIds.put(R.id.ad, 6);
  }

  // views
  @NonNull
  public final CoordinatorLayout mboundView0;
  @NonNull
  public final FrameLayout mboundView1;
  // listeners
  @Nullable
  public final View.OnClickListener mCallback1;

  public ActivityNavItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root and fills a 7-slot array, one slot per view this binding knows
    // about.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public ActivityNavItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 1 is the single observed LiveData, parkItem, watched as local field
    // 0; each cast must match its slot, e.g. slot 4 is the action button.
    super(bindingComponent, root, 1
        , (QMUIAlphaButton) bindings[4]
        , (RelativeLayout) bindings[6]
        , (Toolbar) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    // Clearing the tags removes the markers mapBindings used to locate these views.
    this.actionButton.setTag(null);
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (FrameLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.nameText.setTag(null);
    this.timeText.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new ViewClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the invalidate-all bit; it triggers the listener assignment and, being part of
        // mask 0xb, the text recomputation too.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero mask counts as pending, including the all-ones value the field starts with.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 5 and 3 are the generated ids for viewModel and clickHandler; any other id returns false
    // so the caller knows it was not consumed.
    if (5 == variableId) {
      setViewModel((NavViewModel) variable);
    }
    else if (3 == variableId) {
      setClickHandler((NavParkItemActivity.PhoneBindAction) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable NavViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 is inside mask 0xb, so a new view model re-registers the LiveData and recomputes
      // both texts.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  public void setClickHandler(@Nullable NavParkItemActivity.PhoneBindAction ClickHandler) {
    this.mClickHandler = ClickHandler;
    synchronized(this) {
      // Bit 0x4 is not tested in executeBindings; the click callback reads mClickHandler at click
      // time, so no rebind step depends on it.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the parkItem LiveData registered in executeBindings; any other id
        // returns false, meaning no rebind is needed.
        return onChangeViewModelParkItem((MutableLiveData<ParkItemInfo>) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeViewModelParkItem(MutableLiveData<ParkItemInfo> ViewModelParkItem, int fieldId) {
    // Field id 0 is a change to the whole value; setting 0x1 makes the next pass reread the park
    // item.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and reset under the lock so changes that arrive during binding set fresh bits and
    // schedule another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LiveData<ParkItemInfo> viewModelParkItem = null;
    boolean startPeriodIsNull = false;
    ParkItemInfo viewModelParkItemGetValue = null;
    String viewModelParkItemGetValueName = null;
    String viewModelParkItemGetValueStartPeriod = null;
    String viewModelParkItemGetValueParkName = null;
    String viewModelParkItemGetValueEndPeriod = null;
    String format = null;
    String periodText = null;
    String timeTextValue = null;
    NavViewModel viewModel = mViewModel;

    // 0xb is 0x1, 0x2 and 0x8 combined: park item changed, view model changed, or invalidate all.
    if ((dirtyFlags & 0xbL) != 0) {

          if (viewModel != null) {
            // read viewModel.parkItem
            viewModelParkItem = viewModel.getParkItem();
          }
          // Slot 0 is registered again on every such pass, so it always tracks the current view
          // model's LiveData, including when that is null.
          updateLiveDataRegistration(0, viewModelParkItem);


          if (viewModelParkItem != null) {
            // read viewModel.parkItem.getValue()
            viewModelParkItemGetValue = viewModelParkItem.getValue();
          }


          if (viewModelParkItemGetValue != null) {
            // read viewModel.parkItem.getValue().name
            viewModelParkItemGetValueName = viewModelParkItemGetValue.getName();
            // read viewModel.parkItem.getValue().startPeriod
            viewModelParkItemGetValueStartPeriod = viewModelParkItemGetValue.getStartPeriod();
            // read viewModel.parkItem.getValue().parkName
            viewModelParkItemGetValueParkName = viewModelParkItemGetValue.getParkName();
          }


          // read viewModel.parkItem.getValue().startPeriod == null
          startPeriodIsNull = (viewModelParkItemGetValueStartPeriod) == (null);

          // Null parts become empty strings. For example, parkName "North" and name "Gate A" give
          // "NorthGate A", and both null give "".
          format = (viewModelParkItemGetValueParkName == null ? "" : viewModelParkItemGetValueParkName) + (viewModelParkItemGetValueName == null ? "" : viewModelParkItemGetValueName);

          // Repeats the outer test; it adds 0x20 when the start period is null and 0x10 otherwise,
          // so exactly one of the two time branches below applies.
          if((dirtyFlags & 0xbL) != 0) {
            if(startPeriodIsNull) {
                dirtyFlags |= 0x20L;
            }
            else {
                dirtyFlags |= 0x10L;
            }
          }
    }
    if ((dirtyFlags & 0x10L) != 0) {

          if (viewModelParkItemGetValue != null) {
            // read viewModel.parkItem.getValue().endPeriod
            viewModelParkItemGetValueEndPeriod = viewModelParkItemGetValue.getEndPeriod();
          }

        // The format resource receives the start and end period as its two arguments; an end
        // period that is null is passed as is.
        periodText = timeText.getResources().getString(2131886350, viewModelParkItemGetValueStartPeriod, viewModelParkItemGetValueEndPeriod);
    }
    if ((dirtyFlags & 0xbL) != 0) {
        // With no start period, the time text uses a separate fixed string resource instead of the
        // formatted period.
        timeTextValue = startPeriodIsNull ? timeText.getResources().getString(2131886349) : periodText;
    }

    if ((dirtyFlags & 0x8L) != 0) {
        // The listener is set only on full invalidation because mCallback1 is created once and
        // never replaced.
        this.actionButton.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0xbL) != 0) {
        // Both texts are written whenever any 0xb bit was set, even if only one of them changed.
        TextViewBindingAdapter.setText(this.nameText, format);
        TextViewBindingAdapter.setText(this.timeText, timeTextValue);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    NavParkItemActivity.PhoneBindAction clickHandler = mClickHandler;
    boolean clickHandlerJavaLangObjectNull = false;



    // True when a handler is set; with none, the click is dropped.
    clickHandlerJavaLangObjectNull = (clickHandler) != (null);
    if (clickHandlerJavaLangObjectNull) {




      clickHandler.onBindClick();
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.parkItem
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): clickHandler
      flag 3 (0x8L): invalidate all
      flag 4 (0x10L): viewModel.parkItem.getValue().startPeriod != null
      flag 5 (0x20L): viewModel.parkItem.getValue().startPeriod == null
    flag mapping end*/
}

/*
 * Binds the gather screen. It maps six inflated views, attaches one click callback each to the
 * primary and secondary buttons, and sends those clicks to primaryAction or secondaryAction on the
 * current PointActions listener. mDirtyFlags tracks pending work under a lock, and only the
 * full-rebind bit 0x4 makes executeBindings attach the callbacks. Because the listener is read at
 * click time, replacing it needs no reattachment.
 */
package city.foxshare.venus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import city.foxshare.venus.R;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;

import unnamed.ViewClickListener;

public class ActivityGatherBindingImpl extends ActivityGatherBinding implements ViewClickListener.ClickCallback {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final CoordinatorLayout mboundView0;

  @NonNull
  public final FrameLayout mboundView1;

  @NonNull
  public final QMUIAlphaButton primaryButton;

  @NonNull
  public final QMUIAlphaButton secondaryButton;

  @Nullable
  public final android.view.View.OnClickListener mCallback1;

  @Nullable
  public final android.view.View.OnClickListener mCallback2;

  public long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The toolbar and back button take slots 4 and 5, after the four tagged views, for six slots
    // in all.
    sViewsWithIds.put(R.id.toolbar, 4);
    sViewsWithIds.put(R.id.back_button, 5);
  }

  public ActivityGatherBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public ActivityGatherBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The back button comes from slot 5 and gets no click callback here; slot 0 is the root and
    // slots 2 and 3 are the two action buttons.
    super(bindingComponent, root, 0
        , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[5]
        , (androidx.appcompat.widget.Toolbar) bindings[4]
        );
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.FrameLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.primaryButton = (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[2];
    this.primaryButton.setTag(null);
    this.secondaryButton = (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[3];
    this.secondaryButton.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new ViewClickListener(this, 1);
    // Ids 1 and 2 match the cases in _internalCallbackOnClick; executeBindings puts 1 on
    // primaryButton and 2 on secondaryButton.
    mCallback2 = new ViewClickListener(this, 2);
    // Makes the first executeBindings attach both click listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        // This also returns true after setListener sets only 0x2, although executeBindings does
        // nothing for that bit.
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Id 5 is the view model and id 3 is the listener; other ids return false, so the caller
      // learns this layout lacks the variable.
      if (5 == variableId) {
        setViewModel((city.foxshare.venus.ui.state.NavViewModel) variable);
      }
      else if (3 == variableId) {
        setListener((city.foxshare.venus.ui.page.nav.GatherActivity.PointActions) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setViewModel(@Nullable city.foxshare.venus.ui.state.NavViewModel ViewModel) {
    // No view in this layout reads the view model.
  }
  public void setListener(@Nullable city.foxshare.venus.ui.page.nav.GatherActivity.PointActions Listener) {
    this.listener = Listener;
    synchronized(this) {
      // 0x2 does not reattach listeners; clicks read this.listener afresh.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero local fields nothing is observed, so this never reports a change.
    return false;
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // With no listener set, taps on either button do nothing.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // listener
        city.foxshare.venus.ui.page.nav.GatherActivity.PointActions listener = this.listener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // A single read of the field keeps the null check and the call on the same listener
        // object.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {



          listener.primaryAction();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // listener
        city.foxshare.venus.ui.page.nav.GatherActivity.PointActions listener = this.listener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {



          listener.secondaryAction();
        }
        break;
      }
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing together keeps any bits set during binding for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x4L) != 0) {
      this.primaryButton.setOnClickListener(mCallback1);
      this.secondaryButton.setOnClickListener(mCallback2);
    }
  }
}

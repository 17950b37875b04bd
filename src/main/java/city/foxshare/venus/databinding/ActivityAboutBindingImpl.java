/*
 * Binds the About screen. It maps the inflated views by slot index, attaches one click callback to
 * each of five tappable views, and routes each click by its source id to a method of the current
 * AboutClickHandler. invalidateAll and setListener set bits in mDirtyFlags under a lock and
 * request a rebind; executeBindings later reads and clears those bits under the same lock. Click
 * listeners are attached only on a full rebind, but the handler is looked up at click time, so
 * replacing the handler needs no reattachment.
 */
package city.foxshare.venus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import city.foxshare.venus.R;

import com.qmuiteam.qmui.alpha.QMUIAlphaRelativeLayout;

import unnamed.ViewClickListener;

public class ActivityAboutBindingImpl extends ActivityAboutBinding implements ViewClickListener.ClickCallback {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final CoordinatorLayout mboundView0;

  @NonNull
  public final QMUIAlphaRelativeLayout mboundView1;

  @Nullable
  public final android.view.View.OnClickListener mCallback1;

  @Nullable
  public final android.view.View.OnClickListener mCallback5;

  @Nullable
  public final android.view.View.OnClickListener mCallback3;

  @Nullable
  public final android.view.View.OnClickListener mCallback4;

  @Nullable
  public final android.view.View.OnClickListener mCallback2;

  public long mDirtyFlags = -1L;

  static {
    // Views with these ids take binding slots 6 to 8, after the tagged views in slots 0 to 5,
    // which is why mapBindings is given 9 slots.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 6);
    sViewsWithIds.put(R.id.title_label, 7);
    sViewsWithIds.put(R.id.desc_label, 8);
  }

  public ActivityAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  /**
   * The slot order is fixed: 5 is the logout button, 2 to 4 are the three text rows, 0 is the root
   * and 1 is the relative layout. A wrong index here would cast the wrong view.
   */
  public ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[5]
        , (androidx.appcompat.widget.Toolbar) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (com.qmuiteam.qmui.alpha.QMUIAlphaTextView) bindings[2]
        , (com.qmuiteam.qmui.alpha.QMUIAlphaTextView) bindings[3]
        , (com.qmuiteam.qmui.alpha.QMUIAlphaTextView) bindings[4]
        );
    // Each mapped view's lookup tag is cleared once it is found; the root instead receives the
    // binding itself through setRootTag.
    this.logoutButton.setTag(null);
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.qmuiteam.qmui.alpha.QMUIAlphaRelativeLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.privacyPolicyText.setTag(null);
    this.feedbackText.setTag(null);
    this.updateText.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new ViewClickListener(this, 1);
    // Each callback carries the id that _internalCallbackOnClick switches on. executeBindings puts
    // 1 on mboundView1, 2 on privacyPolicyText, 3 on feedbackText, 4 on updateText and 5 on
    // logoutButton.
    mCallback5 = new ViewClickListener(this, 5);
    mCallback3 = new ViewClickListener(this, 3);
    mCallback4 = new ViewClickListener(this, 4);
    mCallback2 = new ViewClickListener(this, 2);
    // Replaces the -1 starting value with the full-rebind bit, so the first executeBindings
    // attaches every click listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the only bit that executeBindings acts on.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, including 0x2 from setListener, even though executeBindings
      // ignores that bit.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Id 5 is the view model and id 3 is the listener; any other id returns false, telling the
      // caller this layout has no such variable.
      if (5 == variableId) {
        setViewModel((city.foxshare.venus.ui.state.AboutViewModel) variable);
      }
      else if (3 == variableId) {
        setListener((city.foxshare.venus.ui.page.mine.AboutActivity.AboutClickHandler) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setViewModel(@Nullable city.foxshare.venus.ui.state.AboutViewModel ViewModel) {
    // No view in this layout reads the view model.
  }
  public void setListener(@Nullable city.foxshare.venus.ui.page.mine.AboutActivity.AboutClickHandler Listener) {
    this.listener = Listener;
    synchronized(this) {
      // 0x2 alone does not reattach click listeners; the new handler still takes effect because
      // every click reads this.listener afresh.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 nothing is observed, so no field change ever marks this
    // binding dirty.
    return false;
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // A null handler turns every click into a no-op. For example, a tap on privacyPolicyText
    // arrives as id 2 and calls showUsageGuide.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // listener
        city.foxshare.venus.ui.page.mine.AboutActivity.AboutClickHandler listener = this.listener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // Reading the field once keeps the null check and the call on the same handler, even if
        // setListener swaps it between the two.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {



          listener.checkForUpdate();
        }
        break;
      }
      case 5: {
        // localize variables for thread safety
        // listener
        city.foxshare.venus.ui.page.mine.AboutActivity.AboutClickHandler listener = this.listener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {



          listener.confirmLogout();
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        // listener
        city.foxshare.venus.ui.page.mine.AboutActivity.AboutClickHandler listener = this.listener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {



          listener.openUserAgreement();
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        // listener
        city.foxshare.venus.ui.page.mine.AboutActivity.AboutClickHandler listener = this.listener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {



          listener.openPrivacyPolicy();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // listener
        city.foxshare.venus.ui.page.mine.AboutActivity.AboutClickHandler listener = this.listener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {



          listener.showUsageGuide();
        }
        break;
      }
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock means a bit set while binding runs survives for the
      // next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x4L) != 0) {
      this.logoutButton.setOnClickListener(mCallback5);
      this.mboundView1.setOnClickListener(mCallback1);
      this.privacyPolicyText.setOnClickListener(mCallback2);
      this.feedbackText.setOnClickListener(mCallback3);
      this.updateText.setOnClickListener(mCallback4);
    }
  }
}

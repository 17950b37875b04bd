/*
 * Wires the login layout's two clickable views to the click proxy. Two ViewClickListener objects
 * are created once in the constructor and call back into _internalCallbackOnClick with a source
 * id, which reads the current click field at click time. The listeners are attached only on a full
 * invalidation; no LiveData is observed, and vm is only stored.
 */
package city.foxshare.venus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import city.foxshare.venus.ui.page.login.LoginActivity;
import city.foxshare.venus.ui.page.login.LoginViewModel;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

import unnamed.ViewClickListener;

public class ActivityLoginBindingImpl extends ActivityLoginBinding implements ViewClickListener.ClickCallback {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Fills slots 4 to 8, which the constructor casts in turn to Toolbar, password EditText, phone
    // EditText, CheckBox and agreement text.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131231230, 4);
    sViewsWithIds.put(2131231178, 5);
    sViewsWithIds.put(2131231165, 6);
    sViewsWithIds.put(2131231160, 7);
    sViewsWithIds.put(2131231234, 8);
  }
  // dirty flags: 0x1 vm, 0x2 click, 0x4 all
  public long mDirtyFlags = -1L;
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final LinearLayout innerLayout;
  @Nullable
  public final View.OnClickListener secondaryTextClickListener;
  @Nullable
  public final View.OnClickListener loginButtonClickListener;

  public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 0 to 3 are the root layout, inner layout, secondary text and login button; local field
    // count 0 means onFieldChange never receives an event.
    super(bindingComponent, root, 0
      , (QMUIAlphaButton) bindings[3]
      , (CheckBox) bindings[7]
      , (EditText) bindings[6]
      , (EditText) bindings[5]
      , (Toolbar) bindings[4]
      , (QMUISpanTouchFixTextView) bindings[8]
      , (TextView) bindings[2]
      );
    // Clearing the tags on bound views removes the binding markers once mapBindings has read them.
    this.loginButton.setTag(null);
    this.secondaryText.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.innerLayout = (LinearLayout) bindings[1];
    this.innerLayout.setTag(null);
    setRootTag(root);
    // Created once: because the callback reads this.click only when the view is clicked, a later
    // setClick needs no new listener.
    secondaryTextClickListener = new ViewClickListener(this, 1);
    loginButtonClickListener = new ViewClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 4L;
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
    if (8 == variableId) {
      setVm((LoginViewModel) variable);
    }
    else if (2 == variableId) {
      setClick((LoginActivity.LoginClickProxy) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable LoginViewModel Vm) {
    // Only stores the model; no flag is set, no rebind is requested, and executeBindings never
    // reads vm.
    this.vm = Vm;
  }
  @Override
  public void setClick(@Nullable LoginActivity.LoginClickProxy Click) {
    this.click = Click;
    synchronized(this) {
        // Bit 0x2 alone does not pass the 0x4 test in executeBindings; the new proxy takes effect
        // through the field read in the click callback.
        mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only the full-invalidation bit attaches the listeners, which happens on the first pass after
    // the constructor's invalidateAll.
    if ((dirtyFlags & 0x4L) != 0) {
      this.loginButton.setOnClickListener(loginButtonClickListener);
      this.secondaryText.setOnClickListener(secondaryTextClickListener);
    }
  }

  // source 1 is the secondary text, source 2 the login button
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    switch (sourceId) {
      case 1: {
        // Copied to a local so that the null check and the call use the same value.
        LoginActivity.LoginClickProxy click = this.click;
        if (click != null) {
          click.onSendCode();
        }
        break;
      }
      case 2: {
        LoginActivity.LoginClickProxy click = this.click;
        if (click != null) {
          click.onLogin();
        }
        break;
      }
    }
  }
}

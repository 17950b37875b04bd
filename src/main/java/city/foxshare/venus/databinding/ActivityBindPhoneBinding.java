/*
 * Abstract binding for the activity_bind_phone layout. It holds the layout's submit button, phone
 * and code inputs and send-code view, plus two bindable variables: a click proxy and a
 * LoginViewModel, whose setters a subclass implements. Callers start from the static inflate and
 * bind methods. Each shorter overload fills in DataBindingUtil's default component and ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_bind_phone, and the result is
 * cast to this type.
 */
package city.foxshare.venus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import city.foxshare.venus.R;
import city.foxshare.venus.ui.page.login.BindPhoneActivity;
import city.foxshare.venus.ui.page.login.LoginViewModel;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;

public abstract class ActivityBindPhoneBinding extends ViewDataBinding {
  /**
   * Read here only through getClick; the subclass setter assigns it, so it stays null until
   * setClick is called.
   */
  @Bindable public BindPhoneActivity.BindPhoneClickProxy mClick;

  @Bindable public LoginViewModel mVm;

  @NonNull
  public final QMUIAlphaButton submitButton;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final TextView sendCodeView;

  /**
   * Takes views the subclass has already resolved, so each final view field is set once here and
   * never reassigned; _localFieldCount tells the base class how many observable slots to keep.
   */
  public ActivityBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIAlphaButton submitButton, EditText phoneInput, EditText codeInput, TextView sendCodeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.phoneInput = phoneInput;
    this.codeInput = codeInput;
    this.sendCodeView = sendCodeView;
  }

  /**
   * Implemented by the subclass, which is where the assignment to mClick and any rebind request
   * happen.
   */
  public abstract void setClick(@Nullable BindPhoneActivity.BindPhoneClickProxy click);

  @Nullable
  public BindPhoneActivity.BindPhoneClickProxy getClick() {
    return mClick;
  }

  public abstract void setVm(@Nullable LoginViewModel vm);

  @Nullable
  public LoginViewModel getVm() {
    return mVm;
  }

  /**
   * With a non-null root and attachToRoot false, the new views take layout parameters from root
   * without being added to it.
   */
  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // A null root with attachToRoot false leaves the returned root view detached from any parent.
    return (ActivityBindPhoneBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_bind_phone, null, false, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return (ActivityBindPhoneBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_bind_phone, root, attachToRoot, _bindingComponent);
  }

  /**
   * Wraps a view already inflated from activity_bind_phone instead of inflating new views, with
   * the default component filled in as for inflate.
   */
  public static ActivityBindPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindPhoneBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    return (ActivityBindPhoneBinding)bind(_bindingComponent, view, R.layout.activity_bind_phone);
  }
}

/*
 * Declares the binding type for the login layout. It exposes the login button, agreement checkbox,
 * phone and password fields, toolbar, agreement text and secondary text as non-null views, and it
 * holds the bindable vm and click variables. Static inflate and bind helpers resolve
 * R.layout.activity_login through ViewDataBinding. The generated subclass fills the view fields
 * from its mapped slots and implements the abstract setters.
 */
package city.foxshare.venus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import city.foxshare.venus.R;
import city.foxshare.venus.ui.page.login.LoginActivity;
import city.foxshare.venus.ui.page.login.LoginViewModel;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final QMUIAlphaButton loginButton;
  @NonNull
  public final CheckBox agreeCheckBox;
  @NonNull
  public final EditText phoneEdit;
  @NonNull
  public final EditText passwordEdit;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final QMUISpanTouchFixTextView agreementText;
  @NonNull
  public final TextView secondaryText;
  @Bindable
  public LoginViewModel vm;
  /**
   * Receives the clicks: the subclass calls onSendCode for the secondary text and onLogin for the
   * login button, and does nothing while this is null.
   */
  @Bindable
  public LoginActivity.LoginClickProxy click;

  /**
   * The view arguments arrive from the subclass's binding slots in this order; the subclass passes
   * a _localFieldCount of 0 because nothing in this layout is observed.
   */
  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIAlphaButton loginButton, CheckBox agreeCheckBox,
      EditText phoneEdit,
      EditText passwordEdit,
      Toolbar toolbar,
      QMUISpanTouchFixTextView agreementText,
      TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
    this.agreeCheckBox = agreeCheckBox;
    this.phoneEdit = phoneEdit;
    this.passwordEdit = passwordEdit;
    this.toolbar = toolbar;
    this.agreementText = agreementText;
    this.secondaryText = secondaryText;
  }
  /**
   * Abstract so the subclass decides whether a new value marks the binding dirty.
   */
  public abstract void setVm(@Nullable LoginViewModel vm);
  @Nullable
  public LoginViewModel getVm() {
    return vm;
  }
  public abstract void setClick(@Nullable LoginActivity.LoginClickProxy click);
  @Nullable
  public LoginActivity.LoginClickProxy getClick() {
    return click;
  }
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }
  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }
  /**
   * Binds a view that was already inflated from activity_login, using the default
   * DataBindingComponent.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginBinding) ViewDataBinding.bind(component, view, R.layout.activity_login);
  }
}

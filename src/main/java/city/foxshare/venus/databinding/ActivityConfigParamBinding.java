/*
 * Declares the typed view of activity_config_param: one final field per id-bearing view, all
 * passed in through the constructor, plus the vm and click variables, whose setters are left
 * abstract. The short inflate and bind methods look up the default component from DataBindingUtil
 * and delegate to the deprecated overloads. Those overloads pass R.layout.activity_config_param to
 * ViewDataBinding, and the result is cast to this type. The getters return the stored variable and
 * do not trigger a rebind.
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
import city.foxshare.venus.ui.page.config.ConfigParamActivity;
import city.foxshare.venus.ui.page.config.ConfigViewModel;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding for the lock parameter screen: the et_ parameter fields, the response text and the
 * clear button, with the vm and click variables.
 */
public abstract class ActivityConfigParamBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton btnClear;

  @NonNull
  public final EditText etBattery;

  @NonNull
  public final EditText etGeo;

  @NonNull
  public final EditText etGeoSleep;

  @NonNull
  public final EditText etJzCurrent;

  @NonNull
  public final EditText etJzVoltage;

  @NonNull
  public final EditText etLight;

  @NonNull
  public final EditText etLock;

  @NonNull
  public final EditText etMotor;

  @NonNull
  public final EditText etNbSleep;

  @NonNull
  public final EditText etNewPwd;

  @NonNull
  public final EditText etNo;

  @NonNull
  public final EditText etNoStall;

  @NonNull
  public final EditText etOrderUp;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etUp;

  @NonNull
  public final EditText etVoltage;

  @NonNull
  public final TextView tvResponse;

  /**
   * Holds the value last given to setVm; getVm returns it unchanged, or null before any set.
   */
  @Bindable
  public ConfigViewModel mVm;

  /**
   * Handler type nested in ConfigParamActivity; setClick stores it and getClick returns it.
   */
  @Bindable
  public ConfigParamActivity.ClickProxy mClick;

  /**
   * _localFieldCount is the number of observed fields for which the superclass reserves listeners.
   * The views are stored exactly as passed, with no null check.
   */
  public ActivityConfigParamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton btnClear,
      EditText etBattery,
      EditText etGeo,
      EditText etGeoSleep,
      EditText etJzCurrent,
      EditText etJzVoltage,
      EditText etLight,
      EditText etLock,
      EditText etMotor,
      EditText etNbSleep,
      EditText etNewPwd,
      EditText etNo,
      EditText etNoStall,
      EditText etOrderUp,
      EditText etPwd,
      EditText etUp,
      EditText etVoltage,
      TextView tvResponse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClear = btnClear;
    this.etBattery = etBattery;
    this.etGeo = etGeo;
    this.etGeoSleep = etGeoSleep;
    this.etJzCurrent = etJzCurrent;
    this.etJzVoltage = etJzVoltage;
    this.etLight = etLight;
    this.etLock = etLock;
    this.etMotor = etMotor;
    this.etNbSleep = etNbSleep;
    this.etNewPwd = etNewPwd;
    this.etNo = etNo;
    this.etNoStall = etNoStall;
    this.etOrderUp = etOrderUp;
    this.etPwd = etPwd;
    this.etUp = etUp;
    this.etVoltage = etVoltage;
    this.tvResponse = tvResponse;
  }

  public abstract void setVm(@Nullable ConfigViewModel vm);

  @Nullable
  public ConfigViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable ConfigParamActivity.ClickProxy click);

  @Nullable
  public ConfigParamActivity.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityConfigParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not pass one; with attachToRoot true, the
    // inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityConfigParamBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout root's own layout params are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityConfigParamBinding bind(@NonNull View view) {
    // The view should come from an activity_config_param inflation, because the lookup is keyed by
    // that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConfigParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is what decides which binding the mapper builds; the type argument only fixes
    // the return type.
    return ViewDataBinding.<ActivityConfigParamBinding>inflateInternal(inflater, R.layout.activity_config_param, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityConfigParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with no parent and nothing attached.
    return ViewDataBinding.<ActivityConfigParamBinding>inflateInternal(inflater, R.layout.activity_config_param, null, false, component);
  }

  @Deprecated
  public static ActivityConfigParamBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view's layout maps to a different binding class.
    return (ActivityConfigParamBinding)bind(component, view, R.layout.activity_config_param);
  }
}

/*
 * Abstract binding for activity_admin_param. It holds sixteen EditText parameter inputs, a
 * floating action button and a result text. It also holds a bindable click proxy and a
 * ConfigViewModel, kept in fields named mClick and mVm. A subclass implements setClick and setVm,
 * and the getters return the stored fields. Every static inflate and bind overload ends in
 * inflateInternal or bind with that layout id, supplying DataBindingUtil's default component when
 * none is passed.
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
import city.foxshare.venus.ui.page.admin.AdminParamActivity;
import city.foxshare.venus.ui.page.config.ConfigViewModel;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ActivityAdminParamBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton floatingButton;

  @NonNull
  public final EditText paramInput1;

  @NonNull
  public final EditText paramInput10;

  @NonNull
  public final EditText paramInput11;

  @NonNull
  public final EditText paramInput12;

  @NonNull
  public final EditText paramInput13;

  @NonNull
  public final EditText paramInput14;

  @NonNull
  public final EditText paramInput15;

  @NonNull
  public final EditText paramInput16;

  @NonNull
  public final EditText paramInput2;

  @NonNull
  public final EditText paramInput3;

  @NonNull
  public final EditText paramInput4;

  @NonNull
  public final EditText paramInput5;

  @NonNull
  public final EditText paramInput6;

  @NonNull
  public final EditText paramInput7;

  @NonNull
  public final EditText paramInput8;

  @NonNull
  public final EditText paramInput9;

  @NonNull
  public final TextView resultText;

  /**
   * Unlike the fields in the admin bindings, these bindable fields carry an m prefix, and getClick
   * and getVm read them under names without the prefix.
   */
  @Bindable
  public AdminParamActivity.ClickProxy mClick;

  @Bindable
  public ConfigViewModel mVm;

  /**
   * Parameters run from paramInput1 to paramInput16 in numeric order after floatingButton. The
   * fields are declared in string order (1, 10 to 16, 2 to 9). Each one is assigned by name, so a
   * caller only has to follow the parameter order.
   */
  public ActivityAdminParamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton floatingButton, EditText paramInput1, EditText paramInput2,
      EditText paramInput3, EditText paramInput4, EditText paramInput5, EditText paramInput6,
      EditText paramInput7, EditText paramInput8, EditText paramInput9, EditText paramInput10,
      EditText paramInput11, EditText paramInput12, EditText paramInput13, EditText paramInput14,
      EditText paramInput15, EditText paramInput16, TextView resultText) {
    // _localFieldCount is passed straight to ViewDataBinding before any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.floatingButton = floatingButton;
    this.paramInput1 = paramInput1;
    this.paramInput10 = paramInput10;
    this.paramInput11 = paramInput11;
    this.paramInput12 = paramInput12;
    this.paramInput13 = paramInput13;
    this.paramInput14 = paramInput14;
    this.paramInput15 = paramInput15;
    this.paramInput16 = paramInput16;
    this.paramInput2 = paramInput2;
    this.paramInput3 = paramInput3;
    this.paramInput4 = paramInput4;
    this.paramInput5 = paramInput5;
    this.paramInput6 = paramInput6;
    this.paramInput7 = paramInput7;
    this.paramInput8 = paramInput8;
    this.paramInput9 = paramInput9;
    this.resultText = resultText;
  }

  /**
   * Abstract: the subclass decides what setting the proxy triggers.
   */
  public abstract void setClick(@Nullable AdminParamActivity.ClickProxy click);

  @Nullable
  public AdminParamActivity.ClickProxy getClick() {
    // This returns the mClick field, which is null until it is set.
    return mClick;
  }

  public abstract void setVm(@Nullable ConfigViewModel vm);

  @Nullable
  public ConfigViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityAdminParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads only fill in the default component before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAdminParamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAdminParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated view without a parent.
    return ViewDataBinding.<ActivityAdminParamBinding>inflateInternal(inflater, R.layout.activity_admin_param, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAdminParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAdminParamBinding>inflateInternal(inflater, R.layout.activity_admin_param, root, attachToRoot, component);
  }

  public static ActivityAdminParamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAdminParamBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_admin_param.
    return (ActivityAdminParamBinding)bind(component, view, R.layout.activity_admin_param);
  }
}

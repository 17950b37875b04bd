/*
 * Declares typed handles for the twelve views of the activity_config_dc layout: eight EditTexts,
 * an add button, a back button, a list and a title. It also holds three bindable variables: a
 * ConfigViewModel, a ListAdapter and a ConfigDcActivity.ClickProxy. Setters are abstract, so a
 * subclass stores each value and schedules the rebind, while getters only return the stored field.
 * The static inflate and bind overloads route through the default DataBindingComponent to
 * ViewDataBinding with this layout's id.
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
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import city.foxshare.venus.R;
import city.foxshare.venus.ui.page.config.ConfigDcActivity;
import city.foxshare.venus.ui.page.config.ConfigViewModel;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public abstract class ActivityConfigDcBinding extends ViewDataBinding {
  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final EditText addressEdit;

  @NonNull
  public final EditText remarkEdit;

  @NonNull
  public final EditText priceEdit;

  @NonNull
  public final EditText unitEdit;

  @NonNull
  public final EditText countEdit;

  @NonNull
  public final FloatingActionButton addButton;

  @NonNull
  public final QMUIAlphaImageButton backButton;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final TextView titleText;

  @Bindable
  public ConfigViewModel mVm;

  @Bindable
  public ListAdapter mAdapter;

  /**
   * Null until a subclass setter stores one; getClick returns it as is.
   */
  @Bindable
  public ConfigDcActivity.ClickProxy mClick;

  /**
   * Each view argument is stored in the same-named final field; the superclass only receives the
   * component, the root and the local field count.
   */
  public ActivityConfigDcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText nameEdit, EditText phoneEdit, EditText addressEdit, EditText remarkEdit,
      EditText priceEdit, EditText unitEdit, EditText countEdit, FloatingActionButton addButton,
      QMUIAlphaImageButton backButton, RecyclerView itemList, EditText searchEdit,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameEdit = nameEdit;
    this.phoneEdit = phoneEdit;
    this.addressEdit = addressEdit;
    this.remarkEdit = remarkEdit;
    this.priceEdit = priceEdit;
    this.unitEdit = unitEdit;
    this.countEdit = countEdit;
    this.addButton = addButton;
    this.backButton = backButton;
    this.itemList = itemList;
    this.searchEdit = searchEdit;
    this.titleText = titleText;
  }

  public abstract void setVm(@Nullable ConfigViewModel vm);

  @Nullable
  public ConfigViewModel getVm() {
    return mVm;
  }

  public abstract void setAdapter(@Nullable ListAdapter adapter);

  @Nullable
  public ListAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * Implementations store the handler in mClick, since getClick returns that field.
   */
  public abstract void setClick(@Nullable ConfigDcActivity.ClickProxy click);

  @Nullable
  public ConfigDcActivity.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityConfigDcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityConfigDcBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, inflation runs with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityConfigDcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConfigDcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns its binding, typed by the explicit type
    // argument.
    return ViewDataBinding.<ActivityConfigDcBinding>inflateInternal(inflater, R.layout.activity_config_dc, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityConfigDcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityConfigDcBinding>inflateInternal(inflater, R.layout.activity_config_dc, null, false, component);
  }

  @Deprecated
  public static ActivityConfigDcBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_config_dc.
    return (ActivityConfigDcBinding)bind(component, view, R.layout.activity_config_dc);
  }
}

/*
 * Declares the typed view handles and the two bindable variables, vm and adapter, for the
 * activity_config_ad layout, and offers static factories that inflate or bind it. The short
 * inflate and bind overloads pass the default DataBindingComponent to the deprecated overloads,
 * which hand the layout id to ViewDataBinding. Setters are abstract: a subclass stores the value
 * and triggers a rebind.
 */
package city.foxshare.venus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import city.foxshare.venus.R;
import city.foxshare.venus.ui.page.config.ConfigViewModel;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public abstract class ActivityConfigAdBinding extends ViewDataBinding {
  @NonNull
  public final QMUIAlphaImageButton backButton;

  @NonNull
  public final RecyclerView adList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final TextView cancelText;

  /**
   * Read by getVm; only the subclass setter writes it.
   */
  @Bindable
  public ConfigViewModel vm;

  @Bindable
  public ListAdapter adapter;

  /**
   * _localFieldCount is how many observable fields the subclass may register; the views come from
   * its mapped bindings array.
   */
  public ActivityConfigAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIAlphaImageButton backButton, RecyclerView adList, TextView titleText, TextView saveText,
      TextView cancelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.adList = adList;
    this.titleText = titleText;
    this.saveText = saveText;
    this.cancelText = cancelText;
  }

  /**
   * Implementations store the value in vm, because getVm returns that field and refreshes nothing
   * itself.
   */
  public abstract void setVm(@Nullable ConfigViewModel vm);

  @Nullable
  public ConfigViewModel getVm() {
    return vm;
  }

  public abstract void setAdapter(@Nullable ListAdapter adapter);

  @Nullable
  public ListAdapter getAdapter() {
    return adapter;
  }

  @NonNull
  public static ActivityConfigAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityConfigAdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, inflation runs with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityConfigAdBinding bind(@NonNull View view) {
    // Uses the default component held by DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConfigAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns its binding, typed by the explicit type
    // argument.
    return ViewDataBinding.<ActivityConfigAdBinding>inflateInternal(inflater, R.layout.activity_config_ad, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityConfigAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityConfigAdBinding>inflateInternal(inflater, R.layout.activity_config_ad, null, false, component);
  }

  @Deprecated
  public static ActivityConfigAdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_config_ad.
    return (ActivityConfigAdBinding)bind(component, view, R.layout.activity_config_ad);
  }
}

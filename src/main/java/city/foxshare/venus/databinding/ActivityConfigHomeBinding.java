/*
 * Declares the typed binding for the activity_config_home layout. It holds final references to
 * three floating action buttons, two image buttons, a RecyclerView, a PowerSpinnerView, two
 * TextViews and a LinearLayout, plus the bindable view model and ListAdapter. Concrete subclasses
 * implement setVm and setAdapter and pass the already cast views in through the constructor. The
 * static inflate and bind methods resolve to inflateInternal or bind with
 * R.layout.activity_config_home, using DataBindingUtil's default component when none is given.
 */
package city.foxshare.venus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.skydoves.powerspinner.PowerSpinnerView;

public abstract class ActivityConfigHomeBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fabFirst;

  @NonNull
  public final FloatingActionButton fabSecond;

  @NonNull
  public final FloatingActionButton fabThird;

  @NonNull
  public final LinearLayout layoutMac;

  @NonNull
  public final QMUIAlphaImageButton imageButtonFirst;

  @NonNull
  public final QMUIAlphaImageButton imageButtonSecond;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PowerSpinnerView powerSpinner;

  @NonNull
  public final TextView textViewFirst;

  @NonNull
  public final TextView textViewSecond;

  /**
   * Read by getVm; the subclass's setVm writes it and also sets a dirty bit and requests a rebind.
   */
  @Bindable
  public ConfigViewModel mVm;

  @Bindable
  public ListAdapter mAdapter;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; the views arrive
   * already resolved from its binding array.
   */
  public ActivityConfigHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fabFirst, FloatingActionButton fabSecond,
      FloatingActionButton fabThird, LinearLayout layoutMac, QMUIAlphaImageButton imageButtonFirst,
      QMUIAlphaImageButton imageButtonSecond, RecyclerView recyclerView,
      PowerSpinnerView powerSpinner, TextView textViewFirst, TextView textViewSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabFirst = fabFirst;
    this.fabSecond = fabSecond;
    this.fabThird = fabThird;
    this.layoutMac = layoutMac;
    this.imageButtonFirst = imageButtonFirst;
    this.imageButtonSecond = imageButtonSecond;
    this.recyclerView = recyclerView;
    this.powerSpinner = powerSpinner;
    this.textViewFirst = textViewFirst;
    this.textViewSecond = textViewSecond;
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

  @NonNull
  public static ActivityConfigHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityConfigHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that is already inflated from this layout rather than inflating a new one.
   */
  public static ActivityConfigHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConfigHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot work as in LayoutInflater.inflate; the binding is created for the
    // activity_config_home layout id.
    return ViewDataBinding.<ActivityConfigHomeBinding>inflateInternal(inflater, R.layout.activity_config_home, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityConfigHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivityConfigHomeBinding>inflateInternal(inflater, R.layout.activity_config_home, null, false, component);
  }

  @Deprecated
  public static ActivityConfigHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityConfigHomeBinding)bind(component, view, R.layout.activity_config_home);
  }
}

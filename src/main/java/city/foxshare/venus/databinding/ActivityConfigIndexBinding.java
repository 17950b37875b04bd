/*
 * Declares the typed binding for the activity_config_index layout, holding four QMUIAlphaButton
 * references and a bindable ConfigViewModel. A subclass must implement setVm, while getVm simply
 * returns the stored field. Every static inflate and bind method targets
 * R.layout.activity_config_index. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package city.foxshare.venus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import city.foxshare.venus.R;
import city.foxshare.venus.ui.page.config.ConfigViewModel;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;

public abstract class ActivityConfigIndexBinding extends ViewDataBinding {
  @NonNull
  public final QMUIAlphaButton buttonFirst;

  @NonNull
  public final QMUIAlphaButton buttonSecond;

  @NonNull
  public final QMUIAlphaButton buttonThird;

  @NonNull
  public final QMUIAlphaButton buttonFourth;

  /**
   * Only read here by getVm; it holds whatever a subclass's setVm stores.
   */
  @Bindable
  public ConfigViewModel mVm;

  /**
   * The views arrive already resolved; _localFieldCount goes to ViewDataBinding as the number of
   * observed slots.
   */
  public ActivityConfigIndexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIAlphaButton buttonFirst, QMUIAlphaButton buttonSecond, QMUIAlphaButton buttonThird,
      QMUIAlphaButton buttonFourth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonFirst = buttonFirst;
    this.buttonSecond = buttonSecond;
    this.buttonThird = buttonThird;
    this.buttonFourth = buttonFourth;
  }

  public abstract void setVm(@Nullable ConfigViewModel vm);

  @Nullable
  public ConfigViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityConfigIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityConfigIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityConfigIndexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConfigIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityConfigIndexBinding>inflateInternal(inflater, R.layout.activity_config_index, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityConfigIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivityConfigIndexBinding>inflateInternal(inflater, R.layout.activity_config_index, null, false, component);
  }

  @Deprecated
  public static ActivityConfigIndexBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityConfigIndexBinding)bind(component, view, R.layout.activity_config_index);
  }
}

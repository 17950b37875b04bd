/*
 * Defines the binding for the activity_share_park_bank_card layout. It holds a submit button and
 * four EditText inputs supplied by the concrete subclass, plus a bindable HomeViewModel.
 * Subclasses implement setVm, while getVm simply reads the stored field. The overloads that take
 * no component pass DataBindingUtil's default component to the deprecated overloads. Those inflate
 * or bind against the activity_share_park_bank_card layout id and cast the result to this type.
 */
package city.foxshare.venus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import city.foxshare.venus.R;
import city.foxshare.venus.ui.page.home.HomeViewModel;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;

public abstract class ActivityShareParkBankCardBinding extends ViewDataBinding {
  @NonNull
  public final QMUIAlphaButton submitButton;

  @NonNull
  public final EditText firstInput;

  @NonNull
  public final EditText secondInput;

  @NonNull
  public final EditText thirdInput;

  @NonNull
  public final EditText fourthInput;

  @Bindable
  public HomeViewModel vm;

  /**
   * The subclass supplies views it has already located in the inflated tree. _localFieldCount is
   * the number of observable fields it tracks, and the subclass shown here passes 0.
   */
  public ActivityShareParkBankCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIAlphaButton submitButton, EditText firstInput,
      EditText secondInput, EditText thirdInput, EditText fourthInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.fourthInput = fourthInput;
  }

  public abstract void setVm(@Nullable HomeViewModel vm);

  @Nullable
  public HomeViewModel getVm() {
    return vm;
  }

  @NonNull
  public static ActivityShareParkBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under root, attaching to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShareParkBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityShareParkBankCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShareParkBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which layout to inflate and bind, and the cast to this
    // type depends on that id.
    return (ActivityShareParkBankCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_share_park_bank_card, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityShareParkBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the resulting view stays detached until the caller adds it.
    return (ActivityShareParkBankCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_share_park_bank_card, null, false, component);
  }

  @Deprecated
  public static ActivityShareParkBankCardBinding bind(@NonNull View view, @Nullable Object component
      ) {
    // Binds a view already inflated from activity_share_park_bank_card instead of inflating a new
    // one.
    return (ActivityShareParkBankCardBinding)bind(component, view, R.layout.activity_share_park_bank_card);
  }
}

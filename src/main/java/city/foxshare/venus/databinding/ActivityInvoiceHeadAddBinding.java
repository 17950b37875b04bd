/*
 * Declares the typed view references and the view-model variable for the invoice-head-add layout,
 * plus static factories that produce its binding. The inflate overloads inflate
 * R.layout.activity_invoice_head_add, and bind wraps a view already inflated from it. Both go
 * through ViewDataBinding, which returns the implementation registered for the layout. Subclasses
 * resolve the views, pass them into the constructor and must implement setVm.
 */
package city.foxshare.venus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import city.foxshare.venus.R;
import city.foxshare.venus.ui.page.mine.MineViewModel;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;

public abstract class ActivityInvoiceHeadAddBinding extends ViewDataBinding {
  @NonNull
  public final QMUIAlphaButton submitButton;

  @NonNull
  public final EditText etFirst;

  @NonNull
  public final EditText etSecond;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final EditText etThird;

  @NonNull
  public final LinearLayout llCompany;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final RadioButton rbPersonal;

  @NonNull
  public final RadioButton rbCompany;

  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final Switch swSwitch;

  /**
   * Bindable so data binding can notify on it; getVm returns whatever the last setVm stored, or
   * null.
   */
  @Bindable
  public MineViewModel mVm;

  /**
   * _localFieldCount is how many observed fields the subclass tracks. The views arrive already
   * located and cast, and are kept unchanged for the binding's lifetime.
   */
  public ActivityInvoiceHeadAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIAlphaButton submitButton, EditText etFirst, EditText etSecond, TextView tvTitle,
      EditText etThird, LinearLayout llCompany, LinearLayout llType, RadioButton rbPersonal,
      RadioButton rbCompany, RadioGroup rgType, Switch swSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.etFirst = etFirst;
    this.etSecond = etSecond;
    this.tvTitle = tvTitle;
    this.etThird = etThird;
    this.llCompany = llCompany;
    this.llType = llType;
    this.rbPersonal = rbPersonal;
    this.rbCompany = rbCompany;
    this.rgType = rgType;
    this.swSwitch = swSwitch;
  }

  /**
   * Each implementation decides whether storing the view model also schedules a rebind.
   */
  public abstract void setVm(@Nullable MineViewModel vm);

  @Nullable
  public MineViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityInvoiceHeadAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads supply DataBindingUtil's default component and delegate to the
    // overloads below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInvoiceHeadAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and never attaches the result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInvoiceHeadAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so the caller must add the root view itself.
    return ViewDataBinding.<ActivityInvoiceHeadAddBinding>inflateInternal(inflater, R.layout.activity_invoice_head_add, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityInvoiceHeadAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root at once.
    return ViewDataBinding.<ActivityInvoiceHeadAddBinding>inflateInternal(inflater, R.layout.activity_invoice_head_add, root, attachToRoot, component);
  }

  public static ActivityInvoiceHeadAddBinding bind(@NonNull View view) {
    // Wraps an existing view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInvoiceHeadAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must have come from activity_invoice_head_add.
    return (ActivityInvoiceHeadAddBinding)bind(component, view, R.layout.activity_invoice_head_add);
  }
}

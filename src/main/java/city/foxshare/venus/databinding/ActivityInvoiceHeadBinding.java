/*
 * Declares the typed view references and the view-model variable for the invoice-head layout, with
 * factories that inflate R.layout.activity_invoice_head or wrap a view already inflated from it.
 * Every factory goes through ViewDataBinding, which returns the registered implementation. That
 * implementation locates the eleven views, passes them to the constructor here and supplies setVm,
 * while getVm reads the stored field directly.
 */
package city.foxshare.venus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import city.foxshare.venus.R;
import city.foxshare.venus.ui.page.mine.MineViewModel;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;

public abstract class ActivityInvoiceHeadBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final QMUIAlphaButton submitButton;

  @NonNull
  public final EditText etFirst;

  @NonNull
  public final EditText etSecond;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final EditText etThird;

  @NonNull
  public final EditText etFourth;

  @NonNull
  public final LinearLayout llCompany;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final TextView tvFirstValue;

  @NonNull
  public final TextView tvSecondValue;

  /**
   * Holds the last view model given to setVm; null until one is set.
   */
  @Bindable
  public MineViewModel mVm;

  /**
   * The subclass passes the views already located and cast, in this exact parameter order. They
   * are assigned once and never replaced.
   */
  public ActivityInvoiceHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvHeader, QMUIAlphaButton submitButton, EditText etFirst, EditText etSecond,
      TextView tvLabel, EditText etThird, EditText etFourth, LinearLayout llCompany,
      LinearLayout llType, TextView tvFirstValue, TextView tvSecondValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHeader = tvHeader;
    this.submitButton = submitButton;
    this.etFirst = etFirst;
    this.etSecond = etSecond;
    this.tvLabel = tvLabel;
    this.etThird = etThird;
    this.etFourth = etFourth;
    this.llCompany = llCompany;
    this.llType = llType;
    this.tvFirstValue = tvFirstValue;
    this.tvSecondValue = tvSecondValue;
  }

  /**
   * Implemented by the concrete binding, which chooses whether storing the model also triggers a
   * rebind.
   */
  public abstract void setVm(@Nullable MineViewModel vm);

  @Nullable
  public MineViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityInvoiceHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInvoiceHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches the result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInvoiceHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attach leave adding the root view to the caller.
    return ViewDataBinding.<ActivityInvoiceHeadBinding>inflateInternal(inflater, R.layout.activity_invoice_head, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityInvoiceHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new root is added to root immediately.
    return ViewDataBinding.<ActivityInvoiceHeadBinding>inflateInternal(inflater, R.layout.activity_invoice_head, root, attachToRoot, component);
  }

  public static ActivityInvoiceHeadBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInvoiceHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view has to come from activity_invoice_head.
    return (ActivityInvoiceHeadBinding)bind(component, view, R.layout.activity_invoice_head);
  }
}

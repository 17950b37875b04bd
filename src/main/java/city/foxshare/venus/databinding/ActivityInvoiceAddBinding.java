/*
 * Declares the views and bindable variables of the invoice-add screen, which the Impl subclass
 * fills and binds. The variables are a list adapter, an InvoiceViewModel and a submit handler. The
 * views are the submit button, three text fields and the recycler view. The constructor stores the
 * views handed in from the binding array, and all binding logic sits in the subclass.
 */
package city.foxshare.venus.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import city.foxshare.venus.ui.page.mine.InvoiceAddActivity;
import city.foxshare.venus.ui.state.InvoiceViewModel;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;

public abstract class ActivityInvoiceAddBinding extends ViewDataBinding {
  // variables
  @Bindable
  public ListAdapter mAdapter;

  /**
   * Read by the Impl subclass on each binding pass; the field itself is not observed, so a new
   * model must come through setViewModel to be picked up.
   */
  @Bindable
  public InvoiceViewModel mViewModel;

  /**
   * Looked up only when the submit button is clicked, so it can be swapped without rebinding any
   * view.
   */
  @Bindable
  public InvoiceAddActivity.SubmitHandler mClickHandler;

  // views
  @NonNull
  public final QMUIAlphaButton submitButton;
  @NonNull
  public final EditText emailEdit;
  @NonNull
  public final EditText invoiceNoEdit;
  @NonNull
  public final EditText invoiceTitleEdit;
  @NonNull
  public final RecyclerView recyclerView;

  public ActivityInvoiceAddBinding(Object _bindingComponent, View _root, int bindingViewIndex,
	QMUIAlphaButton submitButton, EditText emailEdit,
	EditText invoiceNoEdit, EditText invoiceTitleEdit, RecyclerView recyclerView,
	Toolbar toolbar) {
    super(_bindingComponent, _root, bindingViewIndex);
    this.submitButton = submitButton;
    this.emailEdit = emailEdit;
    this.invoiceNoEdit = invoiceNoEdit;
    this.invoiceTitleEdit = invoiceTitleEdit;
    this.recyclerView = recyclerView;
  }
}

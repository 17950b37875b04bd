/*
 * Binds the invoice-add screen to an InvoiceViewModel. The order list and loading flag drive the
 * RecyclerView through ListBindingAdapters, and the current InvoiceInfo fills the invoice number,
 * title and email fields. Setters and the three LiveData observers (local ids 0 orders, 1 invoice,
 * 2 loading) only set bits in mDirtyFlags and ask for a rebind. executeBindings takes and clears
 * those bits, rereads just the sources whose masks match, and updates the views. The submit
 * button's click goes through one ViewClickListener that calls the handler held at click time.
 */
package city.foxshare.venus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import city.foxshare.venus.R;
import city.foxshare.venus.data.bean.InvoiceInfo;
import city.foxshare.venus.data.bean.OrderInfo;
import city.foxshare.venus.ui.page.mine.InvoiceAddActivity;
import city.foxshare.venus.ui.state.InvoiceViewModel;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;

import java.util.List;

import unnamed.ViewClickListener;
import unnamed.ListBindingAdapters;

public class ActivityInvoiceAddBindingImpl extends ActivityInvoiceAddBinding implements ViewClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the toolbar gets a fixed slot, 6; slots 0 to 5 hold the root, the title, number and
        // email fields, the recycler view and the submit button.
        sViewsWithIds.put(R.id.toolbar, 6);
    }

    @NonNull
    public final CoordinatorLayout rootLayout;

    /**
     * Built once in the constructor with callback id 1; it routes clicks back into
     * _internalCallbackOnClick.
     */
    @Nullable
    public final View.OnClickListener mCallback3;

    // 0x1 orders, 0x2 invoice, 0x4 loading, 0x8 view model, 0x10 adapter, 0x20 click handler, 0x40 full rebind
    public long mDirtyFlags = -1L;

    public ActivityInvoiceAddBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indexes 0 to 6, as read by the array constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ActivityInvoiceAddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 matches the three local field ids, 0 to 2, handled in onFieldChange.
        super(bindingComponent, root, 3
                , (QMUIAlphaButton) bindings[5]
                , (EditText) bindings[3]
                , (EditText) bindings[2]
                , (EditText) bindings[1]
                , (RecyclerView) bindings[4]
                , (Toolbar) bindings[6]
        );
        this.submitButton.setTag(null);
        this.emailEdit.setTag(null);
        this.invoiceNoEdit.setTag(null);
        this.invoiceTitleEdit.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // The listener must exist before invalidateAll so the first pass, with bit 0x40 set, can
        // attach it to the submit button.
        mCallback3 = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x40 is in every mask of executeBindings, so a full pass refreshes the list, the
                // text fields, the loading state and the click listener.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 5, 1 and 3 go to the view model, adapter and click handler setters; any other id
        // returns false.
        if (5 == variableId) {
            setViewModel((InvoiceViewModel) variable);
        }
        else if (1 == variableId) {
            setAdapter((ListAdapter) variable);
        }
        else if (3 == variableId) {
            setClickHandler((InvoiceAddActivity.SubmitHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable InvoiceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x8 is in the orders, invoice and loading masks, so a new view model re-registers
            // and rereads all three LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public void setAdapter(@Nullable ListAdapter adapter) {
        this.mAdapter = adapter;
        synchronized (this) {
            // 0x10 is only in the 0x59 orders mask: a new adapter rebinds the list alone.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setClickHandler(@Nullable InvoiceAddActivity.SubmitHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized (this) {
            // No mask in executeBindings tests 0x20, so the pass this schedules changes no view;
            // the click callback reads mClickHandler when the button is pressed.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Each slot is registered in executeBindings with one getter only, which keeps
                // these casts valid.
                return onOrdersChanged((MutableLiveData<List<OrderInfo>>) object, fieldId);
            case 1 :
                return onInvoiceChanged((MutableLiveData<InvoiceInfo>) object, fieldId);
            case 2 :
                return onLoadingChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    public final boolean onOrdersChanged(MutableLiveData<List<OrderInfo>> OrdersData, int fieldId) {
        // LiveData changes report fieldId 0; other ids return false and request no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onInvoiceChanged(MutableLiveData<InvoiceInfo> InvoiceData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onLoadingChanged(MutableLiveData<Boolean> LoadingData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock, so a change during this pass sets new bits and
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<List<OrderInfo>> ordersData = null;
        String invoiceInfoInvoiceNo = null;
        String invoiceInfoEmail = null;
        String invoiceInfoInvoiceTitle = null;
        InvoiceInfo invoiceInfoGetValue = null;
        List<OrderInfo> ordersDataGetValue = null;
        LiveData<InvoiceInfo> invoiceData = null;
        ListAdapter adapter = mAdapter;
        InvoiceViewModel viewModel = mViewModel;
        boolean loadingLoadingValueUnboxed = false;
        Boolean loadingLoadingGetValue = null;
        LiveData<Boolean> loadingData = null;

        // 0x5f is every bit but 0x20, so a click-handler change alone skips all reads.
        if ((dirtyFlags & 0x5fL) != 0) {

            // 0x59 = orders 0x1, view model 0x8, adapter 0x10, full 0x40.
            if ((dirtyFlags & 0x59L) != 0) {
                if (viewModel != null) {
                    ordersData = viewModel.getOrderList();
                }
                updateLiveDataRegistration(0, ordersData);

                if (ordersData != null) {
                    ordersDataGetValue = ordersData.getValue();
                }
            }
            // 0x4a = invoice 0x2, view model 0x8, full 0x40. Example: the invoice LiveData gets a
            // new value and onInvoiceChanged sets 0x2. Then 0x2 & 0x4a = 0x2 while 0x2 & 0x59 and
            // 0x2 & 0x4c are 0, so only the three text fields are rewritten.
            if ((dirtyFlags & 0x4aL) != 0) {
                if (viewModel != null) {
                    invoiceData = viewModel.getInvoiceInfo();
                }
                updateLiveDataRegistration(1, invoiceData);

                if (invoiceData != null) {
                    invoiceInfoGetValue = invoiceData.getValue();
                }

                // With no view model or no current value the three strings stay null and are
                // passed to the fields as null.
                if (invoiceInfoGetValue != null) {
                    invoiceInfoInvoiceNo = invoiceInfoGetValue.getInvoiceNo();
                    invoiceInfoEmail = invoiceInfoGetValue.getEmail();
                    invoiceInfoInvoiceTitle = invoiceInfoGetValue.getInvoiceTitle();
                }
            }
            // 0x4c = loading 0x4, view model 0x8, full 0x40.
            if ((dirtyFlags & 0x4cL) != 0) {
                if (viewModel != null) {
                    loadingData = viewModel.getLoading();
                }
                updateLiveDataRegistration(2, loadingData);

                if (loadingData != null) {
                    loadingLoadingGetValue = loadingData.getValue();
                }
                // A null Boolean becomes false.
                loadingLoadingValueUnboxed = ViewDataBinding.safeUnbox(loadingLoadingGetValue);
            }
        }
        // The listener never changes, so it is attached only on a full pass.
        if ((dirtyFlags & 0x40L) != 0) {
            this.submitButton.setOnClickListener(mCallback3);
        }
        // Same mask as the read above, so the fields are only written from strings recomputed in
        // this pass.
        if ((dirtyFlags & 0x4aL) != 0) {
            TextViewBindingAdapter.setText(this.emailEdit, invoiceInfoEmail);
            TextViewBindingAdapter.setText(this.invoiceNoEdit, invoiceInfoInvoiceNo);
            TextViewBindingAdapter.setText(this.invoiceTitleEdit, invoiceInfoInvoiceTitle);
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            ListBindingAdapters.bindLoading(this.recyclerView, loadingLoadingValueUnboxed);
        }
        if ((dirtyFlags & 0x59L) != 0) {
            ListBindingAdapters.bindList(this.recyclerView, adapter, ordersDataGetValue, false, false);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, View callbackArg_0) {
        // Copies the field once so the null check and the call use the same handler; with no
        // handler the click is ignored. callbackId is not checked, as this binding creates only
        // the one listener, id 1.
        InvoiceAddActivity.SubmitHandler clickHandler = mClickHandler;
        boolean clickHandlerJavaLangObjectNull = false;

        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {
            clickHandler.submit();
        }
    }
}

/*
 * Implements the invoice-head binding: it resolves thirteen slots once (the root LinearLayout, the
 * included toolbar and eleven id-mapped views) and passes the eleven to the base class. No
 * expressions are bound here, so setVm only stores the model, onFieldChange never reports a
 * change, and executeBindings clears the flags and runs the toolbar's bindings. The one dirty bit
 * makes sure that toolbar pass runs and is reported by hasPendingBindings.
 */
package city.foxshare.venus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import city.foxshare.venus.R;

public class ActivityInvoiceHeadBindingImpl extends ActivityInvoiceHeadBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 13 slots: 0 is the root, 1 the toolbar include, and 2 to 12 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        // Each id is mapped to a slot that the constructor reads by index, so edits here need
        // matching edits to the casts below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvHeader, 2);
        sViewsWithIds.put(R.id.tvLabel, 3);
        sViewsWithIds.put(R.id.mLayoutCompany, 4);
        sViewsWithIds.put(R.id.mEtCompanyTitle, 5);
        sViewsWithIds.put(R.id.etFirst, 6);
        sViewsWithIds.put(R.id.etThird, 7);
        sViewsWithIds.put(R.id.etSecond, 8);
        sViewsWithIds.put(R.id.tvFirstValue, 9);
        sViewsWithIds.put(R.id.tvSecondValue, 10);
        sViewsWithIds.put(R.id.etFourth, 11);
        sViewsWithIds.put(R.id.submitButton, 12);
    }
    // views
    @Nullable
    public final LayoutToolbarBinding mboundView0;
    @NonNull
    public final LinearLayout rootLayout;

    public ActivityInvoiceHeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the inflated tree once and returns the array the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityInvoiceHeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. The cast slots are matched to base fields purely by position, so
        // their order has to follow the base constructor's parameters.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[12]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (city.foxshare.venus.databinding.LayoutToolbarBinding) bindings[1];
        // Links the toolbar binding to this one so its rebinds run through this binding.
        setContainedBinding(this.mboundView0);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the only flag, 0x2, so the first pass runs the toolbar's bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit used here, and assigning it wipes any other bits.
                mDirtyFlags = 0x2L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending while this binding's bit or any toolbar bit is set.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 8; other ids leave everything unchanged and return false.
        if (8 == variableId) {
            setVm((city.foxshare.venus.ui.page.mine.MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable city.foxshare.venus.ui.page.mine.MineViewModel Vm) {
        // Only stores the model. No flag, notification or rebind follows, and executeBindings
        // never reads mVm.
        this.mVm = Vm;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar's observers share the same lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so this always reports no change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass for this layout before the toolbar runs.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

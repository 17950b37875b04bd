/*
 * Implements the invoice-head-add binding by resolving thirteen view slots once at construction
 * and handing eleven of them to the base class. The layout binds no expressions of its own. setVm
 * only stores the view model, onFieldChange always returns false, and executeBindings just clears
 * the flags and runs the included toolbar's bindings. The single dirty bit exists so the toolbar
 * pass runs and hasPendingBindings reports it.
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

public class ActivityInvoiceHeadAddBindingImpl extends ActivityInvoiceHeadAddBinding  {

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
        // Each id is mapped to a slot. The constructor reads those slots by index, so this table
        // and the casts below must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rgType, 2);
        sViewsWithIds.put(R.id.rbPersonal, 3);
        sViewsWithIds.put(R.id.rbCompany, 4);
        sViewsWithIds.put(R.id.mLayoutCompany, 5);
        sViewsWithIds.put(R.id.mEtCompanyTitle, 6);
        sViewsWithIds.put(R.id.etFirst, 7);
        sViewsWithIds.put(R.id.etThird, 8);
        sViewsWithIds.put(R.id.etSecond, 9);
        sViewsWithIds.put(R.id.etFourth, 10);
        sViewsWithIds.put(R.id.tvTitle, 11);
        sViewsWithIds.put(R.id.submitButton, 12);
    }
    // views
    @Nullable
    public final LayoutToolbarBinding mboundView0;
    @NonNull
    public final LinearLayout rootLayout;

    public ActivityInvoiceHeadAddBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the thirteen-element array used by
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityInvoiceHeadAddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, since nothing in this layout is tracked. Argument order must match
        // the base constructor's parameter order, because each cast slot becomes the base field in
        // that position.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[12]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.Switch) bindings[11]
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
                // Replaces the flags with 0x2, the only bit this class uses.
                mDirtyFlags = 0x2L;
        }
        // The toolbar keeps its own flags and is invalidated separately.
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
        // Pending if this binding's bit or any toolbar bit is still set.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 is accepted; any other id returns false without changing state.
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
        // Sets no dirty bit, sends no notification and requests no rebind. executeBindings never
        // reads mVm, so nothing on screen depends on it.
        this.mVm = Vm;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar's observers follow the same lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are ever registered, so there is never a change to report.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all this pass does for this layout itself.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

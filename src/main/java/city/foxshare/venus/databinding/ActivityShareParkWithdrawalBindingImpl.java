/*
 * Concrete binding for the withdrawal screen. It maps six views out of the inflated tree, and one
 * of them is an included toolbar layout with its own binding. Invalidation, pending-binding
 * checks, the lifecycle owner and execution are all passed on to that child binding. The
 * HomeViewModel it accepts is stored but never read in executeBindings. So each pass only clears
 * the dirty flag and lets the toolbar binding run its own expressions.
 */
package city.foxshare.venus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityShareParkWithdrawalBindingImpl extends ActivityShareParkWithdrawalBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Size 6 matches the view count given to mapBindings. Slot 0, the root, includes
        // layout_toolbar, and that binding lands in bindings[1].
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {city.foxshare.venus.R.layout.layout_toolbar});
        // These views are found by resource id rather than by binding tag, and each gets a fixed
        // slot from 2 to 5 in the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(city.foxshare.venus.R.id.wallet_info_layout, 2);
        sViewsWithIds.put(city.foxshare.venus.R.id.amount_input, 3);
        sViewsWithIds.put(city.foxshare.venus.R.id.protocol_text_layout, 4);
        sViewsWithIds.put(city.foxshare.venus.R.id.agreement_text, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @Nullable
    public final city.foxshare.venus.databinding.LayoutToolbarBinding mboundView1;

    public ActivityShareParkWithdrawalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and returns a 6-entry array, which the private
        // constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityShareParkWithdrawalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing in this layout observes LiveData, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaTextView) bindings[2]
            , (com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView) bindings[4]
            );
        this.mboundView1 = (city.foxshare.venus.databinding.LayoutToolbarBinding) bindings[1];
        // Registers the toolbar binding as a child, so the base class treats it as part of this
        // binding.
        setContainedBinding(this.mboundView1);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass of executeBindings is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class sets, and any nonzero value makes
                // hasPendingBindings report true.
                mDirtyFlags = 0x2L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work while the included toolbar has bindings it has
        // not yet executed.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 is accepted. Any other id returns false, so the caller can tell the
        // variable does not belong to this layout.
        if (8 == variableId) {
            setVm((city.foxshare.venus.ui.page.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable city.foxshare.venus.ui.page.home.HomeViewModel Vm) {
        // executeBindings never reads mVm, so this setter sets no dirty bit and requests no
        // rebind.
        this.mVm = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flags under the same lock that invalidateAll uses, so a change that
            // arrives afterwards is kept for the next pass.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings as part of this pass.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

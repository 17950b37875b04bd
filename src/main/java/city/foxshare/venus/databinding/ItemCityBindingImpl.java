/*
 * Shows a CityInfo's city name in one TextView inside a LinearLayout list item. The constructor
 * maps the view tree into a two-slot array, hands slot 1 to the base class as cityText, and marks
 * everything dirty. setInfo and setVariable set the info flag and ask for a rebind.
 * executeBindings later reads and clears the flags under the lock and writes the name into the
 * text view. mDirtyFlags is shared between callers of the setters and the binding pass, so every
 * method here that reads or writes it holds the object lock.
 */
package city.foxshare.venus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemCityBindingImpl extends ItemCityBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ItemCityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 2 slots, with the root layout at slot 0 and the city text
        // view at slot 1. No includes and no id table are passed, so the slots come only from the
        // binding tags in the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemCityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the binding markers from the views once they have been mapped
        // into fields.
        this.mboundView0.setTag(null);
        this.cityText.setTag(null);
        // setRootTag links the root view to this binding, so a later bind on the same view can
        // find it.
        setRootTag(root);
        // Starts with a full refresh, so the text view is written even before any info is
        // supplied; it then gets null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: 0x2 is the full-refresh bit from the mapping below.
                // executeBindings tests 0x3, so either this bit or the info bit triggers the text
                // update.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the "info" variable
        if (3 == variableId) {
            // A value that is not a CityInfo makes this cast throw ClassCastException. Any other
            // variable id falls to the else branch and returns false, so the caller can tell the
            // variable was not taken.
            setInfo((city.foxshare.venus.model.entity.CityInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable city.foxshare.venus.model.entity.CityInfo info) {
        this.mInfo = info;
        synchronized(this) {
            // OR keeps a pending full-refresh bit (0x2) instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 3 (info) changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so no field change ever
        // asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A setInfo arriving during the
            // pass sets a fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoCityName = null;
        // mInfo is read once, so the whole pass uses one value even if setInfo runs meanwhile.
        city.foxshare.venus.model.entity.CityInfo info = mInfo;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null info, infoCityName stays null and the text view is set to null. For
                // example, dirty 0x1 gives 0x1 & 0x3 = 1, so the name is read and written.
                if (info != null) {
                    // read info.cityName
                    infoCityName = info.getCityName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityText, infoCityName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}

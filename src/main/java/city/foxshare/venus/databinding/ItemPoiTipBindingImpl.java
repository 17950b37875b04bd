/*
 * Shows one map search suggestion. The Tip given to setInfo is stored, bit 0 of mDirtyFlags is
 * raised and a rebind is requested. executeBindings then writes the tip's name to tvName and its
 * district joined with its address to tvAddress. All three views are kept as final fields of this
 * class, because the base exposes none. The dirty flags are always read and changed under the
 * instance lock.
 */
package city.foxshare.venus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amap.api.services.help.Tip;

public class ItemPoiTipBindingImpl extends ItemPoiTipBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no views looked up by id, all three slots (root, name, address) come from binding
        // tags, for 3 slots in all.
        sViewsWithIds = null;
    }
    @NonNull
    public final android.widget.LinearLayout layoutRoot;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvAddress;

    public ItemPoiTipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPoiTipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        // Each binding tag is cleared right after the cast so it is not read as a binding marker
        // again.
        this.tvName = (android.widget.TextView) bindings[1];
        this.tvName.setTag(null);
        this.tvAddress = (android.widget.TextView) bindings[2];
        this.tvAddress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so bit 1 replaces earlier bits and forces the next
                // pass to write both texts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 3 is accepted, and the value must be a Tip. Any other id returns false.
        if (3 == variableId) {
            setInfo((com.amap.api.services.help.Tip) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable Tip Info) {
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means a concurrent setInfo raises
            // new bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.amap.api.services.help.Tip Info = mInfo;
        if ((dirtyFlags & 0x3L) != 0) {

                    java.lang.String infoGetDistrict = null;
                    java.lang.String infoGetName = null;
                    java.lang.String infoGetAddress = null;
                    java.lang.String DistrictInfoAddress = null;

                if (Info != null) {
                    // read info.district
                    infoGetDistrict = Info.getDistrict();
                    // read info.name
                    infoGetName = Info.getName();
                    // read info.address
                    infoGetAddress = Info.getAddress();
                }

                    // A null part is joined as empty text, so district "Haidian" with a null
                    // address gives "Haidian", and a null Info gives an empty string.
                    DistrictInfoAddress = (infoGetDistrict == null ? "" : infoGetDistrict) + (infoGetAddress == null ? "" : infoGetAddress);

                if ((dirtyFlags & 0x3L) != 0) {
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, infoGetName);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, DistrictInfoAddress);
                }
        }
    }
    // bit 0: info, bit 1: invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;
}

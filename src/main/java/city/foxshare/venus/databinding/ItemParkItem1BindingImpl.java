/*
 * Shows one parking item in a row: an item passed to setInfo or setVariable is stored in mInfo, a
 * dirty bit is raised and a rebind is requested. executeBindings later reads the item once and
 * writes its name to statusText and a period line to hintText. The period line is the
 * use_park_all_time string when the start period is null, and otherwise use_park_time formatted
 * with the start and end period. The setter and the binding pass share only mDirtyFlags, which is
 * always read and changed under the instance lock.
 */
package city.foxshare.venus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import city.foxshare.venus.R;

public class ItemParkItem1BindingImpl extends ItemParkItem1Binding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 7 are found by view id. Slots 0 to 2 (root, name, period) come from the
        // layout's binding tags, which is why mapBindings is told to fill 8 slots.
        sViewsWithIds.put(R.id.mLayoutItem, 3);
        sViewsWithIds.put(2131231196, 4);
        sViewsWithIds.put(2131231133, 5);
        sViewsWithIds.put(2131231109, 6);
        sViewsWithIds.put(R.id.mTvAppointTime, 7);
    }

    public ItemParkItem1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemParkItem1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[6]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The tags that mapBindings matched are cleared so they are not read as binding markers
        // again. setRootTag then links the root view back to this binding.
        this.layoutRound.setTag(null);
        this.statusText.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so earlier bits are dropped. Bit 1 alone passes
                // the 0x3 mask in executeBindings, which redoes every text.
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
        // Id 3 is the same id that setInfo reports through notifyPropertyChanged. Any other id
        // returns false, so the caller knows the variable is not part of this layout.
        if (3 == variableId) {
            setInfo((city.foxshare.venus.model.entity.ParkItemInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable city.foxshare.venus.model.entity.ParkItemInfo Info) {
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
            // The flags are copied and zeroed in one locked step. A setInfo that arrives during
            // this pass then raises fresh bits and causes another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        city.foxshare.venus.model.entity.ParkItemInfo Info = mInfo;
        java.lang.String infoStartPeriod = null;
        java.lang.String infoName = null;
        boolean infoStartPeriodNull = false;
        java.lang.String periodText = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (Info != null) {
                    // read info.startPeriod
                    infoStartPeriod = Info.getStartPeriod();
                    // read info.name
                    infoName = Info.getName();
                }

                // read info.startPeriod == null
                infoStartPeriodNull = (infoStartPeriod) == (null);

                // Example: a null Info, or a start period of null, sets bit 3. A start period of
                // "08:00" sets bit 2 instead, which lets the end period be read below.
                if((dirtyFlags & 0x3L) != 0) {
                    if(infoStartPeriodNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
        }
        // read @string/use_park_time
        java.lang.String useParkTimeText = null;
        // This block runs only when a start period exists. Example: a start of "08:00" and an end
        // of "18:00" become the two format arguments of use_park_time. A null Info here still
        // gives a null end period.
        if ((dirtyFlags & 0x4L) != 0) {
            // read info.endPeriod
            java.lang.String infoEndPeriod = null;
            if (Info != null) {
                infoEndPeriod = Info.getEndPeriod();
            }
            useParkTimeText = hintText.getResources().getString(R.string.use_park_time, infoStartPeriod, infoEndPeriod);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // read info.startPeriod == null ? @string/use_park_all_time : @string/use_park_time
            periodText = infoStartPeriodNull ? hintText.getResources().getString(R.string.use_park_all_time) : useParkTimeText;
        }
        // Both texts are written together whenever the item changed or everything was invalidated.
        // A null Info writes a null name.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, infoName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, periodText);
        }
    }
    // bit 0: info, bit 1: invalidate all, bit 2: start period set, bit 3: start period missing
    public long mDirtyFlags = 0xffffffffffffffffL;
}

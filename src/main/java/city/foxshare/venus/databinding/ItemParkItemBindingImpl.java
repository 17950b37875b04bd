/*
 * Fills a parking item row from the item_park_item layout. The item given to setInfo is stored, a
 * dirty bit is set and a rebind is requested. The binding pass then writes the item name to tvName
 * and a period line to tvPeriod. The period line is the all-time string when the start period is
 * null, and otherwise use_park_time formatted with the start and end period. The root layout is
 * kept here as layoutRoot. mDirtyFlags, guarded by the instance lock, carries every pending change
 * from the setter to executeBindings.
 */
package city.foxshare.venus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import city.foxshare.venus.R;

public class ItemParkItemBindingImpl extends ItemParkItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 5 are looked up by view id. Slots 0 to 2 (root, name, period) are found
        // through binding tags, for 6 slots in all.
        sViewsWithIds.put(2131231208, 3);
        sViewsWithIds.put(R.id.mTvAppointTime, 4);
        sViewsWithIds.put(2131231109, 5);
    }
    @NonNull
    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout layoutRoot;

    public ItemParkItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemParkItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaLinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.tvName.setTag(null);
        this.tvPeriod.setTag(null);
        // The root is assigned only after the super call, because the base constructor has no
        // parameter for it. Slot 0 always holds the root view.
        this.layoutRoot = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // The invalidate-all bit makes the first binding pass write both texts even before any
        // item has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 3 is accepted, the id that setInfo also reports through notifyPropertyChanged. A
        // value that is not a ParkItemInfo fails the cast.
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
            // Bit 0 is raised before the rebind request, so the pending pass picks up the new
            // item.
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
            // Reading and zeroing the flags under one lock keeps a concurrent setInfo from being
            // lost: its bits land after the reset and start another pass.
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

                // Example: Info with start period "09:30" sets bit 2, which allows the
                // use_park_time lookup below. A null Info, or a null start period, sets bit 3 and
                // the all-time text is chosen.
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
        if ((dirtyFlags & 0x4L) != 0) {
            // read info.endPeriod
            java.lang.String infoEndPeriod = null;
            if (Info != null) {
                infoEndPeriod = Info.getEndPeriod();
            }
            // Both the start and end period go into the format string. The end period stays null
            // when Info is null, although that case already took the bit 3 branch.
            useParkTimeText = tvPeriod.getResources().getString(R.string.use_park_time, infoStartPeriod, infoEndPeriod);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // read info.startPeriod == null ? @string/use_park_all_time : @string/use_park_time
            periodText = infoStartPeriodNull ? tvPeriod.getResources().getString(R.string.use_park_all_time) : useParkTimeText;
        }
        // The name and the period are always written together. With a null Info both the name and
        // the start period are null, so tvName gets null and tvPeriod gets the all-time text.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, infoName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPeriod, periodText);
        }
    }
    // bit 0: info, bit 1: invalidate all, bit 2: start period set, bit 3: start period missing
    public long mDirtyFlags = 0xffffffffffffffffL;
}

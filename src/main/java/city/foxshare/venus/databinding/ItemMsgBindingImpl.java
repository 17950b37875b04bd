/*
 * Shows a MsgInfo item's title, content and creation time in the message row, driven by a two-bit
 * dirty mask. No view is mapped by id, so all four slots are found through binding tags. setInfo
 * stores the item, sets bit 0x1 and schedules a rebind. executeBindings takes and clears the mask
 * under the lock. If either the info bit or the invalidateAll bit 0x2 is set, it writes the three
 * strings into the views.
 */
package city.foxshare.venus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemMsgBindingImpl extends ItemMsgBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // A null table means no view is looked up by id, so every slot comes from its binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ItemMsgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, then time at 1, title at 2 and content at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMsgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes to contentView, 1 to timeView and 2 to titleView, matching the parameter
        // order of the base constructor.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The tags that led to these views are cleared once the views are held.
        this.contentView.setTag(null);
        this.timeView.setTag(null);
        this.titleView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the mask at 0x2, so the first pass sets all three texts from the item, or to null
        // when no item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops a pending 0x1, but 0x2 alone also satisfies the
                // 0x3 test, so the pass still reads the current item.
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
        // 3 is the id of info. A value of another class throws ClassCastException, and any other
        // id returns false.
        if (3 == variableId) {
            setInfo((city.foxshare.venus.model.entity.MsgInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable city.foxshare.venus.model.entity.MsgInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            // Calling setInfo twice before a pass still yields one rebind, because the bit is
            // already set the second time.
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
            dirtyFlags = mDirtyFlags;
            // Zeroing here means a setInfo during the pass starts a new pass instead of being
            // lost.
            mDirtyFlags = 0;
        }
        final city.foxshare.venus.model.entity.MsgInfo Info = mInfo;
        java.lang.String infoGetTitle = null;
        java.lang.String infoGetContent = null;
        java.lang.String infoGetCreateTime = null;

        // For a null item the three strings stay null, so each view's text is set to null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (Info != null) {
                    // read info.title
                    infoGetTitle = Info.getTitle();
                    // read info.content
                    infoGetContent = Info.getContent();
                    // read info.createTime
                    infoGetCreateTime = Info.getCreateTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, infoGetContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, infoGetCreateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, infoGetTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
        flag mapping end*/
}

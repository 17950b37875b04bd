/*
 * Loads a MsgTypeInfo item's icon and name into the message type row, using a two-bit dirty mask
 * to decide when to rewrite them. The constructor maps six slots, clears the tags of the icon,
 * name and root, and calls invalidateAll. setInfo stores the item, sets bit 0x1 and schedules a
 * rebind. executeBindings takes and clears the mask under the lock. If either bit is set, it
 * passes the icon string to ImageBindingAdapter.loadImage and sets the name text. The message,
 * extra and time views receive nothing here.
 */
package city.foxshare.venus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import city.foxshare.venus.R;

public class ItemMsgTypeBindingImpl extends ItemMsgTypeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 5 hold the message, extra and time views, which are looked up by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mTvMsg, 3);
        sViewsWithIds.put(2131231244, 4);
        sViewsWithIds.put(R.id.mTvMsgTime, 5);
    }
    // views
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaRelativeLayout mboundView0;

    public ItemMsgTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 the icon, 2 the name, and 3 to 5 the three views mapped by
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemMsgTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 goes to extraView, 3 to msgView, 5 to timeView and 2 to nameView.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Only the views with binding expressions lose their tags. The views mapped by id keep
        // theirs.
        this.iconView.setTag(null);
        this.nameView.setTag(null);
        this.mboundView0 = (com.qmuiteam.qmui.alpha.QMUIAlphaRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Mask 0x2 makes the first pass call loadImage and setText even with no item, passing null
        // to both.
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
        // Id 3 is info. A value that is not a MsgTypeInfo throws ClassCastException, and other ids
        // return false.
        if (3 == variableId) {
            setInfo((city.foxshare.venus.model.entity.MsgTypeInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable city.foxshare.venus.model.entity.MsgTypeInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            // The OR keeps a pending 0x2, and both bits lead to the same single pass.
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
            // The mask is copied and cleared under the lock, so bits set during the pass are kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final city.foxshare.venus.model.entity.MsgTypeInfo Info = mInfo;
        java.lang.String typeNameGetTypeName = null;
        java.lang.String typeIconGetTypeIcon = null;

        // With a null item both strings stay null, and loadImage receives null as the icon.
        if ((dirtyFlags & 0x3L) != 0) {

                if (Info != null) {
                    // read info.typeName
                    typeNameGetTypeName = Info.getTypeName();
                    // read info.typeIcon
                    typeIconGetTypeIcon = Info.getTypeIcon();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The item's icon string is handed to ImageBindingAdapter.loadImage together with the
            // image view.
            unnamed.ImageBindingAdapter.loadImage(this.iconView, typeIconGetTypeIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, typeNameGetTypeName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
        flag mapping end*/
}

/*
 * Concrete user-guide binding that keeps the LinearLayout container and nameText and tracks
 * pending work in mDirtyFlags under synchronized(this). setInfo stores the UserGuideInfo, sets bit
 * 1, notifies property 3 and requests a rebind, while invalidateAll sets the flags to 2.
 * executeBindings then clears the flags and, when either bit was set, writes info.getName() into
 * nameText; it writes null if info is null. setVariable accepts only id 3 and returns false for
 * every other id.
 */
package city.foxshare.venus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import city.foxshare.venus.model.entity.UserGuideInfo;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;

public class ItemUserGuideBindingImpl extends ItemUserGuideBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    public final LinearLayout container;

    /**
     * Initial value -1 marks everything dirty before the first invalidateAll.
     */
    public long mDirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag means the text may be out of date.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the refresh-all bit; it replaces whatever bits were pending.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setInfo(@Nullable UserGuideInfo info) {
        this.mInfo = info;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        // Observers keyed on id 3 learn about the change before the rebind is scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean returnValue = true;
        if (3 == variableId) {
            // An argument of the wrong type throws ClassCastException here; a null argument clears
            // the name on the next pass.
            setInfo((UserGuideInfo) variable);
        } else {
            returnValue = false;
        }
        return returnValue;
    }

    @Override
    public void executeBindings() {
        // dirty flag
        long dirtyFlags;
        synchronized (this) {
            // The swap happens under the lock so that concurrent setters never lose a dirty bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        UserGuideInfo info = this.mInfo;
        String infoName = null;
        // True when bit 1 or bit 2 is set. Example: after setInfo on a fresh binding the flags are
        // 2 | 1 = 3, and 3 & 3 is nonzero.
        boolean infoNotNull = (dirtyFlags & 3) != 0;
        if (infoNotNull) {
            if (info != null) {
                // read info.name
                infoName = info.getName();
            }
        }

        if (infoNotNull) {
            TextViewBindingAdapter.setText(nameText, infoName);
        }
    }

    public ItemUserGuideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root LinearLayout at index 0 and nameText at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemUserGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (QMUIAlphaTextView) bindings[1]
        );
        this.nameText.setTag(null);
        // The container is assigned after super() because the parent constructor only takes
        // nameText.
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}

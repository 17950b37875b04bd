/*
 * Concrete toolbar binding with no variables and no expressions. Its static id map sends three
 * child view ids to slots 1 to 3, and mapBindings places the root Toolbar at slot 0. The private
 * constructor casts each slot into the parent's fields. mDirtyFlags uses a single bit:
 * invalidateAll sets it to 1 and executeBindings only clears it, so hasPendingBindings is true
 * only between those two calls.
 */
package city.foxshare.venus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import city.foxshare.venus.R;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public class LayoutToolbarBindingImpl extends LayoutToolbarBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 are filled by raw resource ids, and the constructor casts them to
        // titleText and actionButton; slot 3, mImgBtn, becomes backButton.
        sViewsWithIds.put(2131231304, 1);
        sViewsWithIds.put(2131231310, 2);
        sViewsWithIds.put(R.id.mImgBtn, 3);
    }

    public long mDirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean returnValue = true;
        return returnValue;
    }

    @Override
    public void executeBindings() {
        // no bound expressions: only clear the dirty flags
        synchronized (this) {
            // There is nothing to bind; clearing the flag ends the pending state.
            mDirtyFlags = 0;
        }
    }

    public LayoutToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the Toolbar root at 0 plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (QMUIAlphaImageButton) bindings[3]
                , (Toolbar) bindings[0]
                , (TextView) bindings[1]
                , (QMUIAlphaButton) bindings[2]
        );
        // Only the root Toolbar's tag is cleared; the children were found by id and keep their
        // tags.
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}

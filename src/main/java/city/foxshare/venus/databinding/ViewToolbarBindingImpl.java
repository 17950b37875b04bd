/*
 * Maps a toolbar layout whose views carry no data: it finds the title text and two buttons by id
 * and passes them, with the toolbar, to the base class. invalidateAll sets bit 1 and requests a
 * rebind. executeBindings does no view work and only resets the flags, after which
 * hasPendingBindings reports false.
 */
package city.foxshare.venus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import city.foxshare.venus.R;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public class ViewToolbarBindingImpl extends ViewToolbarBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The title text and then two buttons are found by id into slots 1 to 3; slot 0, the
        // toolbar, is not listed.
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(2131361968, 2);
        sViewsWithIds.put(2131361973, 3);
    }

    /**
     * Only bit 1, a full refresh, is used; starting at -1 reports pending bindings until the first
     * pass.
     */
    public long mDirtyFlags = -1L;

    public ViewToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        // Four slots cover the indices 0 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ViewToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // bindings[2] and [3] are the two buttons, [0] the toolbar and [1] the title text,
        // matching the base constructor's order.
        super(bindingComponent, root, 0, (QMUIAlphaButton) bindings[2]
                , (QMUIAlphaImageButton) bindings[3]
                , (Toolbar) bindings[0]
                , (TextView) bindings[1]
        );
        this.toolbar.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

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
            // Uses bit 1 for the full refresh, where the item bindings use bit 2, because this
            // layout has no variable that needs bit 1.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    public void executeBindings() {
        // No view depends on data, so a pass only clears the flags under the lock.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

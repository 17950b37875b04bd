/*
 * Binds the location screen's action button to a LocationActivity.SubmitTask. One
 * ViewClickListener, built in the constructor, is attached to the button on the first full pass.
 * It forwards clicks to whichever handler is set at that moment. A NavViewModel can be passed but
 * is not stored and no LiveData are observed, so the only flags used are the handler bit and the
 * full-rebind bit.
 */
package city.foxshare.venus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import city.foxshare.venus.R;
import city.foxshare.venus.ui.page.nav.LocationActivity;
import city.foxshare.venus.ui.state.NavViewModel;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import unnamed.ViewClickListener;

public class ActivityLocationBindingImpl extends ActivityLocationBinding implements ViewClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Toolbar and submit button take slots 3 and 4; slots 0 to 2 are the root, content frame
        // and action button read by the array constructor.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.submit_button, 4);
    }

    @NonNull
    public final CoordinatorLayout rootLayout;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final QMUIAlphaButton actionButton;

    /**
     * Callback id 1; its clicks land in _internalCallbackOnClick.
     */
    @Nullable
    public final View.OnClickListener mCallback6;

    // 0x2 click handler, 0x4 full rebind
    public long mDirtyFlags = -1L;

    public ActivityLocationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indexes 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ActivityLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local field ids, as onFieldChange handles none.
        super(bindingComponent, root, 0
                , (QMUIAlphaImageButton) bindings[4]
                , (Toolbar) bindings[3]
        );
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentFrame = (FrameLayout) bindings[1];
        this.contentFrame.setTag(null);
        this.actionButton = (QMUIAlphaButton) bindings[2];
        this.actionButton.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first pass has a listener to attach.
        mCallback6 = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 is the only bit executeBindings tests.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 returns true even though the view model is dropped; id 3 sets the handler; others
        // return false.
        if (5 == variableId) {
            setViewModel((NavViewModel) variable);
        }
        else if (3 == variableId) {
            setClickHandler((LocationActivity.SubmitTask) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // the layout binds nothing from the view model
    public void setViewModel(@Nullable NavViewModel ViewModel) {}

    public void setClickHandler(@Nullable LocationActivity.SubmitTask ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized (this) {
            // The pass this triggers changes nothing, since 0x2 is never tested and the listener
            // reads mClickHandler on each click.
            mDirtyFlags |= 0x2L;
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full pass attaches the listener; it never changes, so handler updates need no
        // rebinding.
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionButton.setOnClickListener(mCallback6);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, View callbackArg_0) {
        // One read of the field serves both the null check and the call; with no handler the click
        // does nothing.
        LocationActivity.SubmitTask clickHandler = mClickHandler;
        boolean clickHandlerJavaLangObjectNull = false;

        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {
            clickHandler.submit();
        }
    }
}

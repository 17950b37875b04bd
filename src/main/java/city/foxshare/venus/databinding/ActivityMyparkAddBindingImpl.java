/*
 * Wires two clicks on the add-park screen to a MyParkAddActivity.SubmitHandler: the title view
 * asks for a city choice and the save button submits. Two ViewClickListeners, with callback ids 1
 * and 2, are attached on the first full pass. Both route through _internalCallbackOnClick, which
 * picks the handler method by id and reads the handler only at click time. A MyParkViewModel is
 * accepted but not stored, and no LiveData are observed.
 */
package city.foxshare.venus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import city.foxshare.venus.R;
import city.foxshare.venus.ui.page.mine.MyParkAddActivity;
import city.foxshare.venus.ui.state.MyParkViewModel;

import com.classichu.lineseditview.LinesEditView;
import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;

import unnamed.ViewClickListener;

public class ActivityMyparkAddBindingImpl extends ActivityMyparkAddBinding implements ViewClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        // Toolbar and edit text take slots 3 and 4; slots 0 to 2 are the root, the title view and
        // the save button.
        sViewsWithIds.put(R.id.edit_text, 4);
    }

    @NonNull
    public final CoordinatorLayout rootLayout;

    @Nullable
    public final View.OnClickListener mCallback8;
    /**
     * Ids 1 and 2 tell _internalCallbackOnClick which handler method to call.
     */
    @Nullable
    public final View.OnClickListener mCallback9;

    // 0x2 click handler, 0x4 full rebind
    public long mDirtyFlags = -1L;

    public ActivityMyparkAddBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ActivityMyparkAddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local field ids; nothing is observed.
        super(bindingComponent, root, 0
                , (QMUIAlphaTextView) bindings[1]
                , (QMUIAlphaButton) bindings[2]
                , (LinesEditView) bindings[4]
                , (Toolbar) bindings[3]
        );
        this.titleView.setTag(null);
        this.saveButton.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // These ids must match the switch in _internalCallbackOnClick: 1 for the title view, 2 for
        // the save button.
        mCallback8 = new ViewClickListener(this, 1);
        mCallback9 = new ViewClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4, the full rebind, is the only bit executeBindings tests.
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
        // Ids 5 and 3 return true, the view model being dropped; other ids return false.
        if (5 == variableId) {
            setViewModel((MyParkViewModel) variable);
        }
        else if (3 == variableId) {
            setClickHandler((MyParkAddActivity.SubmitHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // the layout binds nothing from the view model
    public void setViewModel(@Nullable MyParkViewModel ViewModel) {}

    public void setClickHandler(@Nullable MyParkAddActivity.SubmitHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized (this) {
            // The pass this schedules attaches nothing, since 0x2 is never tested; clicks read
            // mClickHandler directly.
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
        // Both listeners are fixed, so they are attached once on a full pass.
        if ((dirtyFlags & 0x4L) != 0) {
            this.titleView.setOnClickListener(mCallback8);
            this.saveButton.setOnClickListener(mCallback9);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, View callbackArg_0) {
        // Example: a click on the save button arrives with callbackId 2 and calls submit(), and a
        // click on the title view arrives with 1 and calls onSelectCity(). Any other id, or a null
        // handler, does nothing.
        switch(callbackId) {
            case 1: {
                MyParkAddActivity.SubmitHandler clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onSelectCity();
                }
                break;
            }
            case 2: {
                MyParkAddActivity.SubmitHandler clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;

                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.submit();
                }
                break;
            }
        }
    }
}

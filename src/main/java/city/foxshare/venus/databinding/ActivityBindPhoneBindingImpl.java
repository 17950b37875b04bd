/*
 * Concrete binding for activity_bind_phone. The public constructor maps the inflated view tree
 * into an array through the static include and id tables, hands the typed views to the parent, and
 * nests the included toolbar binding. Taps on the send-code view and the submit button go through
 * two ViewClickListener instances; _internalCallbackOnClick reads mClick at tap time and calls
 * onSendCode or onSubmit. Setters set bits in mDirtyFlags under the object lock and request a
 * rebind. executeBindings clears the flags, attaches the listeners only on a full rebind, then
 * rebinds the toolbar.
 */
package city.foxshare.venus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import city.foxshare.venus.R;

import unnamed.ViewClickListener;

public class ActivityBindPhoneBindingImpl extends ActivityBindPhoneBinding implements ViewClickListener.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots are mapped; slot 0, the root, includes layout_toolbar, whose binding lands in
        // slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"layout_toolbar"},
            new int[] {3},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // These two ids send their views to slots 4 and 5 of the bindings array.
        sViewsWithIds.put(2131231178, 4);
        sViewsWithIds.put(2131231165, 5);
    }
    // dirty bits: 0x2 click, 0x4 full rebind
    public long mDirtyFlags = -1L;
    // views
    @Nullable
    public final city.foxshare.venus.databinding.LayoutToolbarBinding mboundView1;
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback3;

    public ActivityBindPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 here has to match the IncludedLayouts size so that mapBindings allocates a slot
        // for every index read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityBindPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings read to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (city.foxshare.venus.databinding.LayoutToolbarBinding) bindings[3];
        // Registering the toolbar as a contained binding makes it follow this binding's rebinds.
        setContainedBinding(this.mboundView1);
        this.submitButton.setTag(null);
        this.sendCodeView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ViewClickListener(this, 2);
        mCallback2 = new ViewClickListener(this, 1);
        // Marks a full rebind, so the first executeBindings attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is an assignment, not an OR, so any pending click bit is folded into the full
            // rebind.
            mDirtyFlags = 0x4L;
        }
        // The toolbar binding is invalidated too, so hasPendingBindings and executeBindings cover
        // both bindings.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock the setters use, so a flag set on another
            // thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 8 goes to setVm and id 2 to setClick. Any other id leaves both untouched and
        // returns false, so the caller knows the variable was not consumed.
        boolean variableSet = true;
        if (8 == variableId) {
            setVm((city.foxshare.venus.ui.page.login.LoginViewModel) variable);
        }
        else if (2 == variableId) {
            setClick((city.foxshare.venus.ui.page.login.BindPhoneActivity.BindPhoneClickProxy) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar needs the same owner for anything it observes.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so every change notice
        // is refused.
        return false;
    }

    @Override
    public void setClick(@Nullable city.foxshare.venus.ui.page.login.BindPhoneActivity.BindPhoneClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // This sets the click bit, but executeBindings acts only on the full-rebind bit. The
            // listeners already attached read mClick when tapped, so a new proxy takes effect on
            // the next tap.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable city.foxshare.venus.ui.page.login.LoginViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a flag set while binding runs is
            // kept for the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached once per full rebind. For example, after setClick alone the flags
        // are 0x2, this test fails and the existing listeners stay.
        if ((dirtyFlags & 0x4L) != 0) {
            this.submitButton.setOnClickListener(mCallback3);
            this.sendCodeView.setOnClickListener(mCallback2);
        }
        // The toolbar's bindings run on every pass, whatever the flags.
        executeBindingsOn(mboundView1);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        city.foxshare.venus.ui.page.login.BindPhoneActivity.BindPhoneClickProxy click = null;
        // An unknown sourceId matches no case and has no effect.
        switch (sourceId) {
            case 1: {
                // mClick is read into a local once, so a concurrent setClick(null) cannot null it
                // between the check and the call.
                click = mClick;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onSendCode();
                }
                break;
            }
            case 2: {
                click = mClick;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onSubmit();
                }
                break;
            }
        }
    }
}

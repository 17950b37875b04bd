/*
 * Binds the account settings layout: it maps the inflated views into fields, embeds the toolbar
 * include as a child binding, and wires four text rows to one click dispatcher. The constructor
 * maps views, creates the listeners, then calls invalidateAll, whose 0x4 bit makes the first
 * executeBindings pass attach every listener. Each listener is built with this binding and a
 * numeric source id, and _internalCallbackOnClick turns that id into a call on the current click
 * proxy. Because the proxy is read at tap time, setClick only has to store it, and the listeners
 * never need to be reattached.
 */
package city.foxshare.venus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import city.foxshare.venus.R;

public class ActivitySettingAccountBindingImpl extends ActivitySettingAccountBinding implements unnamed.ViewClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six binding slots: 0 is the root, 1 to 4 are the text rows and 5 is the toolbar include.
        // No view is found only by id, so sViewsWithIds stays null.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The root (slot 0) contains layout_toolbar, and mapBindings stores that include's binding
        // in slot 5.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {5},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = null;
    }
    // views
    @Nullable
    public final city.foxshare.venus.databinding.LayoutToolbarBinding mboundView1;
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaTextView mboundView2;
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaTextView mboundView3;
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaTextView mboundView4;
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaTextView mboundView6;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback21;
    @Nullable
    public final android.view.View.OnClickListener mCallback22;
    @Nullable
    public final android.view.View.OnClickListener mCallback19;
    @Nullable
    public final android.view.View.OnClickListener mCallback20;

    public ActivitySettingAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySettingAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Slot numbers do not follow field names: the include from slot 5 lands in mboundView1,
        // and mboundView2 to mboundView6 take slots 1 to 4. setContainedBinding makes the toolbar
        // a child, so the invalidation, pending checks and lifecycle forwarding below reach it.
        this.mboundView1 = (city.foxshare.venus.databinding.LayoutToolbarBinding) bindings[5];
        setContainedBinding(this.mboundView1);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view, now that the reference is
        // held.
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.qmuiteam.qmui.alpha.QMUIAlphaTextView) bindings[1];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.qmuiteam.qmui.alpha.QMUIAlphaTextView) bindings[2];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.qmuiteam.qmui.alpha.QMUIAlphaTextView) bindings[3];
        this.mboundView4.setTag(null);
        this.mboundView6 = (com.qmuiteam.qmui.alpha.QMUIAlphaTextView) bindings[4];
        this.mboundView6.setTag(null);
        // Tags the root with this binding so a later bind on the same view returns this instance.
        setRootTag(root);
        // listeners
        mCallback21 = new unnamed.ViewClickListener(this, 3);
        mCallback22 = new unnamed.ViewClickListener(this, 4);
        mCallback19 = new unnamed.ViewClickListener(this, 1);
        mCallback20 = new unnamed.ViewClickListener(this, 2);
        // Replaces the all-ones initial flag value with 0x4 and schedules the first pass, which
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit and the only bit executeBindings tests, so it alone
                // decides whether the listeners are attached.
                mDirtyFlags = 0x4L;
        }
        // The included toolbar keeps its own flags, so it has to be invalidated separately.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included toolbar counts as pending here too, even when this
        // binding's own flags are clear.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (0 local fields are passed to super), so a field
        // change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 goes to setVm and id 2 to setClick. Any other id returns false, so the caller knows
        // this layout has no such variable.
        if (8 == variableId) {
            setVm((city.foxshare.venus.ui.page.mine.MineViewModel) variable);
        }
        else if (2 == variableId) {
            setClick((city.foxshare.venus.ui.page.mine.activity.AccountActivity.AccountClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable city.foxshare.venus.ui.page.mine.MineViewModel Vm) {
        this.vm = Vm;
    }
    @Override
    public void setClick(@Nullable city.foxshare.venus.ui.page.mine.activity.AccountActivity.AccountClickProxy Click) {
        // Sets bit 0x2 and requests a rebind, but executeBindings acts only on 0x4, so the
        // listeners are not reattached. Taps still use the new proxy because the dispatcher reads
        // click on each call.
        this.click = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Uses the same id 2 that setVariable maps to click.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so a setClick that runs during this
            // pass sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll, dirtyFlags is 0x4 and all four listeners are set. After
        // only setClick it is 0x2, and this block is skipped.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView2.setOnClickListener(mCallback19);
            this.mboundView3.setOnClickListener(mCallback20);
            this.mboundView4.setOnClickListener(mCallback21);
            this.mboundView6.setOnClickListener(mCallback22);
        }
        // The toolbar's pending bindings run on every pass, whatever bits were set here.
        androidx.databinding.ViewDataBinding.executeBindingsOn(mboundView1);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        city.foxshare.venus.ui.page.mine.activity.AccountActivity.AccountClickProxy client = click;

        // A null proxy turns every tap into a no-op. Example: a tap on mboundView2 arrives with
        // sourceId 1 and calls showLogoutConfirm.
        switch(sourceId) {
            case 3: {
                if (client != null) {
                    client.placeholderClick2();
                }
                break;
            }
            case 4: {
                if (client != null) {
                    client.placeholderClick3();
                }
                break;
            }
            case 1: {
                if (client != null) {
                    client.showLogoutConfirm();
                }
                break;
            }
            case 2: {
                if (client != null) {
                    client.placeholderClick1();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

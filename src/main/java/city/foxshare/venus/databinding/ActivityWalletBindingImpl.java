/*
 * Binds the wallet screen layout. It maps the inflated view tree into ten slots and keeps the
 * views that need listeners. On a full binding pass it attaches six click listeners, and each one
 * routes through a single callback to the ClickProxy stored by setClick. A nested toolbar binding
 * is held as a contained binding and is invalidated, checked, given the lifecycle owner and
 * rebound together with this one. Dirty state lives in mDirtyFlags and is only touched under the
 * object lock: 0x4 marks a full invalidate and 0x2 a new click handler. executeBindings takes and
 * clears these flags.
 */
package city.foxshare.venus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import city.foxshare.venus.R;
import city.foxshare.venus.ui.page.mine.MineViewModel;
import city.foxshare.venus.ui.page.mine.activity.WalletActivity;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;

import unnamed.ViewClickListener;

public class ActivityWalletBindingImpl extends ActivityWalletBinding implements ViewClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized for the ten binding slots; the include inside slot 1 is inflated from
        // layout_toolbar, and its binding is placed in slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"layout_toolbar"},
            new int[] {8},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // A view that has an id but no binding expression is found by its raw resource id and put
        // in slot 9, which the constructor hands to the parent as a TextView.
        sViewsWithIds.put(2131231262, 9);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final QMUIAlphaImageButton mboundView2;
    @NonNull
    public final QMUIAlphaTextView mboundView4;
    @NonNull
    public final QMUIAlphaTextView mboundView5;
    @NonNull
    public final QMUIAlphaTextView mboundView6;
    @NonNull
    public final QMUIAlphaTextView mboundView7;
    /**
     * Toolbar binding taken from slot 8; every lifecycle call below forwards to it.
     */
    @Nullable
    public final LayoutToolbarBinding mboundView1;
    // listeners
    public final View.OnClickListener mCallback13;
    public final View.OnClickListener mCallback14;
    public final View.OnClickListener mCallback16;
    public final View.OnClickListener mCallback12;
    public final View.OnClickListener mCallback17;
    public final View.OnClickListener mCallback15;

    public ActivityWalletBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a ten-slot array using sIncludes and sViewsWithIds;
        // the private constructor then reads that array by index, so slot numbers must match the
        // layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityWalletBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked; slot 3 is the withdraw
        // button, slot 0 the root refresh layout, and slot 9 the id-only text view.
        super(bindingComponent, root, 0
            , (QMUIAlphaButton) bindings[3]
            , (SwipeRefreshLayout) bindings[0]
            , (TextView) bindings[9]
            );
        // Clears the tag that mapBindings used to locate each view, so the view no longer carries
        // it.
        this.withdrawButton.setTag(null);
        this.refreshLayout.setTag(null);
        // mboundView0 is read from slot 1, the LinearLayout that hosts the toolbar include,
        // because slot 0 is already the refresh layout.
        this.mboundView0 = (LinearLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.mboundView2 = (QMUIAlphaImageButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (QMUIAlphaTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (QMUIAlphaTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (QMUIAlphaTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (QMUIAlphaTextView) bindings[7];
        this.mboundView7.setTag(null);
        // Registers the toolbar binding as a child so that it is rebound together with this
        // binding.
        setContainedBinding(this.mboundView1 = (LayoutToolbarBinding) bindings[8]);
        setRootTag(root);
        // listeners
        mCallback13 = new ViewClickListener(this, 1);
        mCallback14 = new ViewClickListener(this, 5);
        mCallback16 = new ViewClickListener(this, 3);
        mCallback12 = new ViewClickListener(this, 6);
        mCallback17 = new ViewClickListener(this, 2);
        mCallback15 = new ViewClickListener(this, 4);
        // Invalidating here sets 0x4, so the first executeBindings attaches every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, replaces the all-ones starting value with just the
                // full-invalidate bit.
                mDirtyFlags = 0x4L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding or the toolbar binding still has dirty state.
        synchronized(this) {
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
        boolean variableSet = true;
        // Variable id 8 takes the view model and id 2 the click proxy; any other id returns false
        // to report it was not accepted, and a wrong object type fails the cast.
        if (8 == variableId) {
            setVm((MineViewModel) variable);
        }
        else if (2 == variableId) {
            setClick((WalletActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable MineViewModel Vm) {
        // Only stores the model: no dirty bit and no rebind request, so setting it alone updates
        // no view.
        this.mVm = Vm;
    }
    @Override
    public void setClick(@Nullable WalletActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Sets 0x2, but executeBindings only tests 0x4; listeners are not re-attached, and the
            // new handler still takes effect because the callback reads mClick at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever needs a rebind.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding gets the same owner so it observes on the same lifecycle.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so flags set by another thread after this point
            // schedule a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are final and set once per full invalidate; a new click handler alone does not
        // reach this branch.
        if ((dirtyFlags & 0x4L) != 0) {
            this.withdrawButton.setOnClickListener(mCallback12);
            this.mboundView2.setOnClickListener(mCallback13);
            this.mboundView4.setOnClickListener(mCallback16);
            this.mboundView5.setOnClickListener(mCallback15);
            this.mboundView6.setOnClickListener(mCallback14);
            this.mboundView7.setOnClickListener(mCallback17);
        }
        // The toolbar is rebound after this binding's own views.
        executeBindingsOn(mboundView1);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        WalletActivity.ClickProxy click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;
        // mClick is read once into a local; each case null-checks it, so a click before setClick,
        // or after a null handler, does nothing, and an unknown source id falls through silently.
        switch (sourceId) {
            case 1: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.showBalanceDialog();
                }
                break;
            }
            case 5: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.openRecharge();
                }
                break;
            }
            case 3: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.showComingSoon();
                }
                break;
            }
            case 6: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.showWithdrawConfirm();
                }
                break;
            }
            case 2: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.openInvoice();
                }
                break;
            }
            case 4: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.showComingSoonHint();
                }
                break;
            }
        }
    }
    //dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): click
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}

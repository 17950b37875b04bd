/*
 * Binds the settings screen: it maps the inflated views, embeds the toolbar include as a child
 * binding, hands titleView to the parent class, and wires seven rows to one click dispatcher. The
 * constructor maps the views, builds one listener for each source id from 1 to 7, then calls
 * invalidateAll, whose 0x4 bit makes the first executeBindings pass attach all the listeners. A
 * tap reaches _internalCallbackOnClick with its source id, which picks the matching method on
 * whatever click proxy is set at that moment. Each pass also runs the toolbar's own bindings.
 */
package city.foxshare.venus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import city.foxshare.venus.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding implements unnamed.ViewClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the root, 1 to 7 are the clickable rows, 8 is the toolbar include and 9
        // is titleView, which sViewsWithIds finds by its id rather than by a binding tag.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {8},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 9);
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
    public final android.widget.RelativeLayout mboundView4;
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaTextView mboundView5;
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaTextView mboundView6;
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaTextView mboundView7;
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaButton mboundView8;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback27;
    @Nullable
    public final android.view.View.OnClickListener mCallback25;
    @Nullable
    public final android.view.View.OnClickListener mCallback26;
    @Nullable
    public final android.view.View.OnClickListener mCallback23;
    @Nullable
    public final android.view.View.OnClickListener mCallback24;
    @Nullable
    public final android.view.View.OnClickListener mCallback21;
    @Nullable
    public final android.view.View.OnClickListener mCallback22;

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // titleView (slot 9) goes to the parent constructor. The 0 means no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.alpha.QMUIAlphaTextView) bindings[9]
            );
        // Field names are offset from slots: the include from slot 8 is mboundView1, and
        // mboundView2 to mboundView8 hold slots 1 to 7. setContainedBinding links the toolbar so
        // that invalidation, pending checks and the lifecycle owner reach it.
        this.mboundView1 = (city.foxshare.venus.databinding.LayoutToolbarBinding) bindings[8];
        setContainedBinding(this.mboundView1);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag after capture removes the marker that mapBindings used to find the
        // view.
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.qmuiteam.qmui.alpha.QMUIAlphaTextView) bindings[1];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.qmuiteam.qmui.alpha.QMUIAlphaTextView) bindings[2];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.qmuiteam.qmui.alpha.QMUIAlphaTextView) bindings[4];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.qmuiteam.qmui.alpha.QMUIAlphaTextView) bindings[5];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.qmuiteam.qmui.alpha.QMUIAlphaTextView) bindings[6];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[7];
        this.mboundView8.setTag(null);
        // Lets later lookups on root return this binding.
        setRootTag(root);
        // listeners
        mCallback27 = new unnamed.ViewClickListener(this, 7);
        mCallback25 = new unnamed.ViewClickListener(this, 5);
        mCallback26 = new unnamed.ViewClickListener(this, 6);
        mCallback23 = new unnamed.ViewClickListener(this, 3);
        mCallback24 = new unnamed.ViewClickListener(this, 4);
        mCallback21 = new unnamed.ViewClickListener(this, 1);
        mCallback22 = new unnamed.ViewClickListener(this, 2);
        // Overwrites the all-ones field value with just 0x4 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Without this bit, the first pass would skip listener setup and every row would
                // ignore taps.
                mDirtyFlags = 0x4L;
        }
        // The toolbar include keeps separate flags and needs its own invalidation.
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
        // A pending toolbar pass counts as pending for this binding as well.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the same owner to the included toolbar, so both bindings share it.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 selects vm and id 2 selects click. Any other id returns false.
        if (8 == variableId) {
            setVm((city.foxshare.venus.ui.page.mine.MineViewModel) variable);
        }
        else if (2 == variableId) {
            setClick((city.foxshare.venus.ui.page.mine.activity.SettingActivity.ClickProxy) variable);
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
    public void setClick(@Nullable city.foxshare.venus.ui.page.mine.activity.SettingActivity.ClickProxy Click) {
        this.click = Click;
        synchronized(this) {
            // Marks bit 0x2 and asks for a rebind, but executeBindings ignores that bit. The new
            // proxy still takes effect because the dispatcher reads click at tap time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and resets the flags in one locked step, so bits set concurrently wait for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: dirtyFlags of 0x4 after invalidateAll attaches all seven listeners, while 0x2
        // alone from setClick skips this block.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView2.setOnClickListener(mCallback21);
            this.mboundView3.setOnClickListener(mCallback22);
            this.mboundView4.setOnClickListener(mCallback23);
            this.mboundView5.setOnClickListener(mCallback24);
            this.mboundView6.setOnClickListener(mCallback25);
            this.mboundView7.setOnClickListener(mCallback26);
            this.mboundView8.setOnClickListener(mCallback27);
        }
        // The toolbar's bindings run on every pass, regardless of this binding's bits.
        androidx.databinding.ViewDataBinding.executeBindingsOn(mboundView1);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        city.foxshare.venus.ui.page.mine.activity.SettingActivity.ClickProxy client = click;

        // A null proxy means taps do nothing. Example: the button mboundView8 has source id 7 and
        // calls showLogoutDialog, while mboundView4, the only RelativeLayout row, has id 3 and
        // calls onCheckUpdateClick.
        switch(sourceId) {
            case 7: {
                if (client != null) {
                    client.showLogoutDialog();
                }
                break;
            }
            case 5: {
                if (client != null) {
                    client.openAbout();
                }
                break;
            }
            case 6: {
                if (client != null) {
                    client.openAccount();
                }
                break;
            }
            case 3: {
                if (client != null) {
                    client.onCheckUpdateClick();
                }
                break;
            }
            case 4: {
                if (client != null) {
                    client.openUserAgreement();
                }
                break;
            }
            case 1: {
                if (client != null) {
                    client.openPrivacyPolicy();
                }
                break;
            }
            case 2: {
                if (client != null) {
                    client.openMsgSetting();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

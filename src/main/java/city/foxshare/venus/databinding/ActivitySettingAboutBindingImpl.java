/*
 * Concrete binding for the about-settings layout, including a nested toolbar binding, that routes
 * clicks on five views to the AboutClickProxy. The constructor creates one ViewClickListener per
 * view, numbered 1 to 5. executeBindings attaches them on a full pass (bit 0x4), and
 * _internalCallbackOnClick then picks the proxy method by that number. Invalidation, the pending
 * check, the lifecycle owner and executeBindings are each forwarded to the toolbar binding so it
 * stays in step.
 */
package city.foxshare.venus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import city.foxshare.venus.R;

import unnamed.ViewClickListener;

public class ActivitySettingAboutBindingImpl extends ActivitySettingAboutBinding implements ViewClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 8-slot bindings array; the root (slot 0) includes layout_toolbar, whose
        // binding is placed in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {6},
            new int[] {city.foxshare.venus.R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // versionText is found by id into slot 7; slots 1 to 5 are found by binding tags, which
        // the constructor clears.
        sViewsWithIds.put(R.id.versionText, 7);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.RelativeLayout firstRow;
    @NonNull
    public final android.widget.RelativeLayout secondRow;
    @NonNull
    public final android.widget.RelativeLayout thirdRow;
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaTextView fourthText;
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaTextView fifthText;
    @Nullable
    public final LayoutToolbarBinding toolbarBinding;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public ActivitySettingAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySettingAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            );
        this.toolbarBinding = (city.foxshare.venus.databinding.LayoutToolbarBinding) bindings[6];
        // Registers the toolbar binding as a child so that its rebinds are driven through this
        // binding.
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstRow = (android.widget.RelativeLayout) bindings[1];
        this.firstRow.setTag(null);
        this.secondRow = (android.widget.RelativeLayout) bindings[2];
        this.secondRow.setTag(null);
        this.thirdRow = (android.widget.RelativeLayout) bindings[3];
        this.thirdRow.setTag(null);
        this.fourthText = (com.qmuiteam.qmui.alpha.QMUIAlphaTextView) bindings[4];
        this.fourthText.setTag(null);
        this.fifthText = (com.qmuiteam.qmui.alpha.QMUIAlphaTextView) bindings[5];
        this.fifthText.setTag(null);
        setRootTag(root);
        // Each number matches a case in _internalCallbackOnClick and a view in executeBindings: 1
        // first row, 2 second row, 3 third row, 4 fourth text, 5 fifth text.
        mCallback2 = new ViewClickListener(this, 2);
        mCallback4 = new ViewClickListener(this, 4);
        mCallback5 = new ViewClickListener(this, 5);
        mCallback3 = new ViewClickListener(this, 3);
        mCallback1 = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the only bit executeBindings tests, so this alone makes the listeners
                // get attached again.
                mDirtyFlags = 0x4L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending work here.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (8 == variableId) {
                setVm((city.foxshare.venus.ui.page.mine.MineViewModel) variable);
        }
        else if (2 == variableId) {
            setClick((city.foxshare.venus.ui.page.mine.activity.AboutActivity.AboutClickProxy) variable);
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
    public void setClick(@Nullable city.foxshare.venus.ui.page.mine.activity.AboutActivity.AboutClickProxy Click) {
        this.click = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listeners never change, so they are attached only on a full pass.
        if ((dirtyFlags & 0x4L) != 0) {

            this.firstRow.setOnClickListener(mCallback1);
            this.secondRow.setOnClickListener(mCallback2);
            this.thirdRow.setOnClickListener(mCallback3);
            this.fourthText.setOnClickListener(mCallback4);
            this.fifthText.setOnClickListener(mCallback5);
        }
        // Runs the toolbar's pending bindings after this binding's own.
        executeBindingsOn(toolbarBinding);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                city.foxshare.venus.ui.page.mine.activity.AboutActivity.AboutClickProxy click = this.click;
                boolean clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.openCompanyDesc();
                }
                break;
            }
            case 2: {
                city.foxshare.venus.ui.page.mine.activity.AboutActivity.AboutClickProxy click = this.click;
                boolean clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.openMiniProgram();
                }
                break;
            }
            case 3: {
                city.foxshare.venus.ui.page.mine.activity.AboutActivity.AboutClickProxy click = this.click;
                boolean clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.showWechatTip();
                }
                break;
            }
            case 4: {
                city.foxshare.venus.ui.page.mine.activity.AboutActivity.AboutClickProxy click = this.click;
                boolean clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.callCompany();
                }
                break;
            }
            case 5: {
                city.foxshare.venus.ui.page.mine.activity.AboutActivity.AboutClickProxy click = this.click;
                boolean clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.openWebsite();
                }
                break;
            }
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): click
        flag 2 (0x4L): null
    flag mapping end*/
}

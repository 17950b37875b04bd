/*
 * Connects the views inflated for the admin parameter screen to typed fields and routes taps on 22
 * parameter buttons to a click handler object. The constructor lets mapBindings fill a 37-slot
 * array and casts each slot into a field. It then adopts the included toolbar binding, builds one
 * listener per button and calls invalidateAll, which sets the all-bits dirty flag and requests a
 * rebind. executeBindings then attaches every listener. A later tap arrives in
 * _internalCallbackOnClick with the listener's id; it reads the current click field and calls the
 * matching onClickDg method, so replacing the handler never requires re-attaching listeners.
 */
package city.foxshare.venus.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import city.foxshare.venus.R;
import city.foxshare.venus.ui.page.admin.AdminDgParamActivity;
import city.foxshare.venus.ui.page.config.ConfigViewModel;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;

import unnamed.ViewClickListener;

/**
 * The parent declares the EditText, TextView and submit button fields as well as click and vm;
 * this class fills the rest and implements ClickCallback so that the ViewClickListener instances
 * can call back into it.
 */
public class ActivityAdminDgParamBindingImpl extends ActivityAdminDgParamBinding implements ViewClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Sized 37 to match the slot count passed to mapBindings; the root in slot 0 includes
        // layout_toolbar, whose binding is placed in slot 23.
        sIncludes = new ViewDataBinding.IncludedLayouts(37);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{23}, new int[]{R.layout.layout_toolbar});
        // Maps each view id to its slot in the bindings array; slots 24 to 36 hold views that have
        // an id but no binding expression, and the parent constructor receives them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_content, 24);
        sViewsWithIds.put(R.id.input_dg2, 25);
        sViewsWithIds.put(R.id.input_zt2_1, 26);
        sViewsWithIds.put(R.id.input_zt2_2, 27);
        sViewsWithIds.put(R.id.input_zt2_3, 28);
        sViewsWithIds.put(R.id.input_zt2_4, 29);
        sViewsWithIds.put(R.id.input_zt2_5, 30);
        sViewsWithIds.put(R.id.input_dg2_max, 31);
        sViewsWithIds.put(R.id.input_dg2_min, 32);
        sViewsWithIds.put(R.id.input_dg3, 33);
        sViewsWithIds.put(R.id.input_dg3_min, 34);
        sViewsWithIds.put(R.id.input_dg3_max, 35);
        sViewsWithIds.put(R.id.button_submit, 36);
    }

    /**
     * Binding of the included toolbar layout from slot 23; invalidation, pending checks, the
     * lifecycle owner and each execute pass are all forwarded to it.
     */
    @Nullable
    public final LayoutToolbarBinding toolbarBinding;
    /**
     * Each buttonParamN comes from slot N of the bindings array and is paired with paramClickN in
     * executeBindings.
     */
    @NonNull
    public final QMUIAlphaButton buttonParam1;
    @NonNull
    public final QMUIAlphaButton buttonParam10;
    @NonNull
    public final QMUIAlphaButton buttonParam11;
    @NonNull
    public final QMUIAlphaButton buttonParam12;
    @NonNull
    public final QMUIAlphaButton buttonParam13;
    @NonNull
    public final QMUIAlphaButton buttonParam14;
    @NonNull
    public final QMUIAlphaButton buttonParam15;
    @NonNull
    public final QMUIAlphaButton buttonParam16;
    @NonNull
    public final QMUIAlphaButton buttonParam17;
    @NonNull
    public final QMUIAlphaButton buttonParam18;
    @NonNull
    public final QMUIAlphaButton buttonParam19;
    @NonNull
    public final QMUIAlphaButton buttonParam2;
    @NonNull
    public final QMUIAlphaButton buttonParam20;
    @NonNull
    public final QMUIAlphaButton buttonParam21;
    @NonNull
    public final QMUIAlphaButton buttonParam22;
    @NonNull
    public final QMUIAlphaButton buttonParam3;
    @NonNull
    public final QMUIAlphaButton buttonParam4;
    @NonNull
    public final QMUIAlphaButton buttonParam5;
    @NonNull
    public final QMUIAlphaButton buttonParam6;
    @NonNull
    public final QMUIAlphaButton buttonParam7;
    @NonNull
    public final QMUIAlphaButton buttonParam8;
    @NonNull
    public final QMUIAlphaButton buttonParam9;
    /**
     * Root LinearLayout, taken from slot 0.
     */
    @NonNull
    public final LinearLayout containerLayout;
    // 回调。
    @Nullable
    public final android.view.View.OnClickListener paramClick14;
    /**
     * Each paramClickN is a ViewClickListener built with source id N; that id, not the field it
     * sits in, decides which handler method runs.
     */
    @Nullable
    public final android.view.View.OnClickListener paramClick4;
    @Nullable
    public final android.view.View.OnClickListener paramClick12;
    @Nullable
    public final android.view.View.OnClickListener paramClick2;
    @Nullable
    public final android.view.View.OnClickListener paramClick10;
    @Nullable
    public final android.view.View.OnClickListener paramClick22;
    @Nullable
    public final android.view.View.OnClickListener paramClick8;
    @Nullable
    public final android.view.View.OnClickListener paramClick20;
    @Nullable
    public final android.view.View.OnClickListener paramClick16;
    @Nullable
    public final android.view.View.OnClickListener paramClick6;
    @Nullable
    public final android.view.View.OnClickListener paramClick17;
    @Nullable
    public final android.view.View.OnClickListener paramClick7;
    @Nullable
    public final android.view.View.OnClickListener paramClick3;
    @Nullable
    public final android.view.View.OnClickListener paramClick15;
    @Nullable
    public final android.view.View.OnClickListener paramClick1;
    @Nullable
    public final android.view.View.OnClickListener paramClick13;
    @Nullable
    public final android.view.View.OnClickListener paramClick21;
    @Nullable
    public final android.view.View.OnClickListener paramClick11;
    @Nullable
    public final android.view.View.OnClickListener paramClick19;
    @Nullable
    public final android.view.View.OnClickListener paramClick9;
    @Nullable
    public final android.view.View.OnClickListener paramClick5;
    @Nullable
    public final android.view.View.OnClickListener paramClick18;
    /**
     * Bit 0x4 means invalidate everything and is the only bit executeBindings acts on; bit 0x2
     * marks a new click handler. The -1 start value is replaced when the constructor calls
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public ActivityAdminDgParamBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final android.view.View view) {
        // mapBindings walks the inflated tree once and returns 37 slots indexed as in sIncludes
        // and sViewsWithIds; the private constructor consumes them.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 37, sIncludes, sViewsWithIds));
    }

    private ActivityAdminDgParamBindingImpl(
            final androidx.databinding.DataBindingComponent bindingComponent,
            final android.view.View view,
            final java.lang.Object[] bindings) {
        // Zero observable local fields are registered. The slots are passed in the parent
        // constructor's parameter order, not slot order: for example, slot 36 becomes the floating
        // action button and slot 24 the TextView.
        super(bindingComponent, view, 0
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[36]
                , (android.widget.EditText) bindings[25]
                , (android.widget.EditText) bindings[34]
                , (android.widget.EditText) bindings[35]
                , (android.widget.EditText) bindings[26]
                , (android.widget.EditText) bindings[27]
                , (android.widget.EditText) bindings[28]
                , (android.widget.EditText) bindings[29]
                , (android.widget.EditText) bindings[30]
                , (android.widget.EditText) bindings[31]
                , (android.widget.EditText) bindings[32]
                , (android.widget.EditText) bindings[33]
                , (android.widget.TextView) bindings[24]
        );
        // 初始化 view data bindings.
        this.toolbarBinding = (LayoutToolbarBinding) bindings[23];
        // Registering the toolbar as contained ties it to this binding's rebind cycle.
        setContainedBinding(this.toolbarBinding);
        // 初始化 views。
        this.buttonParam1 = (QMUIAlphaButton) bindings[1];
        // setTag(null) drops the tag that mapBindings used to locate this view; the same is done
        // for every bound view below.
        this.buttonParam1.setTag(null);
        this.buttonParam10 = (QMUIAlphaButton) bindings[10];
        this.buttonParam10.setTag(null);
        this.buttonParam11 = (QMUIAlphaButton) bindings[11];
        this.buttonParam11.setTag(null);
        this.buttonParam12 = (QMUIAlphaButton) bindings[12];
        this.buttonParam12.setTag(null);
        this.buttonParam13 = (QMUIAlphaButton) bindings[13];
        this.buttonParam13.setTag(null);
        this.buttonParam14 = (QMUIAlphaButton) bindings[14];
        this.buttonParam14.setTag(null);
        this.buttonParam15 = (QMUIAlphaButton) bindings[15];
        this.buttonParam15.setTag(null);
        this.buttonParam16 = (QMUIAlphaButton) bindings[16];
        this.buttonParam16.setTag(null);
        this.buttonParam17 = (QMUIAlphaButton) bindings[17];
        this.buttonParam17.setTag(null);
        this.buttonParam18 = (QMUIAlphaButton) bindings[18];
        this.buttonParam18.setTag(null);
        this.buttonParam19 = (QMUIAlphaButton) bindings[19];
        this.buttonParam19.setTag(null);
        this.buttonParam2 = (QMUIAlphaButton) bindings[2];
        this.buttonParam2.setTag(null);
        this.buttonParam20 = (QMUIAlphaButton) bindings[20];
        this.buttonParam20.setTag(null);
        this.buttonParam21 = (QMUIAlphaButton) bindings[21];
        this.buttonParam21.setTag(null);
        this.buttonParam22 = (QMUIAlphaButton) bindings[22];
        this.buttonParam22.setTag(null);
        this.buttonParam3 = (QMUIAlphaButton) bindings[3];
        this.buttonParam3.setTag(null);
        this.buttonParam4 = (QMUIAlphaButton) bindings[4];
        this.buttonParam4.setTag(null);
        this.buttonParam5 = (QMUIAlphaButton) bindings[5];
        this.buttonParam5.setTag(null);
        this.buttonParam6 = (QMUIAlphaButton) bindings[6];
        this.buttonParam6.setTag(null);
        this.buttonParam7 = (QMUIAlphaButton) bindings[7];
        this.buttonParam7.setTag(null);
        this.buttonParam8 = (QMUIAlphaButton) bindings[8];
        this.buttonParam8.setTag(null);
        this.buttonParam9 = (QMUIAlphaButton) bindings[9];
        this.buttonParam9.setTag(null);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        // 设置根元素 tag，事件。
        setRootTag(view);
        // Listeners are created once, with ids 1 to 22 matching the cases in
        // _internalCallbackOnClick.
        this.paramClick14 = new ViewClickListener(this, 14);
        this.paramClick4 = new ViewClickListener(this, 4);
        this.paramClick12 = new ViewClickListener(this, 12);
        this.paramClick2 = new ViewClickListener(this, 2);
        this.paramClick10 = new ViewClickListener(this, 10);
        this.paramClick22 = new ViewClickListener(this, 22);
        this.paramClick8 = new ViewClickListener(this, 8);
        this.paramClick20 = new ViewClickListener(this, 20);
        this.paramClick16 = new ViewClickListener(this, 16);
        this.paramClick6 = new ViewClickListener(this, 6);
        this.paramClick17 = new ViewClickListener(this, 17);
        this.paramClick7 = new ViewClickListener(this, 7);
        this.paramClick3 = new ViewClickListener(this, 3);
        this.paramClick15 = new ViewClickListener(this, 15);
        this.paramClick1 = new ViewClickListener(this, 1);
        this.paramClick13 = new ViewClickListener(this, 13);
        this.paramClick21 = new ViewClickListener(this, 21);
        this.paramClick11 = new ViewClickListener(this, 11);
        this.paramClick19 = new ViewClickListener(this, 19);
        this.paramClick9 = new ViewClickListener(this, 9);
        this.paramClick5 = new ViewClickListener(this, 5);
        this.paramClick18 = new ViewClickListener(this, 18);

        // Must come last: it marks everything dirty and requests a rebind, and executeBindings
        // then reads the listener fields assigned above.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock that the setters and executeBindings take; the
        // toolbar is queried outside that lock.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending work for this screen.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough because 0x4 already forces the full pass in
            // executeBindings.
            mDirtyFlags = 0x4L;
        }
        toolbarBinding.invalidateAll();
        // requestRebind schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Propagated so that the toolbar's bindings observe the same lifecycle.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so no field change can mark this
        // binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 8 sets vm and id 2 sets click; any other id returns false so the caller knows the
        // variable was not applied.
        if (8 == variableId) {
            setVm((ConfigViewModel) variable);
        } else if (2 == variableId) {
            setClick((AdminDgParamActivity.ClickProxy) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClick(@Nullable final AdminDgParamActivity.ClickProxy Click) {
        this.mClick = Click;
        // 修改标记。
        synchronized (this) {
            // Bit 0x2 records the change, but executeBindings does not re-attach listeners for it,
            // because a click reads this.mClick at tap time.
            mDirtyFlags |= 0x2L;
        }
        // 通知。
        notifyPropertyChanged(2);
        // Property id 2 is the same id that setVariable maps to click; a rebind is then scheduled.
        super.requestRebind();
    }

    @Override
    public void setVm(@Nullable ConfigViewModel vm) {
        // Only stores the model: no dirty bit is set and no rebind is requested, and
        // executeBindings never reads vm.
        this.mVm = vm;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so a setter that runs during this
        // pass sets fresh bits for the next pass instead of having them lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full invalidation, such as the one from the
        // constructor; the 0x2 bit from setClick alone skips this block.
        if ((dirtyFlags & 0x4L) != 0) {
            this.buttonParam1.setOnClickListener(this.paramClick1);
            this.buttonParam10.setOnClickListener(this.paramClick10);
            this.buttonParam11.setOnClickListener(this.paramClick11);
            this.buttonParam12.setOnClickListener(this.paramClick12);
            this.buttonParam13.setOnClickListener(this.paramClick13);
            this.buttonParam14.setOnClickListener(this.paramClick14);
            this.buttonParam15.setOnClickListener(this.paramClick15);
            this.buttonParam16.setOnClickListener(this.paramClick16);
            this.buttonParam17.setOnClickListener(this.paramClick17);
            this.buttonParam18.setOnClickListener(this.paramClick18);
            this.buttonParam19.setOnClickListener(this.paramClick19);
            this.buttonParam2.setOnClickListener(this.paramClick2);
            this.buttonParam20.setOnClickListener(this.paramClick20);
            this.buttonParam21.setOnClickListener(this.paramClick21);
            this.buttonParam22.setOnClickListener(this.paramClick22);
            this.buttonParam3.setOnClickListener(this.paramClick3);
            this.buttonParam4.setOnClickListener(this.paramClick4);
            this.buttonParam5.setOnClickListener(this.paramClick5);
            this.buttonParam6.setOnClickListener(this.paramClick6);
            this.buttonParam7.setOnClickListener(this.paramClick7);
            this.buttonParam8.setOnClickListener(this.paramClick8);
            this.buttonParam9.setOnClickListener(this.paramClick9);
        }
        // 子视图。
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // The handler is read at tap time, so a handler set after the listeners were attached is
        // still used; when none is set, the tap does nothing.
        final AdminDgParamActivity.ClickProxy resClick = this.mClick;
        // 按来源 id 分发点击，回调为空时忽略。
        switch (sourceId) {
            // Ids pair up per handler method: an odd id 2k-1 calls onClickDgk(0) and an even id 2k
            // calls onClickDgk(1). For example, id 10 gives k = 5 and argument 1, so onClickDg5(1)
            // runs; id 21 gives k = 11 and argument 0, so onClickDg11(0) runs.
            case 1:
                if ((resClick != null)) {
                    resClick.onClickDg1(0);
                }
                break;
            case 10:
                if ((resClick != null)) {
                    resClick.onClickDg5(1);
                }
                break;
            case 11:
                if ((resClick != null)) {
                    resClick.onClickDg6(0);
                }
                break;
            case 12:
                if ((resClick != null)) {
                    resClick.onClickDg6(1);
                }
                break;
            case 13:
                if ((resClick != null)) {
                    resClick.onClickDg7(0);
                }
                break;
            case 14:
                if ((resClick != null)) {
                    resClick.onClickDg7(1);
                }
                break;
            case 15:
                if ((resClick != null)) {
                    resClick.onClickDg8(0);
                }
                break;
            case 16:
                if ((resClick != null)) {
                    resClick.onClickDg8(1);
                }
                break;
            case 17:
                if ((resClick != null)) {
                    resClick.onClickDg9(0);
                }
                break;
            case 18:
                if ((resClick != null)) {
                    resClick.onClickDg9(1);
                }
                break;
            case 19:
                if ((resClick != null)) {
                    resClick.onClickDg10(0);
                }
                break;
            case 2:
                if ((resClick != null)) {
                    resClick.onClickDg1(1);
                }
                break;
            case 20:
                if ((resClick != null)) {
                    resClick.onClickDg10(1);
                }
                break;
            case 21:
                if ((resClick != null)) {
                    resClick.onClickDg11(0);
                }
                break;
            case 22:
                if ((resClick != null)) {
                    resClick.onClickDg11(1);
                }
                break;
            case 3:
                if ((resClick != null)) {
                    resClick.onClickDg2(0);
                }
                break;
            case 4:
                if ((resClick != null)) {
                    resClick.onClickDg2(1);
                }
                break;
            case 5:
                if ((resClick != null)) {
                    resClick.onClickDg3(0);
                }
                break;
            case 6:
                if ((resClick != null)) {
                    resClick.onClickDg3(1);
                }
                break;
            case 7:
                if ((resClick != null)) {
                    resClick.onClickDg4(0);
                }
                break;
            case 8:
                if ((resClick != null)) {
                    resClick.onClickDg4(1);
                }
                break;
            case 9:
                if ((resClick != null)) {
                    resClick.onClickDg5(0);
                }
                break;
        }
    }
}

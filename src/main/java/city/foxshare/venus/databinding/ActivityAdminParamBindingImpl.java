/*
 * Binds the admin parameter screen: it fills a 49-slot bindings array from the inflated layout,
 * keeps the 29 buttons as typed fields, attaches one click listener to each button, and forwards
 * every click to the ClickProxy held in mClick. The constructor builds the array from sIncludes
 * and sViewsWithIds, hands the id'd views to the superclass, links the included toolbar binding,
 * creates the listeners and then calls invalidateAll. mDirtyFlags is guarded by synchronizing on
 * this and is the state that the setters, invalidateAll and executeBindings share. executeBindings
 * attaches the listeners only when bit 0x4 is set, and only invalidateAll sets that bit. Each
 * click reads mClick when it happens, so setClick can run before or after binding and the newest
 * proxy is used.
 */
package city.foxshare.venus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import city.foxshare.venus.R;
import city.foxshare.venus.ui.page.admin.AdminParamActivity;
import city.foxshare.venus.ui.page.config.ConfigViewModel;

import unnamed.ViewClickListener;

/**
 * Implements ViewClickListener.ClickCallback and passes itself to every ViewClickListener it
 * creates. _internalCallbackOnClick is the override that takes the numeric id each listener was
 * built with.
 */
public class ActivityAdminParamBindingImpl extends ActivityAdminParamBinding implements ViewClickListener.ClickCallback {

    /**
     * Describes the one included layout: the view in slot 0, the root LinearLayout, contains
     * layout_toolbar, and mapBindings stores that layout's binding in slot 30.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 49 is the size of the bindings array and must equal the count the public constructor
        // passes to mapBindings. Slot 0 is the root, slots 1 to 29 are the buttons, slot 30 is the
        // toolbar binding and slots 31 to 48 are the views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(49);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {30},
            new int[] {R.layout.layout_toolbar});
        // Maps the ids of views that carry no binding expression to fixed slots, so mapBindings
        // can place them by id. The buttons are not listed because they are found through their
        // binding tags, which the constructor later clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.etDeviceNo, 31);
        sViewsWithIds.put(R.id.etBatteryVoltage, 32);
        sViewsWithIds.put(R.id.etLockStallElectric, 33);
        sViewsWithIds.put(R.id.etBatteryLimit, 34);
        sViewsWithIds.put(R.id.etMotorLimit, 35);
        sViewsWithIds.put(R.id.etAcquireGeoTime, 36);
        sViewsWithIds.put(R.id.etUploadTime, 37);
        sViewsWithIds.put(R.id.etNetSleepTime, 38);
        sViewsWithIds.put(R.id.etGeoSleepTime, 39);
        sViewsWithIds.put(R.id.etGeoLimit, 40);
        sViewsWithIds.put(R.id.etLightTime, 41);
        sViewsWithIds.put(R.id.etUnlockStallElectric, 42);
        sViewsWithIds.put(R.id.etAcquireGeoCount, 43);
        sViewsWithIds.put(R.id.etBatteryBuffer, 44);
        sViewsWithIds.put(R.id.etHeartbeatInterval, 45);
        sViewsWithIds.put(R.id.etGeoFenceRegion, 46);
        sViewsWithIds.put(R.id.etUploadInterval, 47);
        // btnWriteFactory takes the last slot, 48, so the highest index stays one below the array
        // size of 49.
        sViewsWithIds.put(R.id.btnWriteFactory, 48);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    /**
     * Each paramButtonN field holds bindings[N], so the number in its name is also its slot and
     * its click id. For example, paramButton10 is slot 10, and its listener is built with id 10.
     */
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaButton paramButton1;
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaButton paramButton10;
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaButton paramButton11;
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaButton paramButton12;
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaButton paramButton13;
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaButton paramButton14;
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaButton paramButton15;
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaButton paramButton16;
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaButton paramButton17;
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaButton paramButton18;
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaButton paramButton19;
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaButton paramButton2;
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaButton paramButton20;
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaButton paramButton21;
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaButton paramButton22;
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaButton paramButton23;
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaButton paramButton24;
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaButton paramButton25;
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaButton paramButton26;
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaButton paramButton27;
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaButton paramButton28;
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaButton paramButton29;
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaButton paramButton3;
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaButton paramButton4;
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaButton paramButton5;
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaButton paramButton6;
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaButton paramButton7;
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaButton paramButton8;
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaButton paramButton9;
    // variables
    @Nullable
    public final city.foxshare.venus.databinding.LayoutToolbarBinding mboundView01;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback13;
    /**
     * Each mCallbackN listener is created once in the constructor with id N and attached to
     * paramButtonN in executeBindings. These fields are final, so the click target is changed
     * through setClick, not by building new listeners.
     */
    @Nullable
    public final View.OnClickListener mCallback25;
    @Nullable
    public final View.OnClickListener mCallback9;
    @Nullable
    public final View.OnClickListener mCallback8;
    @Nullable
    public final View.OnClickListener mCallback21;
    @Nullable
    public final View.OnClickListener mCallback29;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback17;
    @Nullable
    public final View.OnClickListener mCallback26;
    @Nullable
    public final View.OnClickListener mCallback14;
    @Nullable
    public final View.OnClickListener mCallback22;
    @Nullable
    public final View.OnClickListener mCallback10;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback18;
    @Nullable
    public final View.OnClickListener mCallback15;
    @Nullable
    public final View.OnClickListener mCallback27;
    @Nullable
    public final View.OnClickListener mCallback11;
    @Nullable
    public final View.OnClickListener mCallback23;
    @Nullable
    public final View.OnClickListener mCallback19;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback16;
    @Nullable
    public final View.OnClickListener mCallback24;
    @Nullable
    public final View.OnClickListener mCallback12;
    @Nullable
    public final View.OnClickListener mCallback7;
    @Nullable
    public final View.OnClickListener mCallback20;
    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback28;

    /**
     * Builds the 49-slot array from the inflated root using the include and id tables, then passes
     * it to the private constructor, which takes every view and the toolbar binding from that
     * array.
     */
    public ActivityAdminParamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    private ActivityAdminParamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means there are no observable fields to watch, so onFieldChange
        // has nothing to handle. The id'd views follow the superclass's parameter order, not slot
        // order: slot 48 (btnWriteFactory) comes first and slot 31 (etDeviceNo) last. Reordering
        // these casts would put views into the wrong fields or throw ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[48]
            , (android.widget.EditText) bindings[36]
            , (android.widget.EditText) bindings[40]
            , (android.widget.EditText) bindings[43]
            , (android.widget.EditText) bindings[47]
            , (android.widget.EditText) bindings[46]
            , (android.widget.EditText) bindings[39]
            , (android.widget.EditText) bindings[37]
            , (android.widget.EditText) bindings[38]
            , (android.widget.EditText) bindings[44]
            , (android.widget.EditText) bindings[34]
            , (android.widget.EditText) bindings[32]
            , (android.widget.EditText) bindings[45]
            , (android.widget.EditText) bindings[41]
            , (android.widget.EditText) bindings[33]
            , (android.widget.EditText) bindings[42]
            , (android.widget.EditText) bindings[35]
            , (android.widget.TextView) bindings[31]
            );
        // Slot 30 holds the toolbar's binding object, not a view. setContainedBinding links it to
        // this binding as a child, which the later invalidate, pending and execute calls rely on.
        this.mboundView01 = (city.foxshare.venus.databinding.LayoutToolbarBinding) bindings[30];
        setContainedBinding(this.mboundView01);
        // initialize fields
        this.paramButton1 = (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[1];
        this.paramButton10 = (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[10];
        this.paramButton11 = (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[11];
        this.paramButton12 = (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[12];
        this.paramButton13 = (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[13];
        this.paramButton14 = (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[14];
        this.paramButton15 = (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[15];
        this.paramButton16 = (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[16];
        this.paramButton17 = (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[17];
        this.paramButton18 = (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[18];
        this.paramButton19 = (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[19];
        this.paramButton2 = (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[2];
        this.paramButton20 = (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[20];
        this.paramButton21 = (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[21];
        this.paramButton22 = (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[22];
        this.paramButton23 = (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[23];
        this.paramButton24 = (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[24];
        this.paramButton25 = (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[25];
        this.paramButton26 = (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[26];
        this.paramButton27 = (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[27];
        this.paramButton28 = (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[28];
        this.paramButton29 = (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[29];
        this.paramButton3 = (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[3];
        this.paramButton4 = (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[4];
        this.paramButton5 = (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[5];
        this.paramButton6 = (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[6];
        this.paramButton7 = (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[7];
        this.paramButton8 = (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[8];
        this.paramButton9 = (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[9];
        // Slot 0 is the outermost view of the layout, the same view the include table names as the
        // toolbar's parent.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Data binding marks bound views with tags so that mapBindings can locate them. Now that
        // every view is in a field, those tags are cleared and the View tag is free again.
        this.rootLayout.setTag(null);
        this.paramButton1.setTag(null);
        this.paramButton10.setTag(null);
        this.paramButton11.setTag(null);
        this.paramButton12.setTag(null);
        this.paramButton13.setTag(null);
        this.paramButton14.setTag(null);
        this.paramButton15.setTag(null);
        this.paramButton16.setTag(null);
        this.paramButton17.setTag(null);
        this.paramButton18.setTag(null);
        this.paramButton19.setTag(null);
        this.paramButton2.setTag(null);
        this.paramButton20.setTag(null);
        this.paramButton21.setTag(null);
        this.paramButton22.setTag(null);
        this.paramButton23.setTag(null);
        this.paramButton24.setTag(null);
        this.paramButton25.setTag(null);
        this.paramButton26.setTag(null);
        this.paramButton27.setTag(null);
        this.paramButton28.setTag(null);
        this.paramButton29.setTag(null);
        this.paramButton3.setTag(null);
        this.paramButton4.setTag(null);
        this.paramButton5.setTag(null);
        this.paramButton6.setTag(null);
        this.paramButton7.setTag(null);
        this.paramButton8.setTag(null);
        this.paramButton9.setTag(null);
        // Associates this binding with the root view, so the binding can later be looked up from
        // that view.
        setRootTag(root);
        // listeners
        mCallback13 = new ViewClickListener(this, 13);
        // Each id passed here equals the case label in _internalCallbackOnClick that handles the
        // button. For example, id 13 leads to onLightCountClick(1).
        mCallback25 = new ViewClickListener(this, 25);
        mCallback9 = new ViewClickListener(this, 9);
        mCallback8 = new ViewClickListener(this, 8);
        mCallback21 = new ViewClickListener(this, 21);
        mCallback29 = new ViewClickListener(this, 29);
        mCallback3 = new ViewClickListener(this, 3);
        mCallback17 = new ViewClickListener(this, 17);
        mCallback26 = new ViewClickListener(this, 26);
        mCallback14 = new ViewClickListener(this, 14);
        mCallback22 = new ViewClickListener(this, 22);
        mCallback10 = new ViewClickListener(this, 10);
        mCallback4 = new ViewClickListener(this, 4);
        mCallback18 = new ViewClickListener(this, 18);
        mCallback15 = new ViewClickListener(this, 15);
        mCallback27 = new ViewClickListener(this, 27);
        mCallback11 = new ViewClickListener(this, 11);
        mCallback23 = new ViewClickListener(this, 23);
        mCallback19 = new ViewClickListener(this, 19);
        mCallback5 = new ViewClickListener(this, 5);
        mCallback1 = new ViewClickListener(this, 1);
        mCallback16 = new ViewClickListener(this, 16);
        mCallback24 = new ViewClickListener(this, 24);
        mCallback12 = new ViewClickListener(this, 12);
        mCallback7 = new ViewClickListener(this, 7);
        mCallback20 = new ViewClickListener(this, 20);
        mCallback6 = new ViewClickListener(this, 6);
        mCallback2 = new ViewClickListener(this, 2);
        mCallback28 = new ViewClickListener(this, 28);
        // Field initializers run before this constructor body, so mDirtyFlags starts as all ones.
        // This call then replaces it with 0x4, and it runs last so that every listener already
        // exists before a rebind can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 rather than OR-ing it in, which drops any pending 0x2 from setClick.
                // executeBindings never tests 0x2, so dropping it changes nothing.
                mDirtyFlags = 0x4L;
        }
        // The included toolbar keeps its own dirty flags, so it must be invalidated separately.
        // requestRebind then schedules executeBindings.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag read is synchronized because setters may write mDirtyFlags from other threads.
        // A clean state here still returns true if the toolbar binding has pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Variable id 8 goes to setVm and id 2 goes to setClick. Any other id leaves
            // variableSet false, telling the caller that this layout has no such variable. A value
            // of the wrong type throws ClassCastException at the cast.
            if (8 == variableId) {
                setVm((ConfigViewModel) variable);
            }
            else if (2 == variableId) {
                setClick((city.foxshare.venus.ui.page.admin.AdminParamActivity.ClickProxy) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable ConfigViewModel Vm) {
        // Only stores the model, with no dirty bit, no notification and no rebind, because
        // executeBindings never reads mVm.
        this.mVm = Vm;
    }
    @Override
    public void setClick(@Nullable city.foxshare.venus.ui.page.admin.AdminParamActivity.ClickProxy Click) {
        // Stores the proxy, sets bit 0x2, notifies listeners of property 2 and requests a rebind.
        // That rebind skips the listener block because bit 0x4 is not set, but this is not needed:
        // each click reads mClick afresh. Passing null makes every button click do nothing.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner to the included toolbar so its lifecycle-aware bindings follow the
        // same owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because the superclass was told there are 0 local fields. Returning
        // false means no field change ever triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A bit set by another thread while
        // bindings run is then kept for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x4 attaches listeners. After construction the flags are 0x4, so all 29
        // listeners are attached. After a later setClick the flags are 0x2, this block is skipped,
        // and only the toolbar is executed.
        if ((dirtyFlags & 0x4L) != 0) {
            this.paramButton1.setOnClickListener(mCallback1);
            this.paramButton10.setOnClickListener(mCallback10);
            this.paramButton11.setOnClickListener(mCallback11);
            this.paramButton12.setOnClickListener(mCallback12);
            this.paramButton13.setOnClickListener(mCallback13);
            this.paramButton14.setOnClickListener(mCallback14);
            this.paramButton15.setOnClickListener(mCallback15);
            this.paramButton16.setOnClickListener(mCallback16);
            this.paramButton17.setOnClickListener(mCallback17);
            this.paramButton18.setOnClickListener(mCallback18);
            this.paramButton19.setOnClickListener(mCallback19);
            this.paramButton2.setOnClickListener(mCallback2);
            this.paramButton20.setOnClickListener(mCallback20);
            this.paramButton21.setOnClickListener(mCallback21);
            this.paramButton22.setOnClickListener(mCallback22);
            this.paramButton23.setOnClickListener(mCallback23);
            this.paramButton24.setOnClickListener(mCallback24);
            this.paramButton25.setOnClickListener(mCallback25);
            this.paramButton26.setOnClickListener(mCallback26);
            this.paramButton27.setOnClickListener(mCallback27);
            this.paramButton28.setOnClickListener(mCallback28);
            this.paramButton29.setOnClickListener(mCallback29);
            this.paramButton3.setOnClickListener(mCallback3);
            this.paramButton4.setOnClickListener(mCallback4);
            this.paramButton5.setOnClickListener(mCallback5);
            this.paramButton6.setOnClickListener(mCallback6);
            this.paramButton7.setOnClickListener(mCallback7);
            this.paramButton8.setOnClickListener(mCallback8);
            this.paramButton9.setOnClickListener(mCallback9);
        }
        // Runs the toolbar's pending bindings on every pass, whichever bits were set here.
        executeBindingsOn(mboundView01);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety; sourceId is the button's index in the layout
        switch(sourceId) {
            // When no proxy has been set, the click is dropped without error. Ids 1 and 2 share
            // one handler and differ only in the argument, calling onBatteryAlarmClick with 0 and
            // 1 respectively.
            case 1: {
                AdminParamActivity.ClickProxy click = mClick;
                boolean clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onBatteryAlarmClick(0);
                }
                break;
            }
            case 2: {
                AdminParamActivity.ClickProxy click = mClick;
                boolean clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onBatteryAlarmClick(1);
                }
                break;
            }
            // Ids 3 to 7, 28 and 29 each reach a handler that takes no argument.
            case 3: {
                AdminParamActivity.ClickProxy click = mClick;
                boolean clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onBatteryVoltageRead();
                }
                break;
            }
            case 4: {
                AdminParamActivity.ClickProxy click = mClick;
                boolean clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onPasswordClick();
                }
                break;
            }
            case 5: {
                AdminParamActivity.ClickProxy click = mClick;
                boolean clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onWriteFactoryClick();
                }
                break;
            }
            case 6: {
                AdminParamActivity.ClickProxy click = mClick;
                boolean clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onRestoreFactoryClick();
                }
                break;
            }
            case 7: {
                AdminParamActivity.ClickProxy click = mClick;
                boolean clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onCurrentCalibrateClick();
                }
                break;
            }
            // From id 8 to id 27, each even id passes 0 and the following odd id passes 1 to the
            // same handler. For example, ids 20 and 21 call onMotorClick(0) and onMotorClick(1).
            // This is the reverse parity of ids 1 and 2.
            case 8: {
                AdminParamActivity.ClickProxy click = mClick;
                boolean clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onLockClick(0);
                }
                break;
            }
            case 9: {
                AdminParamActivity.ClickProxy click = mClick;
                boolean clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onLockClick(1);
                }
                break;
            }
            case 10: {
                AdminParamActivity.ClickProxy click = mClick;
                boolean clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onOrderDelayClick(0);
                }
                break;
            }
            case 11: {
                AdminParamActivity.ClickProxy click = mClick;
                boolean clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onOrderDelayClick(1);
                }
                break;
            }
            case 12: {
                AdminParamActivity.ClickProxy click = mClick;
                boolean clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onLightCountClick(0);
                }
                break;
            }
            case 13: {
                AdminParamActivity.ClickProxy click = mClick;
                boolean clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onLightCountClick(1);
                }
                break;
            }
            case 14: {
                AdminParamActivity.ClickProxy click = mClick;
                boolean clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onDeviceNoClick(0);
                }
                break;
            }
            case 15: {
                AdminParamActivity.ClickProxy click = mClick;
                boolean clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onDeviceNoClick(1);
                }
                break;
            }
            case 16: {
                AdminParamActivity.ClickProxy click = mClick;
                boolean clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onGeoSleepClick(0);
                }
                break;
            }
            case 17: {
                AdminParamActivity.ClickProxy click = mClick;
                boolean clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onGeoSleepClick(1);
                }
                break;
            }
            case 18: {
                AdminParamActivity.ClickProxy click = mClick;
                boolean clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onGeoTimeClick(0);
                }
                break;
            }
            case 19: {
                AdminParamActivity.ClickProxy click = mClick;
                boolean clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onGeoTimeClick(1);
                }
                break;
            }
            case 20: {
                AdminParamActivity.ClickProxy click = mClick;
                boolean clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onMotorClick(0);
                }
                break;
            }
            case 21: {
                AdminParamActivity.ClickProxy click = mClick;
                boolean clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onMotorClick(1);
                }
                break;
            }
            case 22: {
                AdminParamActivity.ClickProxy click = mClick;
                boolean clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onGeoDelayClick(0);
                }
                break;
            }
            case 23: {
                AdminParamActivity.ClickProxy click = mClick;
                boolean clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onGeoDelayClick(1);
                }
                break;
            }
            case 24: {
                AdminParamActivity.ClickProxy click = mClick;
                boolean clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onNoStallClick(0);
                }
                break;
            }
            case 25: {
                AdminParamActivity.ClickProxy click = mClick;
                boolean clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onNoStallClick(1);
                }
                break;
            }
            case 26: {
                AdminParamActivity.ClickProxy click = mClick;
                boolean clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onNbSleepClick(0);
                }
                break;
            }
            case 27: {
                AdminParamActivity.ClickProxy click = mClick;
                boolean clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onNbSleepClick(1);
                }
                break;
            }
            // Id 28 reaches onResetPasswordClick, which is a different handler from the
            // onPasswordClick behind id 4.
            case 28: {
                AdminParamActivity.ClickProxy click = mClick;
                boolean clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onResetPasswordClick();
                }
                break;
            }
            case 29: {
                AdminParamActivity.ClickProxy click = mClick;
                boolean clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onVoltageCalibrateClick();
                }
                break;
            }
            // An id without a case, such as 0 or anything above 29, does nothing. No listener in
            // this class is created with such an id.
            default:
                break;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): click
        flag 2 (0x4L): null
    flag mapping end*/
}

/*
 * Binds a config screen with six buttons, a RecyclerView and an included toolbar to a
 * ConfigViewModel, a ListAdapter and a ClickProxy. The setters and the LiveData change callbacks
 * only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits and pushes only the affected values into the views through RecyclerViewBindingAdapter. Two
 * LiveData slots are observed, slot 0 for getControlItems and slot 1 for getBindResult, and
 * onFieldChange must keep the same numbering. Button clicks go through six ViewClickListener
 * objects whose numbers select a case in _internalCallbackOnClick, which forwards to the current
 * ClickProxy.
 */
package city.foxshare.venus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kunminx.binding_recyclerview.binding_adapter.RecyclerViewBindingAdapter;

/** @noinspection nullness*/
public class ActivityConfigDcBindingImpl extends ActivityConfigDcBinding implements unnamed.ViewClickListener.ClickCallback {

    /**
     * Slot plan for mapBindings: 20 binding slots in all, with layout_toolbar included under the
     * root view (slot 0) and kept in slot 8.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0,
            new String[] {"layout_toolbar"},
            new int[] {8},
            new int[] {city.foxshare.venus.R.layout.layout_toolbar});
        // Maps view ids to binding slots for views located by id; slots 9 to 19 set here are all
        // passed on as view arguments to the superclass constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(city.foxshare.venus.R.id.et_dz, 14);
        sViewsWithIds.put(city.foxshare.venus.R.id.et_dk, 15);
        sViewsWithIds.put(city.foxshare.venus.R.id.et_name, 16);
        sViewsWithIds.put(2131230986, 19);
        sViewsWithIds.put(2131231608, 9);
        sViewsWithIds.put(2131231143, 10);
        sViewsWithIds.put(2131230961, 11);
        sViewsWithIds.put(2131230967, 12);
        sViewsWithIds.put(2131230980, 13);
        sViewsWithIds.put(2131230979, 17);
        sViewsWithIds.put(2131231609, 18);
    }
    // views
    @Nullable
    public final city.foxshare.venus.databinding.LayoutToolbarBinding layoutToolbar;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaButton buttonOne;
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaButton buttonTwo;
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaButton buttonThree;
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaButton buttonFour;
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaButton buttonFive;
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaButton buttonSix;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;

    /**
     * Forwards the owner to the included toolbar binding as well, so the toolbar's LiveData-bound
     * values follow the same lifecycle as this screen.
     */
    @Override
    public void setLifecycleOwner(
            @Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * mapBindings walks the inflated tree and fills a 20-slot array using sIncludes and
     * sViewsWithIds; the private constructor then casts each slot to its view type.
     */
    public ActivityConfigDcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityConfigDcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed LiveData slots, matching the two cases handled in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[13]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[19]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[18]
            );
        this.layoutToolbar = (city.foxshare.venus.databinding.LayoutToolbarBinding) bindings[8];
        // Links the toolbar binding to this one as its parent; its bindings are then executed from
        // executeBindings through executeBindingsOn.
        setContainedBinding(this.layoutToolbar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view; the six buttons and itemList
        // below get the same treatment.
        this.rootLayout.setTag(null);
        this.buttonOne = (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[1];
        this.buttonOne.setTag(null);
        this.buttonTwo = (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[3];
        this.buttonTwo.setTag(null);
        this.buttonThree = (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[4];
        this.buttonThree.setTag(null);
        this.buttonFour = (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[5];
        this.buttonFour.setTag(null);
        this.buttonFive = (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[6];
        this.buttonFive.setTag(null);
        this.buttonSix = (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[7];
        this.buttonSix.setTag(null);
        this.itemList.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new unnamed.ViewClickListener(this, 2);
        // Each listener's number selects the matching case in _internalCallbackOnClick; the button
        // pairing is fixed in executeBindings, so for example buttonThree gets mCallback3 and a
        // click on it calls writeSensorGain.
        mCallback5 = new unnamed.ViewClickListener(this, 5);
        mCallback6 = new unnamed.ViewClickListener(this, 6);
        mCallback3 = new unnamed.ViewClickListener(this, 3);
        mCallback1 = new unnamed.ViewClickListener(this, 1);
        mCallback4 = new unnamed.ViewClickListener(this, 4);
        // Leaves only the invalidateAll bit (0x20) set, so the first executeBindings pass runs
        // every branch, including attaching the click listeners.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x20 rather than ORing them; every mask tested in executeBindings
     * contains 0x20, so one pass refreshes all bindings, and the toolbar is invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any own dirty bit is set or if the included toolbar still has
     * pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter: 8 to setVm, 1 to setAdapter, 2 to setClick; any
     * other id returns false and changes nothing, and a value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setVm((city.foxshare.venus.ui.page.config.ConfigViewModel) variable);
        }
        else if (1 == variableId) {
            setAdapter((androidx.recyclerview.widget.ListAdapter) variable);
        }
        else if (2 == variableId) {
            setClick((city.foxshare.venus.ui.page.config.ConfigDcActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x4, which falls in both the 0x25 and 0x26 masks, so the next pass re-reads and
     * re-registers both LiveData fields from the new model.
     */
    @Override
    public void setVm(@Nullable city.foxshare.venus.ui.page.config.ConfigViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Bit 0x8 only passes the 0x28 test, so a new adapter is reattached without re-reading the
     * view model.
     */
    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.ListAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Sets bit 0x10, which no mask in executeBindings tests; the click path reads mClick at click
     * time, so the listeners need no rebind.
     */
    @Override
    public void setClick(@Nullable city.foxshare.venus.ui.page.config.ConfigDcActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * @return true if the field data was obsolete when it was invalidated,
     * false if the data was not obsolete.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for getControlItems and
        // 1 for getBindResult; any other slot reports false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmList((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 1 :
                return onChangeVmNotifyCurrentListChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmList(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> VmList, int fieldId) {
        // Only fieldId 0 marks the list dirty (bit 0x1); any other id returns false and leaves the
        // flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNotifyCurrentListChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmNotifyCurrentListChanged, int fieldId) {
        // Same rule as onChangeVmList, but sets bit 0x2 for the getBindResult value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change that arrives while this pass runs
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        city.foxshare.venus.ui.page.config.ConfigViewModel vm = this.mVm;
        java.util.List<java.lang.String> vmList = null;
        androidx.recyclerview.widget.ListAdapter adapter = this.mAdapter;
        java.lang.Boolean vmNotifyCurrentListChangedGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmNotifyCurrentListChanged = null;
        boolean vmNotifyCurrentListChangedGetBoolean0 = false;
        androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> vmList1 = null;

        // 0x27 joins every bit that needs the view model read: list 0x1, bind result 0x2, vm 0x4
        // and invalidateAll 0x20.
        if ((dirtyFlags & 0x27L) != 0) {


            // 0x25 is the list branch; after only onChangeVmList, dirtyFlags is 0x1, so this
            // branch runs and the 0x26 branch is skipped.
            if ((dirtyFlags & 0x25L) != 0) {

                    if (vm != null) {
                        // read vm.list
                        vmList1 = vm.getControlItems();
                    }
                    // Runs even when vm is null, so slot 0 is registered to null and no longer
                    // follows a previous model's LiveData.
                    updateLiveDataRegistration(0, vmList1);


                // With a null vm or a null LiveData, vmList stays null and null is what gets
                // submitted to itemList below.
                if (vmList1 != null) {
                    // read vm.list.getValue()
                    vmList = vmList1.getValue();
                }
            }
            // 0x26 is the bind-result branch, which re-registers slot 1; a null model or value
            // unboxes to false through safeUnbox.
            if ((dirtyFlags & 0x26L) != 0) {

                    if (vm != null) {
                        // read vm.notifyCurrentListChanged
                        vmNotifyCurrentListChanged = vm.getBindResult();
                    }
                    updateLiveDataRegistration(1, vmNotifyCurrentListChanged);


                if (vmNotifyCurrentListChanged != null) {
                    // read vm.notifyCurrentListChanged.getValue()
                    vmNotifyCurrentListChangedGet = vmNotifyCurrentListChanged.getValue();
                }


                // read safeUnbox(vm.notifyCurrentListChanged.getValue())
                vmNotifyCurrentListChangedGetBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(vmNotifyCurrentListChangedGet);
            }
        }
        // The listeners are attached only on invalidateAll, because the listener objects are final
        // and never change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.buttonOne.setOnClickListener(mCallback1);
            this.buttonTwo.setOnClickListener(mCallback2);
            this.buttonThree.setOnClickListener(mCallback3);
            this.buttonFour.setOnClickListener(mCallback4);
            this.buttonFive.setOnClickListener(mCallback5);
            this.buttonSix.setOnClickListener(mCallback6);
        }
        // Runs on the adapter bit or invalidateAll, and comes before the notify and submit calls
        // below in the same pass.
        if ((dirtyFlags & 0x28L) != 0) {

            RecyclerViewBindingAdapter.setAdapter(this.itemList, adapter);
        }
        // Passes false when the view model, its LiveData or its value is null.
        if ((dirtyFlags & 0x26L) != 0) {

            RecyclerViewBindingAdapter.notifyCurrentListChanged(this.itemList, vmNotifyCurrentListChangedGetBoolean0);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            RecyclerViewBindingAdapter.submitList(this.itemList, vmList);
        }
        // Runs the toolbar's pending bindings after this screen's own bindings.
        executeBindingsOn(layoutToolbar);
    }
    /**
     * Dispatches on the listener number: 1 saveDeviceNo, 2 readSetData, 3 writeSensorGain, 4
     * writePkThreshold, 5 writeBtThreshold, 6 noOp. mClick is read at click time, so a click
     * before setClick, or after it is set to null, does nothing; any other number matches no case
     * and has no effect.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // click
        city.foxshare.venus.ui.page.config.ConfigDcActivity.ClickProxy clickJavaLangObjectNull = null;
        // click != null
        boolean clickJavaLangObjectNull1 = false;



        switch(sourceId) {
            case 1: {

                clickJavaLangObjectNull = mClick;

                clickJavaLangObjectNull1 = (clickJavaLangObjectNull) != (null);
                if (clickJavaLangObjectNull1) {




                    clickJavaLangObjectNull.saveDeviceNo();
                }
                break;
            }
            case 2: {

                clickJavaLangObjectNull = mClick;

                clickJavaLangObjectNull1 = (clickJavaLangObjectNull) != (null);
                if (clickJavaLangObjectNull1) {




                    clickJavaLangObjectNull.readSetData();
                }
                break;
            }
            case 3: {

                clickJavaLangObjectNull = mClick;

                clickJavaLangObjectNull1 = (clickJavaLangObjectNull) != (null);
                if (clickJavaLangObjectNull1) {




                    clickJavaLangObjectNull.writeSensorGain();
                }
                break;
            }
            case 4: {

                clickJavaLangObjectNull = mClick;

                clickJavaLangObjectNull1 = (clickJavaLangObjectNull) != (null);
                if (clickJavaLangObjectNull1) {




                    clickJavaLangObjectNull.writePkThreshold();
                }
                break;
            }
            case 5: {

                clickJavaLangObjectNull = mClick;

                clickJavaLangObjectNull1 = (clickJavaLangObjectNull) != (null);
                if (clickJavaLangObjectNull1) {




                    clickJavaLangObjectNull.writeBtThreshold();
                }
                break;
            }
            case 6: {

                clickJavaLangObjectNull = mClick;

                clickJavaLangObjectNull1 = (clickJavaLangObjectNull) != (null);
                if (clickJavaLangObjectNull1) {




                    clickJavaLangObjectNull.noOp();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.list
        flag 1 (0x2L): vm.notifyCurrentListChanged
        flag 2 (0x4L): vm
        flag 3 (0x8L): adapter
        flag 4 (0x10L): click
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}

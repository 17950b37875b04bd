/*
 * Binds a fragment layout that holds a map view to a view model and a click proxy: it reads a
 * park's name and image URL out of the view model's park LiveData and routes clicks on eleven
 * views to the proxy. Setters and the LiveData observer only set bits in mDirtyFlags and ask for a
 * rebind; executeBindings later copies and clears those bits and updates only the views whose
 * inputs changed. Click listeners are created once in the constructor and attached only on a full
 * invalidate (flag 0x8). Each click reads mClick when it happens, so replacing the proxy needs no
 * rewiring.
 */
package city.foxshare.venus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import city.foxshare.venus.R;

import unnamed.ImageBindingAdapter;
import unnamed.ViewClickListener;

/**
 * Acts as its own ClickCallback: every ViewClickListener built in the constructor is given this
 * binding, and clicks come back through _internalCallbackOnClick with the id that listener was
 * built with.
 */
public class FragmentNearBindingImpl extends FragmentNearBinding implements ViewClickListener.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 12 to 19 of the bindings array, so mapBindings finds those views
        // by id; slots 0 to 11 are the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131231211, 12);
        sViewsWithIds.put(R.id.layout_marker, 13);
        sViewsWithIds.put(2131231231, 14);
        sViewsWithIds.put(R.id.mLayoutBottom, 15);
        sViewsWithIds.put(2131231261, 16);
        sViewsWithIds.put(2131231207, 17);
        sViewsWithIds.put(2131231196, 18);
        sViewsWithIds.put(2131231244, 19);
    }
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout linearLayout;
    @NonNull
    public final android.widget.TextView textView;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback10;
    @Nullable
    public final View.OnClickListener mCallback8;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback14;
    @Nullable
    public final View.OnClickListener mCallback13;
    @Nullable
    public final View.OnClickListener mCallback12;
    @Nullable
    public final View.OnClickListener mCallback15;
    @Nullable
    public final View.OnClickListener mCallback11;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback9;

    public FragmentNearBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots cover indexes 0 to 19, the highest slot used in sViewsWithIds; mapBindings
        // fills the array that the private constructor casts into typed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentNearBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: slot 0 is the park LiveData that
        // executeBindings registers with updateLiveDataRegistration(0, ...) and onFieldChange
        // handles. The casts must follow the superclass constructor's parameter order, so each
        // slot index has to match the view passed in that position.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[13]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[1]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[3]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[9]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[10]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[2]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[17]
            , (com.amap.api.maps.MapView) bindings[12]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaTextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            );
        // Each view whose tag is cleared here also gets a click listener in executeBindings,
        // except rootLayout.
        this.btnZoomIn.setTag(null);
        this.btnLocate.setTag(null);
        this.btnNav.setTag(null);
        this.btnReserve.setTag(null);
        this.btnZoomOut.setTag(null);
        this.ivPark.setTag(null);
        this.tvSearch.setTag(null);
        this.tvParkDetail.setTag(null);
        this.tvParkName.setTag(null);
        // rootLayout, linearLayout and textView are fields of this class only; they come from
        // slots 0, 11 and 7, which the superclass constructor does not take.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.linearLayout = (android.widget.LinearLayout) bindings[11];
        this.linearLayout.setTag(null);
        this.textView = (android.widget.TextView) bindings[7];
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new ViewClickListener(this, 2);
        mCallback10 = new ViewClickListener(this, 10);
        mCallback8 = new ViewClickListener(this, 8);
        mCallback4 = new ViewClickListener(this, 6);
        mCallback14 = new ViewClickListener(this, 5);
        mCallback13 = new ViewClickListener(this, 3);
        mCallback12 = new ViewClickListener(this, 1);
        mCallback15 = new ViewClickListener(this, 11);
        mCallback11 = new ViewClickListener(this, 9);
        mCallback5 = new ViewClickListener(this, 7);
        mCallback9 = new ViewClickListener(this, 4);
        // Called last so that the full pass it requests finds every listener field already
        // assigned.
        invalidateAll();
    }

    /**
     * Replaces every flag with 0x8 alone. 0x8 is in both masks that executeBindings tests (0x8 and
     * 0xb), so the next pass attaches listeners and also re-reads the park name and image.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is, from a setter, a LiveData change or invalidateAll
     * until executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by id: 8 goes to setVm and 2 to setClick, the same ids those setters pass
     * to notifyPropertyChanged. Any other id returns false and changes nothing, and a mismatched
     * object for a matching id fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setVm((city.foxshare.venus.ui.page.near.NearViewModel) variable);
        }
        else if (2 == variableId) {
            setClick((city.foxshare.venus.ui.page.near.NearFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable city.foxshare.venus.ui.page.near.NearViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable city.foxshare.venus.ui.page.near.NearFragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmParkInfo((androidx.lifecycle.MutableLiveData<city.foxshare.venus.model.entity.ParkInfo>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the park data dirty (flag 0x1) and returns true; other field ids are
     * ignored.
     */
    private boolean onChangeVmParkInfo(androidx.lifecycle.MutableLiveData<city.foxshare.venus.model.entity.ParkInfo> VmParkInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so a change arriving during this pass sets
        // fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        city.foxshare.venus.model.entity.ParkInfo vmParkInfo = null;
        city.foxshare.venus.ui.page.near.NearViewModel vm = mVm;
        java.lang.String javaLangStringParkImgUrl = null;
        java.lang.String javaLangStringParkName = null;
        city.foxshare.venus.model.entity.FoxPark vmParkInfoFoxPark = null;
        androidx.lifecycle.LiveData<city.foxshare.venus.model.entity.ParkInfo> vmParkInfo1 = null;

        // Mask 0xb is flags 0x1, 0x2 and 0x8: a new park value, a new view model, or a full
        // invalidate. For example, after only setClick the flags are 0x4, 0x4 & 0xb is 0, and
        // nothing is re-read.
        if ((dirtyFlags & 0xbL) != 0) {



                if (vm != null) {
                    // read vm.parkInfo
                    vmParkInfo1 = vm.getParkInfo();
                }
                // Runs even when vm is null, passing null, so slot 0 tracks whichever LiveData the
                // current view model supplies.
                updateLiveDataRegistration(0, vmParkInfo1);


                if (vmParkInfo1 != null) {
                    // read vm.parkInfo.getValue()
                    vmParkInfo = vmParkInfo1.getValue();
                }


                // A null at any link (vm, the LiveData, its value, or getFoxPark()) leaves both
                // name and URL null, and those nulls are still handed to the views below.
                if (vmParkInfo != null) {
                    // read vm.parkInfo.getFoxPark()
                    vmParkInfoFoxPark = vmParkInfo.getFoxPark();
                }


                if (vmParkInfoFoxPark != null) {
                    // read vm.parkInfo.foxPark.name
                    javaLangStringParkName = vmParkInfoFoxPark.getName();
                    // read vm.parkInfo.foxPark.imgUrl
                    javaLangStringParkImgUrl = vmParkInfoFoxPark.getImgUrl();
                }
            }
        // Only a full invalidate attaches listeners; the callback fields are final, so the same
        // listener objects are reused on every later full pass.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnZoomIn.setOnClickListener(mCallback12);
            this.btnLocate.setOnClickListener(mCallback13);
            this.btnNav.setOnClickListener(mCallback11);
            this.btnReserve.setOnClickListener(mCallback10);
            this.btnZoomOut.setOnClickListener(mCallback6);
            this.ivPark.setOnClickListener(mCallback14);
            this.tvSearch.setOnClickListener(mCallback9);
            this.tvParkDetail.setOnClickListener(mCallback8);
            this.tvParkName.setOnClickListener(mCallback4);
            this.linearLayout.setOnClickListener(mCallback15);
            this.textView.setOnClickListener(mCallback5);
        }

        // Uses the same mask as the read block above, so the image and name views are written
        // exactly when their values were recomputed. A null URL or name is passed through to
        // loadImage and setText.
        if ((dirtyFlags & 0xbL) != 0) {

            ImageBindingAdapter.loadImage(this.ivPark, javaLangStringParkImgUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvParkName, javaLangStringParkName);
        }
    }
    /**
     * Each case reads mClick into a local once and calls the proxy only if it is non-null, so with
     * no proxy set the click is dropped silently.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 1 comes from btnZoomIn.
            case 1: {
                // localize variables for thread safety
                // clickProxy
                city.foxshare.venus.ui.page.near.NearFragment.ClickProxy clickProxy = mClick;
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;



                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {


                    clickProxy.onZoomInClick();
                }
                break;
            }
            // Id 2 comes from btnZoomOut.
            case 2: {
                // localize variables for thread safety
                // clickProxy
                city.foxshare.venus.ui.page.near.NearFragment.ClickProxy clickProxy = mClick;
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;



                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {


                    clickProxy.onZoomOutClick();
                }
                break;
            }
            // Id 3 comes from btnLocate.
            case 3: {
                // localize variables for thread safety
                // clickProxy
                city.foxshare.venus.ui.page.near.NearFragment.ClickProxy clickProxy = mClick;
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;



                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {


                    clickProxy.onLocateClick();
                }
                break;
            }
            // Id 4 comes from tvSearch.
            case 4: {
                // localize variables for thread safety
                // clickProxy
                city.foxshare.venus.ui.page.near.NearFragment.ClickProxy clickProxy = mClick;
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;



                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {


                    clickProxy.onSearchClick();
                }
                break;
            }
            // Id 5 comes from ivPark.
            case 5: {
                // localize variables for thread safety
                // clickProxy
                city.foxshare.venus.ui.page.near.NearFragment.ClickProxy clickProxy = mClick;
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;



                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {


                    clickProxy.onParkClick();
                }
                break;
            }
            // Id 6 comes from tvParkName.
            case 6: {
                // localize variables for thread safety
                // clickProxy
                city.foxshare.venus.ui.page.near.NearFragment.ClickProxy clickProxy = mClick;
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;



                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {


                    clickProxy.onParkClick();
                }
                break;
            }
            // Id 7 comes from textView.
            case 7: {
                // localize variables for thread safety
                // clickProxy
                city.foxshare.venus.ui.page.near.NearFragment.ClickProxy clickProxy = mClick;
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;



                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {


                    clickProxy.onParkClick();
                }
                break;
            }
            // Id 8 comes from tvParkDetail.
            case 8: {
                // localize variables for thread safety
                // clickProxy
                city.foxshare.venus.ui.page.near.NearFragment.ClickProxy clickProxy = mClick;
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;



                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {


                    clickProxy.onParkClick();
                }
                break;
            }
            // Id 9 comes from btnNav.
            case 9: {
                // localize variables for thread safety
                // clickProxy
                city.foxshare.venus.ui.page.near.NearFragment.ClickProxy clickProxy = mClick;
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;



                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {


                    clickProxy.onNavClick();
                }
                break;
            }
            // Id 10 comes from btnReserve.
            case 10: {
                // localize variables for thread safety
                // clickProxy
                city.foxshare.venus.ui.page.near.NearFragment.ClickProxy clickProxy = mClick;
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;



                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {


                    clickProxy.onReserveClick();
                }
                break;
            }
            // Id 11 comes from linearLayout.
            case 11: {
                // localize variables for thread safety
                // clickProxy
                city.foxshare.venus.ui.page.near.NearFragment.ClickProxy clickProxy = mClick;
                // clickProxy != null
                boolean clickProxyJavaLangObjectNull = false;



                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {


                    clickProxy.onParkClick();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.parkInfo
        flag 1 (0x2L): vm
        flag 2 (0x4L): click
        flag 3 (0x8L): null
    flag mapping end*/
}

/*
 * Binds the search screen's layout to a NavViewModel, a list adapter and a back-action handler.
 * Setters and LiveData observers do not touch views directly; they set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the object lock,
 * re-reads only the affected LiveData values and pushes them into the RecyclerView and the back
 * button. The view model's loading, tips and unlocked LiveData occupy observer slots 0, 1 and 2,
 * which onFieldChange maps back to bits 0x1, 0x2 and 0x4. A back-button click goes through
 * _internalCallbackOnClick, which reads the handler at click time.
 */
package city.foxshare.venus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import city.foxshare.venus.R;

import unnamed.ViewClickListener;
import unnamed.ImageBindingAdapter;
import unnamed.ListBindingAdapters;

/**
 * Implements ClickCallback so the one ViewClickListener made in the constructor can call back into
 * _internalCallbackOnClick with source id 1.
 */
public class ActivitySearchBindingImpl extends ActivitySearchBinding implements ViewClickListener.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found only by id get fixed slots 4 to 8 in the array that mapBindings fills; slots
        // 0 to 3 hold the tagged views assigned in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.searchView, 5);
        sViewsWithIds.put(R.id.backImage, 6);
        sViewsWithIds.put(R.id.titleText, 7);
        sViewsWithIds.put(R.id.summaryText, 8);
    }
    // views
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    public final android.widget.FrameLayout mboundView1;
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaImageButton mboundView3;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public ActivitySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indices 0 to 8, the highest being the one given to summaryText in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed fields, one for each LiveData slot registered in
        // executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.SearchView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag that mapBindings used to locate each bound view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[3];
        this.mboundView3.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ViewClickListener(this, 1);
        // Runs last so every view field is assigned before the first full rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of OR-ing into them. Every mask in executeBindings
                // includes 0x40, so this single bit refreshes all views and also attaches the
                // click listener.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or observer changed an input that has not yet reached the
            // views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than 5, 1 and 3 return false, telling the caller this binding has no such
        // variable. A value of the wrong type for a known id fails the cast.
        if (5 == variableId) {
            setViewModel((city.foxshare.venus.ui.state.NavViewModel) variable);
        }
        else if (1 == variableId) {
            setAdapter((androidx.recyclerview.widget.ListAdapter) variable);
        }
        else if (3 == variableId) {
            setClickHandler((city.foxshare.venus.ui.page.nav.SearchActivity.BackAction) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable city.foxshare.venus.ui.state.NavViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of all three value masks, so a new model, or a null one, causes
            // loading, tips and unlocked to be re-read.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setAdapter(@Nullable androidx.recyclerview.widget.ListAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // 0x10 appears only in mask 0x5a, so a new adapter re-runs just the list binding with
            // the current tips.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setClickHandler(@Nullable city.foxshare.venus.ui.page.nav.SearchActivity.BackAction ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // 0x20 is in none of the masks in executeBindings, so a new handler updates no view;
            // the click callback reads mClickHandler on each click instead.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration: 0 is
        // viewModel.loading, 1 is tips and 2 is unlocked. The handlers for 0 and 2 are named Empty
        // and Loading.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelTips((androidx.lifecycle.MutableLiveData<java.util.List<com.amap.api.services.help.Tip>>) object, fieldId);
            case 2 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind is scheduled.
        return false;
    }
    public final boolean onChangeViewModelEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEmpty, int fieldId) {
        // Only fieldId 0, a change of the whole value, counts. Returning true tells the caller a
        // rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTips(androidx.lifecycle.MutableLiveData<java.util.List<com.amap.api.services.help.Tip>> ViewModelTips, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change made while views update sets
            // fresh bits and leads to another pass, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied into locals once, so the whole pass works with one consistent
        // model and adapter.
        city.foxshare.venus.ui.state.NavViewModel viewModel = mViewModel;
        boolean viewModelEmptyGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoading = null;
        java.util.List<com.amap.api.services.help.Tip> viewModelTipsGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEmpty = null;
        boolean viewModelLoadingGetValue = false;
        androidx.lifecycle.MutableLiveData<java.util.List<com.amap.api.services.help.Tip>> viewModelTips = null;
        androidx.recyclerview.widget.ListAdapter adapter = mAdapter;

        // 0x5f is every bit except the handler's 0x20; when only that bit is set, no LiveData is
        // read.
        if ((dirtyFlags & 0x5fL) != 0) {


            // 0x49 is loading, model or full invalidate. Example: a loading change sets 0x1. 0x1 &
            // 0x49 is non-zero, while 0x1 & 0x5a and 0x1 & 0x4c are zero, so only this read and
            // setVisible run.
            if ((dirtyFlags & 0x49L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // Moves slot 0's observer to the current LiveData, or drops it when the model
                    // or its loading is null.
                    updateLiveDataRegistration(0, viewModelLoading);


                    // A missing LiveData or a null value leaves the flag false, since safeUnbox
                    // turns null into false.
                    if (viewModelLoading != null) {
                        // read viewModel.loading.getValue()
                        viewModelLoadingGetValue = safeUnbox(viewModelLoading.getValue());
                    }
            }
            // 0x5a is tips, adapter, model or full invalidate.
            if ((dirtyFlags & 0x5aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tips
                        viewModelTips = viewModel.getTips();
                    }
                    updateLiveDataRegistration(1, viewModelTips);


                    if (viewModelTips != null) {
                        // read viewModel.tips.getValue()
                        viewModelTipsGetValue = viewModelTips.getValue();
                    }
            }
            // 0x4c is unlocked, model or full invalidate; the unlocked value is held in the locals
            // named viewModelEmpty.
            if ((dirtyFlags & 0x4cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.unlocked
                        viewModelEmpty = viewModel.getUnlocked();
                    }
                    updateLiveDataRegistration(2, viewModelEmpty);


                    if (viewModelEmpty != null) {
                        // read viewModel.unlocked.getValue()
                        viewModelEmptyGetValue = safeUnbox(viewModelEmpty.getValue());
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {

            // Only the 0x40 bit from invalidateAll attaches the listener, so it is set once per
            // full rebind and not on each change.
            this.mboundView3.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            // Each view update uses the same mask as its read above, so every adapter receives a
            // value read in this pass.
            ListBindingAdapters.bindLoading(this.recyclerView, viewModelEmptyGetValue);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            ImageBindingAdapter.setVisible(this.recyclerView, viewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0x5aL) != 0) {

            // Both the adapter and the tips list may be null here, when no model or no value has
            // been set.
            ListBindingAdapters.bindList(this.recyclerView, adapter, viewModelTipsGetValue, false, false);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler
        city.foxshare.venus.ui.page.nav.SearchActivity.BackAction clickHandler = mClickHandler;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;



        // The handler is read once into a local, so the null check and the call use the same
        // reference even if setClickHandler runs meanwhile.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        // With no handler set, a click does nothing.
        if (clickHandlerJavaLangObjectNull) {


            clickHandler.navigateBack();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.tips
        flag 2 (0x4L): viewModel.unlocked
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): adapter
        flag 5 (0x20L): clickHandler
        flag 6 (0x40L): null
    flag mapping end*/
}

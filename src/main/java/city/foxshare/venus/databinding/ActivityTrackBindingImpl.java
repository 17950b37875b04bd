/*
 * Binds the track screen's layout to a TrackViewModel. The model's mapEnabled flag decides whether
 * the inner LinearLayout is visible, plateNumber fills titleText and statusText fills
 * descriptionText. Observers and setViewModel only set bits in mDirtyFlags; executeBindings takes
 * and clears those bits under the lock, re-reads only the affected values and applies them.
 * mapEnabled, plateNumber and statusText use observer slots 0, 1 and 2, so onFieldChange maps slot
 * n to bit 1 << n.
 */
package city.foxshare.venus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import city.foxshare.venus.R;

import unnamed.ImageBindingAdapter;

public class ActivityTrackBindingImpl extends ActivityTrackBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar and back button get slots 5 and 6 and are found by id only; slots 0 to 4
        // hold tagged views.
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.backButton, 6);
    }
    // views
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    public final android.widget.FrameLayout mboundView1;
    @NonNull
    public final android.widget.LinearLayout mboundView2;

    public ActivityTrackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityTrackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 goes to descriptionText and slot 3 to titleText; the 3 is the count of observed
        // fields.
        super(bindingComponent, root, 3
            , (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.descriptionText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Called after every view is assigned, so the first rebind can reach them all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is included in every mask below, so an invalidate refreshes the visibility
                // and both texts.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 5 is accepted; any other id returns false.
        if (5 == variableId) {
            setViewModel((city.foxshare.venus.ui.state.TrackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable city.foxshare.venus.ui.state.TrackViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is part of all three masks, so replacing or clearing the model re-reads all
            // three values.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds an ObservableBoolean rather than LiveData, so its handler casts to that
        // type.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMapEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSubtitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelMapEnabled(androidx.databinding.ObservableBoolean ViewModelMapEnabled, int fieldId) {
        // Only fieldId 0, a whole-value change, sets a bit; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSubtitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubtitle, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock; a change arriving during the pass sets new bits
            // for a later pass.
            mDirtyFlags = 0;
        }
        city.foxshare.venus.ui.state.TrackViewModel viewModel = mViewModel;
        java.lang.String viewModelTitleGetValue = null;
        boolean viewModelMapEnabledGet = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSubtitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        androidx.databinding.ObservableBoolean viewModelMapEnabled = null;
        java.lang.String viewModelSubtitleGetValue = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is mapEnabled, model or invalidate. Example: a mapEnabled change sets 0x1,
            // which matches only this mask, so neither text is touched.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mapEnabled
                        viewModelMapEnabled = viewModel.getMapEnabled();
                    }
                    // Uses updateRegistration, not the LiveData variant, because this field is an
                    // ObservableBoolean.
                    updateRegistration(0, viewModelMapEnabled);


                    // Without a model the flag stays false, so the LinearLayout is hidden.
                    if (viewModelMapEnabled != null) {
                        // read viewModel.mapEnabled.get()
                        viewModelMapEnabledGet = viewModelMapEnabled.get();
                    }
            }
            // 0x1a is plateNumber, model or invalidate; the plate number is held in the locals
            // named viewModelTitle.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.plateNumber
                        viewModelTitle = viewModel.getPlateNumber();
                    }
                    updateLiveDataRegistration(1, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.plateNumber.getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
            }
            // 0x1c is statusText, model or invalidate; the value ends up in descriptionText.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.statusText
                        viewModelSubtitle = viewModel.getStatusText();
                    }
                    updateLiveDataRegistration(2, viewModelSubtitle);


                    if (viewModelSubtitle != null) {
                        // read viewModel.statusText.getValue()
                        viewModelSubtitleGetValue = viewModelSubtitle.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            // Each view update uses the same mask as its read, so it receives the value read in
            // this pass.
            ImageBindingAdapter.setVisible(this.mboundView2, viewModelMapEnabledGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // When there is no model or no value, null is passed on to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, viewModelSubtitleGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleGetValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mapEnabled
        flag 1 (0x2L): viewModel.plateNumber
        flag 2 (0x4L): viewModel.statusText
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}

/*
 * Fills a car row from a CarNumInfo by writing only the license text. The constructor maps the
 * view tree into five slots and hands them to the parent, then marks the binding dirty. setInfo
 * sets bit 1 of mDirtyFlags and invalidateAll sets bit 2, both under the instance lock.
 * executeBindings clears the mask and rewrites the license whenever either bit was set. The image,
 * car type and delete button are located but not written.
 */
package city.foxshare.venus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import city.foxshare.venus.R;
import city.foxshare.venus.model.entity.CarNumInfo;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public class ItemCarBindingImpl extends ItemCarBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits, read and written only under synchronized(this).
     */
    public long mDirtyFlags;

    @NonNull
    public final RelativeLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.mIvCar, 2);
        sViewsWithIds.put(R.id.mTvCarType, 3);
        sViewsWithIds.put(R.id.mBtnDel, 4);
    }

    public ItemCarBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Five slots: 0 is the root, 1 is the tagged license view, and 2 to 4 come from the ids in
        // the static block.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private ItemCarBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot 4 is the button, 2 the image, 1 the license and 3 the car type, matching the parent
        // constructor's parameter order.
        super(dataBindingComponent, view, 0, (QMUIAlphaImageButton) objArr[4], (ImageView) objArr[2], (TextView) objArr[1], (TextView) objArr[3]);
        this.mDirtyFlags = -1L;
        // Only the license view and the root have their lookup tags cleared, because they were
        // found by tag.
        this.licenseText.setTag(null);
        RelativeLayout relativeLayout = (RelativeLayout) objArr[0];
        this.mboundView0 = relativeLayout;
        relativeLayout.setTag(null);
        setRootTag(view);
        // This leaves the mask at 2, so the first pass writes the license.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object obj) {
        // Only id 3 is accepted; any other id returns false.
        if (3 != variableId) {
            return false;
        }
        setInfo((CarNumInfo) obj);
        return true;
    }

    @Override // city.foxshare.venus.databinding.ItemCarBinding
    public void setInfo(@Nullable CarNumInfo carNumInfo) {
        this.mInfo = carNumInfo;
        synchronized (this) {
            // Bit 1 is ORed in, so a pending invalidate bit is kept.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        String carLicense;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The mask is copied and zeroed under the lock before the views are touched.
            this.mDirtyFlags = 0L;
        }
        CarNumInfo carNumInfo = this.mInfo;
        // When neither bit is set, or the car is null, the license stays null; in the null-car
        // case the text view is still cleared.
        if ((dirtyFlags & 3) == 0 || carNumInfo == null) {
            carLicense = null;
        } else {
            carLicense = carNumInfo.getCarLicense();
        }
        // Example: after setInfo the mask is 1, and 1 & 3 = 1, so the license view is written.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.licenseText, carLicense);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }
}

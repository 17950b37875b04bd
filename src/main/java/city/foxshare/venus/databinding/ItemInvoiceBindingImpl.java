/*
 * Fills an invoice list row from an OrderInfo. The order end time goes into fourthText. thirdText
 * gets a title built from the invoice_title string with the city, park and park item names. The
 * select box, firstText and secondText are found by id through sViewsWithIds, while thirdText and
 * fourthText come from binding tags. setInfo sets the info flag, notifies property 3 and schedules
 * a rebind. executeBindings takes and clears the flags under the lock and writes both texts.
 */
package city.foxshare.venus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import city.foxshare.venus.R;

public class ItemInvoiceBindingImpl extends ItemInvoiceBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Id-to-slot table: mCbSelect goes to slot 3, mTvTime to 4 and mTvType to 5. Slots 1 and 2
        // are left to tagged views.
        sViewsWithIds.put(R.id.mCbSelect, 3);
        sViewsWithIds.put(R.id.mTvTime, 4);
        sViewsWithIds.put(R.id.mTvType, 5);
    }
    // views
    @NonNull
    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout mboundView0;

    public ItemInvoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, the two tagged text views at 1 and 2, and the three id views
        // at 3 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemInvoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots map as follows: selectBox takes 3 (mCbSelect), firstText 4 (mTvTime),
        // secondText 5 (mTvType), thirdText 1 and fourthText 2.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Only the tag-mapped views (the two text views and the root) have their binding tags
        // cleared.
        this.fourthText.setTag(null);
        this.thirdText.setTag(null);
        this.mboundView0 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; executeBindings tests 0x3, so it triggers both text
                // writes.
                mDirtyFlags = 0x2L;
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
        // 3 is the id of the "info" variable
        if (3 == variableId) {
            // A value that is not an OrderInfo makes this cast throw ClassCastException; other ids
            // return false.
            setInfo((city.foxshare.venus.model.entity.OrderInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable city.foxshare.venus.model.entity.OrderInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            // OR keeps any pending full-refresh bit.
            mDirtyFlags |= 0x1L;
        }
        // Announces that property 3 (info) changed before scheduling the rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setInfo during the pass sets a
            // new bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoFoxParkName = null;
        java.lang.String infoOrderEndTime = null;
        java.lang.String infoCityName = null;
        java.lang.String mCmdTvThirdResourcesGetStringResourceCast = null;
        // mInfo is read once, so all four getters and both writes see one value.
        city.foxshare.venus.model.entity.OrderInfo info = mInfo;
        java.lang.String infoFoxParkItemName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null info, all four strings stay null, and fourthText is then set to null
                // text.
                if (info != null) {
                    // read info.foxParkName
                    infoFoxParkName = info.getFoxParkName();
                    // read info.orderEndTime
                    infoOrderEndTime = info.getOrderEndTime();
                    // read info.cityName
                    infoCityName = info.getCityName();
                    // read info.foxParkItemName
                    infoFoxParkItemName = info.getFoxParkItemName();
                }


                // read @string/invoice_title
                mCmdTvThirdResourcesGetStringResourceCast = thirdText.getResources().getString(R.string.invoice_title, infoCityName, infoFoxParkName, infoFoxParkItemName);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // For example, dirty 0x1 after setInfo gives 0x1 & 0x3 = 1, so both texts are
            // rewritten together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourthText, infoOrderEndTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdText, mCmdTvThirdResourcesGetStringResourceCast);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Info
        flag 1 (0x2L): null
    flag mapping end*/
}

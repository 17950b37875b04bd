/*
 * Shows one profit row by formatting a ProfitDetail's profit money into thirdText through a string
 * resource. setProfitDetail and invalidateAll set dirty bits under a lock and request a rebind.
 * executeBindings takes and clears the bits and formats the text when bit 1 (detail set) or bit 2
 * (full refresh) is pending. The other three texts are only mapped and handed to the base class.
 */
package city.foxshare.venus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import city.foxshare.venus.data.bean.ProfitDetail;

public class ItemProfitBindingImpl extends ItemProfitBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Three views are found by id into slots 2 to 4; slot 0 (the card) and slot 1 (thirdText)
        // are not listed.
        sViewsWithIds.put(2131362689, 2);
        sViewsWithIds.put(2131362707, 3);
        sViewsWithIds.put(2131362686, 4);
    }

    @NonNull
    public final CardView cardView;

    /**
     * Bit 1 marks a new profit detail and bit 2 a full refresh; -1 keeps every bit set until
     * invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    public ItemProfitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        // Five slots cover the indices 0 to 4 read in the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ItemProfitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Slots are passed by position: [4] becomes firstText, [2] secondText, [1] thirdText and
        // [3] fourthText.
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
        );
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        // thirdText sits in slot 1 and, like the card, is not id-mapped, so its tag is cleared
        // here.
        this.thirdText.setTag(null);
        setRootTag(root);

        // Bit 2 makes the first pass format a zero amount before any detail is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {

        // Overwrites rather than ORs, folding any pending bit 1 into the full refresh.
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        boolean variableSet = true;
        // Only id 4 is accepted; any other id returns false.
        if (4 == variableId) {
            setProfitDetail((ProfitDetail) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProfitDetail(@Nullable ProfitDetail profitDetail) {

        this.mProfitDetail = profitDetail;
        synchronized (this) {
            // Example: from 0 the flags become 1, and 1 & 3 is nonzero, so the text is reformatted
            // on the next pass.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    public void executeBindings() {

        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a concurrent setter's bit survives for another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProfitDetail profitDetail = mProfitDetail;
        // Defaults to zero, so a null detail still produces formatted text rather than null.
        double profitDetailProfitMoney = 0d;
        String thirdTextResourcesGetStringIProfitDetailGetProfitMoney = null;
        if ((dirtyFlags & 3) != 0) {


            if (profitDetail != null) {
                profitDetailProfitMoney = profitDetail.getProfitMoney();
            }
            // Formats the string resource with the money as its only argument, using thirdText's
            // resources; this runs on every qualifying pass, including for a null detail.
            thirdTextResourcesGetStringIProfitDetailGetProfitMoney = thirdText.getResources().getString(2131886151, profitDetailProfitMoney);
        }

        if ((dirtyFlags & 3) != 0) {

            // Written only when bit 1 or bit 2 was pending.
            TextViewBindingAdapter.setText(this.thirdText, thirdTextResourcesGetStringIProfitDetailGetProfitMoney);
        }
    }
}

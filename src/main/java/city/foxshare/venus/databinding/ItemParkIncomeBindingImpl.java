/*
 * Binds a ProfitDetail to a park income item by formatting its profit money with the
 * R.string.balance resource into balanceText. setInfo stores the value, sets bit 1 of dirtyFlags,
 * notifies property 3 and requests a rebind. executeBindings snapshots and clears the flags under
 * the lock and writes the text when bit 1 or bit 2 is set. The other views are mapped by id and
 * only exposed.
 */
package city.foxshare.venus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import city.foxshare.venus.R;
import city.foxshare.venus.model.entity.ProfitDetail;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;

public class ItemParkIncomeBindingImpl extends ItemParkIncomeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 2 to 5 are found by id. Slot 1, balanceText, is found through its binding tag, and
        // slot 0 is the top view.
        ItemParkIncomeBindingImpl.sViewsWithIds.put(R.id.Layout, 2);
        ItemParkIncomeBindingImpl.sViewsWithIds.put(R.id.mTvName, 3);
        ItemParkIncomeBindingImpl.sViewsWithIds.put(R.id.mTvStatus, 4);
        ItemParkIncomeBindingImpl.sViewsWithIds.put(R.id.mTvInfo, 5);
    }

    /**
     * The layout's top view from slot 0; the inherited rootLayout is the R.id.Layout view in slot
     * 2.
     */
    @NonNull
    public final QMUIRoundRelativeLayout rootLayout5;
    public long dirtyFlags = -1L;

    public ItemParkIncomeBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                     @NonNull View root) {
        // 6 slots: the top view plus slots 1 to 5.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 6, ItemParkIncomeBindingImpl.sIncludes,
                        ItemParkIncomeBindingImpl.sViewsWithIds));
    }

    private ItemParkIncomeBindingImpl(DataBindingComponent bindingComponent, View root,
                                      Object[] bindings) {
        // Argument order follows ItemParkIncomeBinding: R.id.Layout slot 2, infoText slot 5,
        // typeText slot 3, balanceText slot 1, orderRecordStatusText slot 4.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[2], (TextView) bindings[5],
                (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[4]);
        // The bound view's tag and the top view's tag are cleared after mapBindings has read them.
        this.balanceText.setTag(null);
        this.rootLayout5 = (QMUIRoundRelativeLayout) bindings[0];
        this.rootLayout5.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId,
                               @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            this.setInfo((ProfitDetail) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and reset in one locked step, so a setInfo during the update is kept for
            // the next pass instead of being lost.
            this.dirtyFlags = 0L;
        }
        ProfitDetail info = this.mInfo;
        String balanceTextResourcesGetStringBalanceInfoProfitMoney = null;
        Object infoProfitMoney = null;

        // Mask 3 accepts bit 1 from setInfo or bit 2 from invalidateAll. After construction the
        // flags are 2, so 2 & 3 = 2 and the text is formatted once even without a ProfitDetail.
        if ((dirtyFlags & 3) != 0) {
            if (info != null) {
                infoProfitMoney = info.getProfitMoney();
            }
            // The format runs even when info is null and then receives a null argument.
            // getProfitMoney's result is passed as an Object, so how it appears depends on the
            // R.string.balance pattern.
            balanceTextResourcesGetStringBalanceInfoProfitMoney = this.balanceText.getResources()
                    .getString(R.string.balance, infoProfitMoney);
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.balanceText, balanceTextResourcesGetStringBalanceInfoProfitMoney);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 2L, which is enough to pass the mask in executeBindings.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId,
                                 Object object,
                                 int fieldId) {
        return false;
    }

    @Override
    public void setInfo(@Nullable ProfitDetail Info) {
        this.mInfo = Info;
        synchronized (this) {
            // Bit 1 is set before the rebind request so the scheduled pass sees the change.
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }
}

/*
 * Abstract binding for the recharge list item: it holds one TextView for the amount and a
 * RechargeInfo variable, and leaves setInfo and the copying of data into the view to a subclass.
 * Callers get an instance in one of two ways. The bind methods wrap a view that is already
 * inflated, and the inflate methods build one from R.layout.item_recharge. The shorter overloads
 * fill in the default binding component, a null parent and attachToRoot false, so every path ends
 * in ViewDataBinding's bind or inflateInternal.
 */
package city.foxshare.venus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import city.foxshare.venus.R;
import city.foxshare.venus.model.entity.RechargeInfo;

/**
 * 充值项
 *
 */
public abstract class ItemRechargeBinding extends ViewDataBinding {

    @NonNull
    public final TextView moneyText;
    /**
     * Writing this field directly skips the dirty-flag update and rebind request that
     * ItemRechargeBindingImpl.setInfo performs, so moneyText would keep its old text.
     */
    @Bindable
    public RechargeInfo mInfo;

    /**
     * _localFieldCount is the number of observable fields the subclass watches;
     * ItemRechargeBindingImpl passes 0 because it observes none.
     */
    public ItemRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  TextView moneyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.moneyText = moneyText;
    }

    public abstract void setInfo(@Nullable RechargeInfo info);

    @Nullable
    public RechargeInfo getInfo() {
        return mInfo;
    }

    public static ItemRechargeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRechargeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from item_recharge; the layout id chooses which
        // binding class is created for the view.
        return (ItemRechargeBinding) bind(component, view, R.layout.item_recharge);
    }

    @NonNull
    public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the returned root stays detached and the
        // caller must add it to a container.
        return inflate(inflater, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemRechargeBinding) inflateInternal(inflater, R.layout.item_recharge, root, attachToRoot, component);
    }
}

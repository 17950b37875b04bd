/*
 * Declares the typed binding for a park income entry: a RelativeLayout, four TextViews and a
 * bindable ProfitDetail. The inflate and bind overloads reach R.layout.item_park_income through
 * the library, and the simpler ones add DataBindingUtil.getDefaultComponent(). The concrete
 * subclass formats the profit into balanceText and implements setInfo.
 */
package city.foxshare.venus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import city.foxshare.venus.R;
import city.foxshare.venus.model.entity.ProfitDetail;

public abstract class ItemParkIncomeBinding extends ViewDataBinding {

    /**
     * This rootLayout is a view found by id inside the layout, not the layout's top view; the
     * subclass keeps the top view separately.
     */
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final TextView typeText;
    @NonNull
    public final TextView balanceText;
    @NonNull
    public final TextView orderRecordStatusText;
    @Bindable
    public ProfitDetail mInfo;

    /**
     * The subclass passes its slot array entries in exactly this parameter order.
     */
    public ItemParkIncomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 RelativeLayout rootLayout, TextView infoText, TextView typeText,
                                 TextView balanceText, TextView orderRecordStatusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.infoText = infoText;
        this.typeText = typeText;
        this.balanceText = balanceText;
        this.orderRecordStatusText = orderRecordStatusText;
    }

    @Deprecated
    @NonNull
    public static ItemParkIncomeBinding inflate(@NonNull LayoutInflater _inflater,
                                                @Nullable ViewGroup _root,
                                                boolean _attachToRoot,
                                                @Nullable Object _bindingComponent) {
        // Inflates under _root, attaching only when _attachToRoot is true.
        return ViewDataBinding.<ItemParkIncomeBinding>inflateInternal(_inflater, R.layout.item_park_income, _root, _attachToRoot, _bindingComponent);
    }

    @NonNull
    public static ItemParkIncomeBinding inflate(@NonNull LayoutInflater _inflater,
                                                @Nullable ViewGroup _root,
                                                boolean _attachToRoot) {
        return inflate(_inflater, _root, _attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemParkIncomeBinding inflate(@NonNull LayoutInflater _inflater) {
        return inflate(_inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemParkIncomeBinding inflate(@NonNull LayoutInflater _inflater,
                                                @Nullable Object _bindingComponent) {
        // No parent and no attach, so the returned root has no layout params from a container.
        return ViewDataBinding.<ItemParkIncomeBinding>inflateInternal(_inflater, R.layout.item_park_income, null, false, _bindingComponent);
    }

    @Nullable
    public ProfitDetail getInfo() {
        return this.mInfo;
    }

    @Deprecated
    public static ItemParkIncomeBinding bind(@NonNull View _root,
                                             @Nullable Object _bindingComponent) {
        // Binds an existing view of R.layout.item_park_income; the library picks the binding class
        // from the layout id.
        return (ItemParkIncomeBinding) ViewDataBinding.bind(_bindingComponent, _root, R.layout.item_park_income);
    }

    public static ItemParkIncomeBinding bind(@NonNull View _root) {
        return bind(_root, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Abstract so the implementation can flag the change and request a rebind along with storing
     * the value.
     */
    public abstract void setInfo(@Nullable ProfitDetail info);
}

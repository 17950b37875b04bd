/*
 * Declares the view handles and the bindable MyParkItemInfo for a park item card with four action
 * buttons and three texts; ItemMyparkBindingImpl passes the mapped views in and implements
 * setItemInfo.
 */
package city.foxshare.venus.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import city.foxshare.venus.data.bean.MyParkItemInfo;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;

public abstract class ItemMyparkBinding extends ViewDataBinding {

    @NonNull
    public final QMUIAlphaButton firstButton;
    @NonNull
    public final QMUIAlphaButton secondButton;
    @NonNull
    public final QMUIAlphaButton thirdButton;
    @NonNull
    public final QMUIAlphaButton fourthButton;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView priceText;
    /**
     * Read by the subclass's executeBindings; assign it through setItemInfo so that the dirty bit
     * and the rebind request are recorded too.
     */
    @Bindable
    public MyParkItemInfo mItemInfo;

    /**
     * Fields are stored in argument order, firstButton through priceText, so callers must pass
     * views in that order; localFieldCount goes straight to ViewDataBinding.
     */
    public ItemMyparkBinding(Object bindingComponent, View root, int localFieldCount, QMUIAlphaButton firstButton, QMUIAlphaButton secondButton, QMUIAlphaButton thirdButton, QMUIAlphaButton fourthButton, TextView nameText, TextView countText, TextView priceText) {
        super(bindingComponent, root, localFieldCount);

        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.nameText = nameText;
        this.countText = countText;
        this.priceText = priceText;

    }

    /**
     * Implementations store the value, mark it dirty and schedule a rebind; null is allowed.
     */
    public abstract void setItemInfo(@Nullable MyParkItemInfo itemInfo);
}

/*
 * Declares the action button, the name and period texts and the bindable ParkItemInfo for a
 * reservable park item; ItemReserveBindingImpl passes the mapped views in and implements
 * setParkItemInfo.
 */
package city.foxshare.venus.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import city.foxshare.venus.data.bean.ParkItemInfo;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;

public abstract class ItemReserveBinding extends ViewDataBinding {

    @NonNull
    public final QMUIAlphaButton actionButton;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView periodText;
    /**
     * Read by the subclass's executeBindings; assign it through setParkItemInfo so that a rebind
     * is requested.
     */
    @Bindable
    public ParkItemInfo mParkItemInfo;

    /**
     * Views are stored in argument order: action button, name text, period text.
     */
    public ItemReserveBinding(Object bindingComponent, View root, int localFieldCount, QMUIAlphaButton actionButton, TextView nameText, TextView periodText) {
        super(bindingComponent, root, localFieldCount);

        this.actionButton = actionButton;
        this.nameText = nameText;
        this.periodText = periodText;
    }

    /**
     * Implementations accept null, which yields a null name and the default period text.
     */
    public abstract void setParkItemInfo(@Nullable ParkItemInfo parkItemInfo);
}

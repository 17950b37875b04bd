/*
 * Declares the four text views and the bindable ProfitDetail for one profit row;
 * ItemProfitBindingImpl passes the mapped views in and implements setProfitDetail.
 */
package city.foxshare.venus.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import city.foxshare.venus.data.bean.ProfitDetail;

public abstract class ItemProfitBinding extends ViewDataBinding {

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView fourthText;

    @Bindable
    public ProfitDetail mProfitDetail;

    /**
     * Texts are stored in argument order, first to fourth, whichever slots the subclass took them
     * from.
     */
    public ItemProfitBinding(Object bindingComponent, View root, int localFieldCount
            , TextView firstText, TextView secondText, TextView thirdText, TextView fourthText) {
        super(bindingComponent, root, localFieldCount);

        this.firstText = firstText;

        this.secondText = secondText;

        this.thirdText = thirdText;

        this.fourthText = fourthText;

    }

    /**
     * Accepts null, in which case the subclass formats a profit of zero.
     */
    public abstract void setProfitDetail(@Nullable ProfitDetail profitDetail);

}

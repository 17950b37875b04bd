/*
 * Holds the name and time text views of an apply item row plus the bound MyParkItemApplyInfo. A
 * subclass implements setApplyInfo, and that setter is how mApplyInfo should change so the views
 * get rebound.
 */
package city.foxshare.venus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMyparkApplyBinding extends ViewDataBinding {
    @Bindable
    public city.foxshare.venus.data.bean.MyParkItemApplyInfo mApplyInfo;

    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView timeText;

    public ItemMyparkApplyBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView nameText
        , android.widget.TextView timeText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
        this.timeText = timeText;
    }

    public abstract void setApplyInfo(@Nullable city.foxshare.venus.data.bean.MyParkItemApplyInfo ApplyInfo);
}

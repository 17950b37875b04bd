/*
 * Binding for one admin list item about a park: a card button, a status text and three more texts,
 * with a FoxParkInfo as the parkInfo variable. Apart from the constructor, it declares only the
 * abstract setter, with no getter and no inflate or bind helpers.
 */
package city.foxshare.venus.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import city.foxshare.venus.data.bean.FoxParkInfo;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;

public abstract class ItemAdminBinding extends ViewDataBinding {

    @NonNull
    public final QMUIAlphaButton deviceCardView;
    @NonNull
    public final TextView status;
    @NonNull
    public final TextView text;
    @NonNull
    public final TextView text2;
    @NonNull
    public final TextView text3;
    /**
     * Has no getter, so readers take the field directly; it stays null until setParkInfo runs.
     */
    @Bindable
    public FoxParkInfo mParkInfo;

    /**
     * Views are stored as passed; the local field count goes to the superclass.
     */
    public ItemAdminBinding(Object bindingComponent, View root, int localFieldCount, QMUIAlphaButton deviceCardView, TextView status, TextView text, TextView text2, TextView text3) {
        super(bindingComponent, root, localFieldCount);

        this.deviceCardView = deviceCardView;
        this.status = status;
        this.text = text;
        this.text2 = text2;
        this.text3 = text3;

    }

    public abstract void setParkInfo(@Nullable FoxParkInfo parkInfo);
}

/*
 * Binding for one admin item about a parking space: a manager button and four texts for the title,
 * lock status, time and status, with a FoxParkItemInfo as the parkItemInfo variable. It declares
 * only the constructor and the abstract setter, with no getter or inflate and bind helpers.
 */
package city.foxshare.venus.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import city.foxshare.venus.data.bean.FoxParkItemInfo;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;

public abstract class ItemAdminManagerBinding extends ViewDataBinding {

    @NonNull
    public final QMUIAlphaButton btnManager;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView tvLockStatus;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView tvStatus;
    /**
     * Read directly, since there is no getter; it is null until setParkItemInfo runs.
     */
    @Bindable
    public FoxParkItemInfo mParkItemInfo;

    /**
     * Stores the five views unchanged after passing the local field count to the superclass.
     */
    public ItemAdminManagerBinding(Object bindingComponent, View root, int localFieldCount, QMUIAlphaButton btnManager, TextView title, TextView tvLockStatus, TextView time, TextView tvStatus) {
        super(bindingComponent, root, localFieldCount);

        this.btnManager = btnManager;
        this.title = title;
        this.tvLockStatus = tvLockStatus;
        this.time = time;
        this.tvStatus = tvStatus;

    }

    public abstract void setParkItemInfo(@Nullable FoxParkItemInfo parkItemInfo);
}

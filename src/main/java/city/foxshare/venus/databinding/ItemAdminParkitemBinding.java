/*
 * Declares the view handles and the FoxParkItemInfo variable for an admin row showing a single
 * park item, with factories that inflate R.layout.item_admin_parkitem or bind an existing view of
 * that layout. Overloads without a component fill in DataBindingUtil's default one, then delegate
 * to ViewDataBinding, whose result is cast to this type. The concrete subclass receives the button
 * and four text views in constructor order and implements setInfo.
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
import city.foxshare.venus.model.entity.FoxParkItemInfo;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;

public abstract class ItemAdminParkitemBinding extends ViewDataBinding {

    @NonNull
    public final QMUIAlphaButton mBtnAction;

    @NonNull
    public final TextView mInfoTimeText;

    @NonNull
    public final TextView mTvLockStatus;

    @NonNull
    public final TextView mNameText;

    @NonNull
    public final TextView mTvDeviceStatus;

    /**
     * Item currently shown. It is written only through the subclass's setInfo, so that a change
     * also schedules a rebind.
     */
    @Bindable
    public FoxParkItemInfo mInfo;

    public static ItemAdminParkitemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAdminParkitemBinding bind(@NonNull View view, @Nullable Object obj) {
        // The cast holds only when the view comes from an item_admin_parkitem layout.
        return (ItemAdminParkitemBinding) ViewDataBinding.bind(obj, view, R.layout.item_admin_parkitem);
    }

    @NonNull
    public static ItemAdminParkitemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAdminParkitemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // The root is inflated without a parent and is not attached, so the caller must add it to
        // a container.
        return (ItemAdminParkitemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_admin_parkitem, null, false, obj);
    }

    @NonNull
    public static ItemAdminParkitemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // This overload passes the parent and attach flag through unchanged and adds the default
        // component.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAdminParkitemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        return (ItemAdminParkitemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_admin_parkitem, viewGroup, attachToParent, obj);
    }

    /**
     * The parameter order (button, time, lock status, name, status) differs from the field order
     * above; callers must follow the parameter order.
     */
    public ItemAdminParkitemBinding(Object obj, View view, int localFieldCount, QMUIAlphaButton mBtnAction, TextView infoTimeText, TextView lockStatusText, TextView nameText, TextView statusText) {
        super(obj, view, localFieldCount);
        this.mBtnAction = mBtnAction;
        this.mInfoTimeText = infoTimeText;
        this.mTvLockStatus = lockStatusText;
        this.mNameText = nameText;
        this.mTvDeviceStatus = statusText;
    }

    @Nullable
    public FoxParkItemInfo getInfo() {
        return this.mInfo;
    }

    /**
     * Implementations store the item and request a rebind so that its name and update time reach
     * the views.
     */
    public abstract void setInfo(@Nullable FoxParkItemInfo foxParkItemInfo);
}

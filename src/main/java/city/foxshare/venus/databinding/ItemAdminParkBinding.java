/*
 * Declares the typed view handles and the FoxParkInfo variable for the admin park row, plus static
 * factories that either inflate R.layout.item_admin_park or attach to a view that is already
 * inflated. Each factory without a component argument forwards to its overload with
 * DataBindingUtil's default component. As a result, every path ends in ViewDataBinding.bind or
 * inflateInternal, and the concrete subclass they return is cast to this type. The subclass
 * supplies setInfo and fills the five final view fields through the constructor.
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
import city.foxshare.venus.model.entity.FoxParkInfo;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;

public abstract class ItemAdminParkBinding extends ViewDataBinding {

    @NonNull
    public final QMUIAlphaButton btnManager;

    @NonNull
    public final TextView mBatteryText;

    @NonNull
    public final TextView mMalfunctionText;

    @NonNull
    public final TextView mNameText;

    @NonNull
    public final TextView mTvParkNum;

    /**
     * Park currently shown by the row. getInfo reads it, and the subclass's setInfo writes it
     * along with a rebind request.
     */
    @Bindable
    public FoxParkInfo mInfo;

    public static ItemAdminParkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAdminParkBinding bind(@NonNull View view, @Nullable Object obj) {
        // The cast assumes that the view is the root of an item_admin_park layout.
        return (ItemAdminParkBinding) ViewDataBinding.bind(obj, view, R.layout.item_admin_park);
    }

    @NonNull
    public static ItemAdminParkBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAdminParkBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // A null parent with attachToParent false returns a detached root, so no parent layout
        // params are applied to it during inflation.
        return (ItemAdminParkBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_admin_park, null, false, obj);
    }

    @NonNull
    public static ItemAdminParkBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAdminParkBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        // When attachToParent is true, the inflated root is added to viewGroup as part of this
        // call.
        return (ItemAdminParkBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_admin_park, viewGroup, attachToParent, obj);
    }

    /**
     * localFieldCount is the number of observable fields the binding watches; the concrete
     * subclass passes 0. The view arguments must arrive in exactly this order.
     */
    public ItemAdminParkBinding(Object obj, View view, int localFieldCount, QMUIAlphaButton btnManager, TextView batteryText, TextView malfunctionText, TextView nameText, TextView numText) {
        super(obj, view, localFieldCount);
        this.btnManager = btnManager;
        this.mBatteryText = batteryText;
        this.mMalfunctionText = malfunctionText;
        this.mNameText = nameText;
        this.mTvParkNum = numText;
    }

    @Nullable
    public FoxParkInfo getInfo() {
        return this.mInfo;
    }

    /**
     * Implementations store the park, mark it as changed and request a rebind.
     */
    public abstract void setInfo(@Nullable FoxParkInfo foxParkInfo);
}

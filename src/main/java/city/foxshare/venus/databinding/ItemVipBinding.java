/*
 * Abstract binding for the VIP list item, which shows a ParkRentInfo entry through three TextViews
 * (name, status, extra) and two QMUIAlphaButtons (continue, delete). It declares the variable and
 * its getter, and leaves setInfo to ItemVipBindingImpl. The bind methods wrap an existing view,
 * and the inflate methods create one from R.layout.item_vip. The shorter overloads insert the
 * default component, a null parent and attachToRoot false, then delegate to ViewDataBinding.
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
import city.foxshare.venus.model.entity.ParkRentInfo;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;

public abstract class ItemVipBinding extends ViewDataBinding {

    @NonNull
    public final QMUIAlphaButton continueButton;
    @NonNull
    public final QMUIAlphaButton deleteButton;
    @NonNull
    public final TextView extraText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView statusText;
    /**
     * ItemVipBindingImpl.executeBindings reads no part of this value, so setting it does not
     * change any of the five views by itself.
     */
    @Bindable
    public ParkRentInfo mInfo;

    /**
     * The order of the parameters matters: ItemVipBindingImpl passes bindings[4], [5], [3], [1]
     * and [2] in this order, matching the slots in its id map.
     */
    public ItemVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             QMUIAlphaButton continueButton,
                             QMUIAlphaButton deleteButton,
                             TextView extraText,
                             TextView nameText,
                             TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.continueButton = continueButton;
        this.deleteButton = deleteButton;
        this.extraText = extraText;
        this.nameText = nameText;
        this.statusText = statusText;
    }

    public abstract void setInfo(@Nullable ParkRentInfo info);

    @Nullable
    public ParkRentInfo getInfo() {
        return mInfo;
    }

    public static ItemVipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemVipBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only when the view came from item_vip.
        return (ItemVipBinding) bind(component, view, R.layout.item_vip);
    }

    @NonNull
    public static ItemVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Callers that supply a parent and attachToRoot use this overload; the default component
        // is filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemVipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The parent is null and attachToRoot is false, so the caller is responsible for attaching
        // the returned view.
        return inflate(inflater, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate paths end here with layout id R.layout.item_vip.
        return (ItemVipBinding) inflateInternal(inflater, R.layout.item_vip, root, attachToRoot, component);
    }
}

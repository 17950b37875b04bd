/*
 * Base of the parking item row binding. It holds the five views of the item_park_item layout and
 * the bindable mInfo, and leaves it to the subclass to decide how setInfo turns the item into view
 * text. The static inflate and bind overloads are the ways to get an instance. Each one ends in
 * ViewDataBinding creating the binding for R.layout.item_park_item, so the inflater or view passed
 * in must belong to that layout.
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
import city.foxshare.venus.model.entity.ParkItemInfo;

import com.qmuiteam.qmui.alpha.QMUIAlphaLinearLayout;

public abstract class ItemParkItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView actionText;
    @NonNull
    public final QMUIAlphaLinearLayout addParkBtn;
    @NonNull
    public final TextView parkStatusText;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPeriod;
    /**
     * This field is bindable and shared with subclasses, which assign it in setInfo. It stays null
     * until setInfo is first called, and getInfo returns it as it is.
     */
    @Bindable
    public ParkItemInfo mInfo;

    public ItemParkItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView actionText,
                                  QMUIAlphaLinearLayout addParkBtn, TextView parkStatusText, TextView tvName,
                                  TextView tvPeriod) {
        // The local field count goes straight to ViewDataBinding. Each view is stored once in a
        // final field and never replaced afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionText = actionText;
        this.addParkBtn = addParkBtn;
        this.parkStatusText = parkStatusText;
        this.tvName = tvName;
        this.tvPeriod = tvPeriod;
    }

    public abstract void setInfo(@Nullable ParkItemInfo info);

    @Nullable
    public ParkItemInfo getInfo() {
        return mInfo;
    }

    @NonNull
    public static ItemParkItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToRoot) {
        // This overload uses the default binding component from DataBindingUtil, so callers need
        // not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemParkItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToRoot, @Nullable Object component) {
        return (ItemParkItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_park_item, root, attachToRoot, component);
    }

    @NonNull
    public static ItemParkItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemParkItemBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable Object component) {
        // With no parent and attachToRoot false, the inflated row is not attached anywhere, and
        // the caller adds it to a container later.
        return (ItemParkItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_park_item, null, false, component);
    }

    public static ItemParkItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemParkItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_park_item layout. The result is cast to this type.
        return (ItemParkItemBinding)bind(component, view, R.layout.item_park_item);
    }
}

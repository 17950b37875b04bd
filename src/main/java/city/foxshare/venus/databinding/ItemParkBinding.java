/*
 * Declares the typed binding for a park list item with image, info, status and name views and a
 * bindable ParkInfo. The static inflate and bind overloads route through the library to
 * R.layout.item_park, and the ones without a component argument supply
 * DataBindingUtil.getDefaultComponent(). The concrete subclass fills the views and implements
 * setInfo.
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
import city.foxshare.venus.model.entity.ParkInfo;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public abstract class ItemParkBinding extends ViewDataBinding {

    @NonNull
    public final QMUIRadiusImageView imageView;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView nameText;
    @Bindable
    public ParkInfo mInfo;

    /**
     * View arguments are stored as final fields in the order given, and the subclass must match
     * this order when casting its slot array.
     */
    public ItemParkBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           QMUIRadiusImageView imageView, TextView infoText, TextView statusText,
                           TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.infoText = infoText;
        this.statusText = statusText;
        this.nameText = nameText;
    }

    @Deprecated
    @NonNull
    public static ItemParkBinding inflate(@NonNull LayoutInflater _inflater, @Nullable ViewGroup _root,
                                          boolean _attachToRoot,
                                          @Nullable Object _bindingComponent) {
        // Inflates the layout under _root, attaching only if _attachToRoot is true, and returns
        // the binding instance the library creates for it.
        return ViewDataBinding.<ItemParkBinding>inflateInternal(_inflater, R.layout.item_park, _root, _attachToRoot, _bindingComponent);
    }

    @NonNull
    public static ItemParkBinding inflate(@NonNull LayoutInflater _inflater, @Nullable ViewGroup _root,
                                          boolean _attachToRoot) {
        return inflate(_inflater, _root, _attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemParkBinding inflate(@NonNull LayoutInflater _inflater) {
        return inflate(_inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemParkBinding inflate(@NonNull LayoutInflater _inflater, @Nullable Object _bindingComponent) {
        // Inflates with no parent, so the root view comes back detached.
        return ViewDataBinding.<ItemParkBinding>inflateInternal(_inflater, R.layout.item_park, null, false, _bindingComponent);
    }

    @Nullable
    public ParkInfo getInfo() {
        return this.mInfo;
    }

    @Deprecated
    public static ItemParkBinding bind(@NonNull View _root, @Nullable Object _bindingComponent) {
        // Used when the view already exists; the layout id tells the library which binding class
        // to build for it.
        return (ItemParkBinding) ViewDataBinding.bind(_bindingComponent, _root, R.layout.item_park);
    }

    public static ItemParkBinding bind(@NonNull View _root) {
        return bind(_root, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Abstract so the subclass can mark the change dirty and request a rebind as well as storing
     * it.
     */
    public abstract void setInfo(@Nullable ParkInfo info);
}

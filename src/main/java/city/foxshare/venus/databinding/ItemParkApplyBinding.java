/*
 * Declares the typed binding for the park application list item: three TextView references and a
 * bindable MyParkItemApplyInfo. Static factories either inflate R.layout.item_park_apply or attach
 * to an existing view. Each overload without a component argument forwards to its deprecated twin
 * with DataBindingUtil.getDefaultComponent(). The library's mapper picks the concrete subclass,
 * which implements setInfo.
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
import city.foxshare.venus.model.entity.MyParkItemApplyInfo;

public abstract class ItemParkApplyBinding extends ViewDataBinding {

    @NonNull
    public final TextView cityNameText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView statusText;
    @Bindable
    public MyParkItemApplyInfo mInfo;

    /**
     * _localFieldCount is how many observable fields the subclass tracks. The view arguments
     * arrive already found in the inflated tree and are kept as final fields.
     */
    public ItemParkApplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                TextView cityNameText, TextView nameText, TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cityNameText = cityNameText;
        this.nameText = nameText;
        this.statusText = statusText;
    }

    @Deprecated
    @NonNull
    public static ItemParkApplyBinding inflate(@NonNull LayoutInflater _inflater, @Nullable ViewGroup _root,
                                               boolean _attachToRoot,
                                               @Nullable Object _bindingComponent) {
        // inflateInternal inflates the layout under _root, attaching it only when _attachToRoot is
        // true, and returns the binding created for it.
        return ViewDataBinding.<ItemParkApplyBinding>inflateInternal(_inflater, R.layout.item_park_apply, _root, _attachToRoot, _bindingComponent);
    }

    @NonNull
    public static ItemParkApplyBinding inflate(@NonNull LayoutInflater _inflater, @Nullable ViewGroup _root,
                                               boolean _attachToRoot) {
        return inflate(_inflater, _root, _attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemParkApplyBinding inflate(@NonNull LayoutInflater _inflater) {
        return inflate(_inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemParkApplyBinding inflate(@NonNull LayoutInflater _inflater, @Nullable Object _bindingComponent) {
        // Passes a null parent and false, so the view is inflated detached and without a
        // container's layout params.
        return ViewDataBinding.<ItemParkApplyBinding>inflateInternal(_inflater, R.layout.item_park_apply, null, false, _bindingComponent);
    }

    @Nullable
    public MyParkItemApplyInfo getInfo() {
        return this.mInfo;
    }

    @Deprecated
    public static ItemParkApplyBinding bind(@NonNull View _root, @Nullable Object _bindingComponent) {
        // Resolves the binding for an already inflated view through the library's mapper, keyed by
        // R.layout.item_park_apply; the view must come from that layout.
        return (ItemParkApplyBinding) ViewDataBinding.bind(_bindingComponent, _root, R.layout.item_park_apply);
    }

    public static ItemParkApplyBinding bind(@NonNull View _root) {
        return bind(_root, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Left abstract so the concrete binding can mark itself dirty and schedule a rebind as well as
     * storing the value.
     */
    public abstract void setInfo(@Nullable MyParkItemApplyInfo info);
}

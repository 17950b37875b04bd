/*
 * Base of the binding for one search suggestion row in item_poi_tip. It holds only the bindable
 * Tip and exposes no view fields, so the subclass keeps its own views. The static inflate and bind
 * overloads create instances for that layout. The shorter overloads fill in the default binding
 * component from DataBindingUtil.
 */
package city.foxshare.venus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import city.foxshare.venus.R;

import com.amap.api.services.help.Tip;

public abstract class ItemPoiTipBinding extends ViewDataBinding {

    @Bindable
    public Tip mInfo;

    /**
     * No view arguments are passed, so only the local field count reaches ViewDataBinding.
     */
    public ItemPoiTipBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setInfo(@Nullable Tip info);

    @Nullable
    public Tip getInfo() {
        return mInfo;
    }

    @NonNull
    public static ItemPoiTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemPoiTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                            boolean attachToRoot, @Nullable Object component) {
        return (ItemPoiTipBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_poi_tip, root, attachToRoot, component);
    }

    @NonNull
    public static ItemPoiTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemPoiTipBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable Object component) {
        // The row is inflated without a parent and left detached for the caller to add.
        return (ItemPoiTipBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_poi_tip, null, false, component);
    }

    public static ItemPoiTipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPoiTipBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of item_poi_tip. The result is cast to this type.
        return (ItemPoiTipBinding)bind(component, view, R.layout.item_poi_tip);
    }
}

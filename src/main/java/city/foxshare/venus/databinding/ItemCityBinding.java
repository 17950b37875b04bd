/*
 * Declares the single city-name view and the CityInfo variable for a city row, with factories that
 * inflate R.layout.item_city or bind an existing view of that layout. Each overload without a
 * component uses DataBindingUtil's default and ends in ViewDataBinding, whose result is cast to
 * this type. A subclass supplies setInfo.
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
import city.foxshare.venus.model.entity.CityInfo;

public abstract class ItemCityBinding extends ViewDataBinding {

    @NonNull
    public final TextView cityText;

    /**
     * City currently shown. getInfo reads it, and the subclass's setInfo writes it.
     */
    @Bindable
    public CityInfo mInfo;

    public static ItemCityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCityBinding bind(@NonNull View view, @Nullable Object obj) {
        // The cast holds only when the view comes from an item_city layout.
        return (ItemCityBinding) ViewDataBinding.bind(obj, view, R.layout.item_city);
    }

    @NonNull
    public static ItemCityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // The root is inflated without a parent and returned detached.
        return (ItemCityBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_city, null, false, obj);
    }

    @NonNull
    public static ItemCityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        // When attachToParent is true the root is added to viewGroup during this call.
        return (ItemCityBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_city, viewGroup, attachToParent, obj);
    }

    /**
     * localFieldCount is the number of observable fields the subclass watches.
     */
    public ItemCityBinding(Object obj, View view, int localFieldCount, TextView cityText) {
        super(obj, view, localFieldCount);
        this.cityText = cityText;
    }

    @Nullable
    public CityInfo getInfo() {
        return this.mInfo;
    }

    /**
     * Implementations store the city and are expected to refresh cityText.
     */
    public abstract void setInfo(@Nullable CityInfo cityInfo);
}

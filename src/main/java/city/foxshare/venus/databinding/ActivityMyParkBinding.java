/*
 * Declares the typed binding for the activity_my_park layout: a StateLayout taken from that layout
 * and two bindable inputs, a HomeViewModel and a ListAdapter, whose setters the generated subclass
 * implements to record changes and request rebinds. The short inflate and bind helpers supply the
 * default DataBindingComponent and delegate to the deprecated overloads, which work against
 * R.layout.activity_my_park.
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
import androidx.recyclerview.widget.ListAdapter;

import city.foxshare.venus.R;
import city.foxshare.venus.ui.page.home.HomeViewModel;

import com.alipictures.statemanager.StateLayout;

public abstract class ActivityMyParkBinding extends ViewDataBinding {
    /**
     * Filled once by the constructor with the StateLayout the subclass maps from the layout.
     */
    @NonNull
    public final StateLayout stateLayout;

    /**
     * Write via setVm; assigning the field alone marks nothing dirty, so the views would not
     * update.
     */
    @Bindable
    public HomeViewModel vm;

    /**
     * Write via setAdapter for the same reason, so the adapter gets reattached.
     */
    @Bindable
    public ListAdapter adapter;

    /**
     * The subclass supplies 2 as _localFieldCount, one slot for each LiveData it watches.
     */
    public ActivityMyParkBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    StateLayout stateLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stateLayout = stateLayout;
    }

    public abstract void setVm(@Nullable HomeViewModel vm);

    public abstract void setAdapter(@Nullable ListAdapter adapter);

    @Nullable
    public HomeViewModel getVm() {
        return vm;
    }

    @Nullable
    public ListAdapter getAdapter() {
        return adapter;
    }

    @NonNull
    public static ActivityMyParkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's global default component, null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyParkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyParkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMyParkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                boolean attachToRoot, @Nullable Object component) {
        // The layout id lets the base class pick the generated binding class for the inflated
        // view.
        return ViewDataBinding.<ActivityMyParkBinding>inflateInternal(inflater, R.layout.activity_my_park, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityMyParkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityMyParkBinding>inflateInternal(inflater, R.layout.activity_my_park, null, false, component);
    }

    @Deprecated
    public static ActivityMyParkBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds a binding for a view that was already inflated from this layout; the layout id
        // decides the class, so the cast matches.
        return (ActivityMyParkBinding)bind(component, view, R.layout.activity_my_park);
    }
}

/*
 * Declares the view references and bindable properties for the activity_admin_geo_log layout: a
 * SwipeRefreshLayout, a StateLayout, the vm model and a ListAdapter. The static inflate and bind
 * overloads all funnel into ViewDataBinding.inflateInternal or ViewDataBinding.bind with that
 * layout id and cast the result. The concrete subclass implements setVm and setAdapter.
 */
package city.foxshare.venus.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import city.foxshare.venus.ui.page.admin.AdminViewModel;

import com.alipictures.statemanager.StateLayout;

/**
 * 页面视图绑定（ActivityAdminGeoLogBinding）。
 */
public abstract class ActivityAdminGeoLogBinding extends ViewDataBinding {

    /**
     * vm and adapter are written by the subclass setters; the getters return them unchanged, and
     * both are null until set.
     */
    @Bindable
    public AdminViewModel vm;

    @Bindable
    public ListAdapter adapter;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final StateLayout stateLayout;

    public abstract void setVm(@Nullable AdminViewModel vm);

    @Nullable
    public AdminViewModel getVm() {
        return vm;
    }

    public abstract void setAdapter(@Nullable ListAdapter adapter);

    @Nullable
    public ListAdapter getAdapter() {
        return adapter;
    }

    /**
     * Both views arrive already located by the subclass and stay fixed for the life of the
     * binding.
     */
    public ActivityAdminGeoLogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , SwipeRefreshLayout swipeRefreshLayout
            , StateLayout stateLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.stateLayout = stateLayout;
    }

    @NonNull
    public static ActivityAdminGeoLogBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, with no parent and no attach, through the two-argument
        // overload.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAdminGeoLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAdminGeoLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // The layout id selects this layout's binding class, so the cast holds for views inflated
        // here.
        return (ActivityAdminGeoLogBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, city.foxshare.venus.R.layout.activity_admin_geo_log, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ActivityAdminGeoLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return (ActivityAdminGeoLogBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, city.foxshare.venus.R.layout.activity_admin_geo_log, null, false, _bindingComponent);
    }

    public static ActivityAdminGeoLogBinding bind(@NonNull View view) {
        // Valid only on the root view of an inflated activity_admin_geo_log layout, since the
        // overload casts the result to this class.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAdminGeoLogBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        return (ActivityAdminGeoLogBinding) androidx.databinding.ViewDataBinding.bind(_bindingComponent, view, city.foxshare.venus.R.layout.activity_admin_geo_log);
    }
}

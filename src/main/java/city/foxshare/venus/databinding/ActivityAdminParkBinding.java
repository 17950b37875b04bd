/*
 * Declares the typed view fields and bindable variables for the activity_admin_park layout. It
 * also provides the static factory methods that inflate or bind that layout and cast the result to
 * this type. setVm and setAdapter are left abstract for a concrete subclass, while the getters
 * here return the mVm and mAdapter fields directly.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import city.foxshare.venus.R;
import city.foxshare.venus.ui.page.admin.AdminViewModel;

import com.alipictures.statemanager.StateLayout;

public abstract class ActivityAdminParkBinding extends ViewDataBinding {

    @Bindable
    public AdminViewModel mVm;
    @Bindable
    public ListAdapter mAdapter;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final androidx.appcompat.widget.SearchView searchView;
    @NonNull
    public final androidx.appcompat.widget.SearchView secondSearchView;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final StateLayout stateLayout;

    public ActivityAdminParkBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SwipeRefreshLayout refreshLayout, androidx.appcompat.widget.SearchView searchView,
        androidx.appcompat.widget.SearchView secondSearchView,
        com.google.android.material.tabs.TabLayout tabLayout,
        StateLayout stateLayout) {
        // _localFieldCount goes straight to ViewDataBinding. The views arrive already resolved and
        // are kept as final fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.searchView = searchView;
        this.secondSearchView = secondSearchView;
        this.tabLayout = tabLayout;
        this.stateLayout = stateLayout;
    }

    public abstract void setVm(@Nullable AdminViewModel vm);

    @Nullable
    public AdminViewModel getVm() {
        return mVm;
    }

    public abstract void setAdapter(@Nullable ListAdapter adapter);

    @Nullable
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @NonNull
    public static ActivityAdminParkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the default DataBindingComponent. With attachToRoot false, root only supplies
        // layout params and the inflated view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityAdminParkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // inflateInternal returns the binding generated for this layout id, and the cast narrows
        // it to this type.
        return (ActivityAdminParkBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_admin_park, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAdminParkBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the returned root gets no layout params from a container
        // until it is added to one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityAdminParkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityAdminParkBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_admin_park, null, false, component);
    }
    public static ActivityAdminParkBinding bind(@NonNull View view) {
        // Binds a view that was already inflated from this layout, rather than inflating a new
        // one, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAdminParkBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAdminParkBinding)bind(component, view, R.layout.activity_admin_park);
    }
}

/*
 * Declares the typed binding for the activity_msg layout, exposing the StateLayout found in it
 * plus two bindable inputs, a HomeViewModel and a ListAdapter, whose abstract setters the
 * generated subclass implements to schedule view updates. The static inflate and bind overloads
 * all funnel into the deprecated component-taking versions, which hand R.layout.activity_msg to
 * ViewDataBinding.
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

public abstract class ActivityMsgBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor from the view the subclass maps out of the inflated tree.
     */
    @NonNull
    public final StateLayout stateLayout;

    /**
     * Change it through setVm rather than directly, because only the subclass setter marks the
     * binding dirty and requests a rebind.
     */
    @Bindable
    public HomeViewModel vm;

    @Bindable
    public ListAdapter adapter;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks; the Impl passes 2,
     * one per LiveData it observes.
     */
    public ActivityMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
    public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which is null unless one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMsgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                             boolean attachToRoot, @Nullable Object component) {
        // The layout id tells the base class which generated binding class to build for the
        // inflated view.
        return ViewDataBinding.<ActivityMsgBinding>inflateInternal(inflater, R.layout.activity_msg, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityMsgBinding>inflateInternal(inflater, R.layout.activity_msg, null, false, component);
    }

    @Deprecated
    public static ActivityMsgBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view; the layout id again selects the binding class, hence the
        // cast.
        return (ActivityMsgBinding)bind(component, view, R.layout.activity_msg);
    }
}

/*
 * Declares the typed binding for the activity_msg_list layout, holding its StateLayout and two
 * bindable inputs, a HomeViewModel and a ListAdapter, whose setters are left abstract for the
 * generated subclass that marks changes and schedules rebinds. The inflate and bind helpers
 * without a component pass the default DataBindingComponent to the deprecated overloads, which
 * inflate or bind against R.layout.activity_msg_list.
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

public abstract class ActivityMsgListBinding extends ViewDataBinding {
    /**
     * Set once in the constructor from the StateLayout the subclass finds in the inflated layout.
     */
    @NonNull
    public final StateLayout stateLayout;

    /**
     * Assign through setVm, since only the subclass setter flags the change and requests a rebind.
     */
    @Bindable
    public HomeViewModel vm;

    /**
     * Likewise assign through setAdapter, which queues reattaching it to the list.
     */
    @Bindable
    public ListAdapter adapter;

    /**
     * The subclass passes 2 as _localFieldCount, one slot per observed LiveData.
     */
    public ActivityMsgListBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
    public static ActivityMsgListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever DataBindingUtil holds globally, null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMsgListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMsgListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMsgListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot, @Nullable Object component) {
        // Passing the layout id lets the base class create the matching generated binding for the
        // new view.
        return ViewDataBinding.<ActivityMsgListBinding>inflateInternal(inflater, R.layout.activity_msg_list, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityMsgListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityMsgListBinding>inflateInternal(inflater, R.layout.activity_msg_list, null, false, component);
    }

    @Deprecated
    public static ActivityMsgListBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout; the layout id selects the binding class,
        // which makes the cast hold.
        return (ActivityMsgListBinding)bind(component, view, R.layout.activity_msg_list);
    }
}

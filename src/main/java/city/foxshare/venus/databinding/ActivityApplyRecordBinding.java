/*
 * Declares the apply record layout's StateLayout and its two bindable variables, a HomeViewModel
 * and a ListAdapter, with static inflate and bind entry points. The overloads without a component
 * pass DataBindingUtil's default component on to the deprecated ones, which work with
 * R.layout.activity_apply_record.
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

public abstract class ActivityApplyRecordBinding extends ViewDataBinding {

    /**
     * Set once in the constructor from a view already looked up by the subclass.
     */
    @NonNull public final StateLayout stateLayout;
    /**
     * Assigned only by the subclass setters; getVm and getAdapter return them as they are.
     */
    @Bindable public HomeViewModel mVm;
    @Bindable public ListAdapter mAdapter;

    public ActivityApplyRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
        StateLayout stateLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stateLayout = stateLayout;
    }
    /**
     * Implemented in the subclass by storing the value and scheduling a rebind.
     */
    public abstract void setVm(@Nullable HomeViewModel vm);
    @Nullable
    public HomeViewModel getVm() {
        return mVm;
    }
    public abstract void setAdapter(@Nullable ListAdapter adapter);
    @Nullable
    public ListAdapter getAdapter() {
        return mAdapter;
    }
    @NonNull
    public static ActivityApplyRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityApplyRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityApplyRecordBinding bind(@NonNull View view) {
        // Binds a view that already holds this layout rather than inflating one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityApplyRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityApplyRecordBinding>inflateInternal(inflater, R.layout.activity_apply_record, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivityApplyRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityApplyRecordBinding>inflateInternal(inflater, R.layout.activity_apply_record, null, false, component);
    }
    @Deprecated
    public static ActivityApplyRecordBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding on the view for the apply record layout and casts it.
        return (ActivityApplyRecordBinding)bind(component, view, R.layout.activity_apply_record);
    }
}

/*
 * Gives typed access to the activity_park_income layout: a withdraw button, a QRefreshLayout, a
 * TabLayout, income and balance TextViews and a StateLayout. It also holds two bindable variables,
 * a HomeViewModel and a RecyclerView ListAdapter. Every inflate and bind overload passes the
 * layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind, which build the concrete
 * subclass. That subclass implements both setters and pushes the adapter, the list and a busy flag
 * into its RecyclerView.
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
import androidx.recyclerview.widget.ListAdapter;

import city.foxshare.venus.R;
import city.foxshare.venus.ui.page.home.HomeViewModel;

import com.alipictures.statemanager.StateLayout;
import com.google.android.material.tabs.TabLayout;
import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.zhangxq.refreshlayout.QRefreshLayout;

public abstract class ActivityParkIncomeBinding extends ViewDataBinding {

    @NonNull
    public final QMUIAlphaButton btnWithdraw;
    @NonNull
    public final QRefreshLayout refreshLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView tvIncome;
    @NonNull
    public final TextView tvBalance;
    @NonNull
    public final StateLayout stateLayout;
    /**
     * Both fields are read by the subclass during a rebind. Only the abstract setters mark them
     * dirty, so writing a field directly does not update the views.
     */
    @Bindable
    public HomeViewModel vm;
    @Bindable
    public ListAdapter adapter;

    /**
     * Receives views the subclass has already located. _localFieldCount is the number of LiveData
     * slots the superclass reserves.
     */
    public ActivityParkIncomeBinding(Object _bindingComponent, View _root, int _localFieldCount, QMUIAlphaButton btnWithdraw, QRefreshLayout refreshLayout, TabLayout tabLayout, TextView tvIncome, TextView tvBalance, StateLayout stateLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnWithdraw = btnWithdraw;
        this.refreshLayout = refreshLayout;
        this.tabLayout = tabLayout;
        this.tvIncome = tvIncome;
        this.tvBalance = tvBalance;
        this.stateLayout = stateLayout;
    }

    @Nullable
    public ListAdapter getAdapter() {
        return adapter;
    }

    /**
     * The subclass marks the adapter dirty and schedules a rebind that hands it to the
     * RecyclerView.
     */
    public abstract void setAdapter(@Nullable ListAdapter adapter);

    @Nullable
    public HomeViewModel getVm() {
        return vm;
    }

    public abstract void setVm(@Nullable HomeViewModel vm);

    @NonNull
    public static ActivityParkIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root, as with
        // LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityParkIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityParkIncomeBinding>inflateInternal(inflater, R.layout.activity_park_income, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityParkIncomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityParkIncomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned root is never attached to any container.
        return ViewDataBinding.<ActivityParkIncomeBinding>inflateInternal(inflater, R.layout.activity_park_income, null, false, component);
    }

    public static ActivityParkIncomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityParkIncomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view being the root of an activity_park_income layout.
        return (ActivityParkIncomeBinding)bind(component, view, R.layout.activity_park_income);
    }
}

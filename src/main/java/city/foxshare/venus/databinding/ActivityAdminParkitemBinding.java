/*
 * Declares the views and bindable variables of the admin park item layout, together with the
 * static ways to inflate or bind it; the setters are implemented in a subclass. Each inflate or
 * bind call that takes no component passes DataBindingUtil's default component to the matching
 * deprecated overload. That overload inflates or binds R.layout.activity_admin_parkitem.
 */
package city.foxshare.venus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import city.foxshare.venus.R;
import city.foxshare.venus.ui.page.admin.AdminViewModel;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;

public abstract class ActivityAdminParkitemBinding extends ViewDataBinding {

    /**
     * These view fields are final and are set once in the constructor, from views the subclass has
     * already looked up.
     */
    @NonNull public final QMUIAlphaButton firstButton;
    @NonNull public final QMUIAlphaButton secondButton;
    @NonNull public final QMUIAlphaButton thirdButton;
    @NonNull public final QMUIAlphaButton fourthButton;
    @NonNull public final LinearLayout firstLayout;
    @NonNull public final LinearLayout secondLayout;
    @NonNull public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull public final RecyclerView recyclerView;
    /**
     * Written only by the subclass setters; the getters below return these fields unchanged.
     */
    @Bindable public AdminViewModel mVm;
    @Bindable public ListAdapter mAdapter;

    /**
     * _localFieldCount is the number of observed LiveData fields and is handed straight to
     * ViewDataBinding.
     */
    public ActivityAdminParkitemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        QMUIAlphaButton firstButton,
        QMUIAlphaButton secondButton,
        QMUIAlphaButton thirdButton,
        QMUIAlphaButton fourthButton,
        LinearLayout firstLayout,
        LinearLayout secondLayout,
        SwipeRefreshLayout swipeRefreshLayout,
        RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.recyclerView = recyclerView;
    }
    /**
     * The implementation stores the value, marks it dirty and requests a rebind rather than
     * updating views at once.
     */
    public abstract void setVm(@Nullable AdminViewModel vm);
    @Nullable
    public AdminViewModel getVm() {
        return mVm;
    }
    /**
     * The implementation marks only the adapter bit, so setting a new adapter does not push the
     * list again.
     */
    public abstract void setAdapter(@Nullable ListAdapter adapter);
    @Nullable
    public ListAdapter getAdapter() {
        return mAdapter;
    }
    @NonNull
    public static ActivityAdminParkitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated layout is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAdminParkitemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAdminParkitemBinding bind(@NonNull View view) {
        // Binds a view that already holds this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityAdminParkitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the item layout and returns its binding cast to this type.
        return ViewDataBinding.<ActivityAdminParkitemBinding>inflateInternal(inflater, R.layout.activity_admin_parkitem, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivityAdminParkitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityAdminParkitemBinding>inflateInternal(inflater, R.layout.activity_admin_parkitem, null, false, component);
    }
    @Deprecated
    public static ActivityAdminParkitemBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for this layout on the given view and casts it.
        return (ActivityAdminParkitemBinding)bind(component, view, R.layout.activity_admin_parkitem);
    }
}

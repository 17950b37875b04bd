/*
 * Declares the typed view references and the bindable vm for the activity_admin_gather layout,
 * plus static factories that inflate or bind that layout. Every factory narrows to a deprecated
 * overload that calls ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id
 * and casts the result. The concrete subclass supplies setVm and fills the final fields through
 * the constructor.
 */
package city.foxshare.venus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import city.foxshare.venus.ui.page.admin.AdminViewModel;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;

/**
 * 页面视图绑定（ActivityAdminGatherBinding）。
 */
public abstract class ActivityAdminGatherBinding extends ViewDataBinding {

    /**
     * Bindable model that the subclass stores in setVm; getVm returns it unchanged and returns
     * null until it is set.
     */
    @Bindable
    public AdminViewModel vm;

    @NonNull
    public final QMUIAlphaButton buttonFirst;

    @NonNull
    public final QMUIAlphaButton buttonSecond;

    @NonNull
    public final QMUIAlphaButton buttonThird;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final EditText inputFirst;

    @NonNull
    public final EditText inputSecond;

    @NonNull
    public final EditText inputThird;

    @NonNull
    public final LinearLayout layoutRoot;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleText;

    public abstract void setVm(@Nullable AdminViewModel vm);

    @Nullable
    public AdminViewModel getVm() {
        return vm;
    }

    /**
     * Called by the concrete binding with the views already located; the final fields are assigned
     * once here and never change. _localFieldCount is the number of observable fields the subclass
     * tracks.
     */
    public ActivityAdminGatherBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout layoutRoot
            , ImageView imageView
            , QMUIAlphaButton buttonFirst
            , QMUIAlphaButton buttonSecond
            , QMUIAlphaButton buttonThird
            , EditText inputFirst
            , EditText inputSecond
            , EditText inputThird
            , TextView titleText
            , TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
        this.imageView = imageView;
        this.buttonFirst = buttonFirst;
        this.buttonSecond = buttonSecond;
        this.buttonThird = buttonThird;
        this.inputFirst = inputFirst;
        this.inputSecond = inputSecond;
        this.inputThird = inputThird;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static ActivityAdminGatherBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component and, through the two-argument overload, no parent and
        // no attach.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAdminGatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; root and attachToRoot are passed through to
        // inflateInternal unchanged.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAdminGatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // The layout id selects this layout's binding class, so the cast holds for views inflated
        // here.
        return (ActivityAdminGatherBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, city.foxshare.venus.R.layout.activity_admin_gather, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ActivityAdminGatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return (ActivityAdminGatherBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, city.foxshare.venus.R.layout.activity_admin_gather, null, false, _bindingComponent);
    }

    public static ActivityAdminGatherBinding bind(@NonNull View view) {
        // The view must be the root of an inflated activity_admin_gather layout for the cast in
        // the overload to hold.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAdminGatherBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        return (ActivityAdminGatherBinding) androidx.databinding.ViewDataBinding.bind(_bindingComponent, view, city.foxshare.venus.R.layout.activity_admin_gather);
    }
}

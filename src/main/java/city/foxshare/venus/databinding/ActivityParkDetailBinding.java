/*
 * Gives typed access to the views of the activity_park_detail layout and holds the NearViewModel
 * they display. Every inflate and bind overload passes the layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, which build the concrete subclass. That
 * subclass implements setVm and turns changes into view updates. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(), so all entry points end in the same two
 * calls.
 */
package city.foxshare.venus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import city.foxshare.venus.R;
import city.foxshare.venus.ui.page.near.NearViewModel;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;

public abstract class ActivityParkDetailBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivParkImage;
    @NonNull
    public final QMUIAlphaTextView tvAction;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvParkDesc;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvParkPriceInfo;
    /**
     * The subclass reads this field when it rebinds. Assigning it directly skips setVm, so no
     * dirty bit is set and no rebind is scheduled.
     */
    @Bindable
    public NearViewModel vm;

    /**
     * Receives views the subclass has already located. _localFieldCount is the number of
     * observable slots the superclass reserves for LiveData registrations.
     */
    public ActivityParkDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivParkImage, QMUIAlphaTextView tvAction, TextView tvAddress, TextView tvParkDesc, TextView tvName, TextView tvParkPriceInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivParkImage = ivParkImage;
        this.tvAction = tvAction;
        this.tvAddress = tvAddress;
        this.tvParkDesc = tvParkDesc;
        this.tvName = tvName;
        this.tvParkPriceInfo = tvParkPriceInfo;
    }

    @Nullable
    public NearViewModel getVm() {
        return vm;
    }

    public abstract void setVm(@Nullable NearViewModel vm);

    @NonNull
    public static ActivityParkDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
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
    public static ActivityParkDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityParkDetailBinding>inflateInternal(inflater, R.layout.activity_park_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityParkDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityParkDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned root is never attached to any container.
        return ViewDataBinding.<ActivityParkDetailBinding>inflateInternal(inflater, R.layout.activity_park_detail, null, false, component);
    }

    public static ActivityParkDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityParkDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view being the root of an activity_park_detail layout.
        return (ActivityParkDetailBinding)bind(component, view, R.layout.activity_park_detail);
    }
}

/*
 * Gives typed access to the activity_park_gate_info layout: three QMUIAlphaButtons, five gate
 * TextViews and a StateLayout, plus a bindable HomeViewModel. Every inflate and bind overload
 * passes the layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind, which build the
 * concrete subclass. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(). The subclass decides what setVm does with the model.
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

import city.foxshare.venus.R;
import city.foxshare.venus.ui.page.home.HomeViewModel;

import com.alipictures.statemanager.StateLayout;
import com.qmuiteam.qmui.alpha.QMUIAlphaButton;

public abstract class ActivityParkGateInfoBinding extends ViewDataBinding {

    @NonNull
    public final QMUIAlphaButton btnRentGate;
    @NonNull
    public final QMUIAlphaButton btnOpenGate;
    @NonNull
    public final QMUIAlphaButton btnCloseGate;
    @NonNull
    public final TextView tvGateName;
    @NonNull
    public final TextView tvGateStatus;
    @NonNull
    public final TextView tvGateAddress;
    @NonNull
    public final TextView tvGateCode;
    @NonNull
    public final TextView tvGateTime;
    @NonNull
    public final StateLayout stateLayout;
    /**
     * The subclass's setVm stores the reference here. Assigning the field directly has the same
     * effect, since no view reads it.
     */
    @Bindable
    public HomeViewModel vm;

    /**
     * Stores views the subclass has already pulled from its bindings array. The argument order of
     * this constructor is the only link between each array slot and each field.
     */
    public ActivityParkGateInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, QMUIAlphaButton btnRentGate, QMUIAlphaButton btnOpenGate, QMUIAlphaButton btnCloseGate, TextView tvGateName, TextView tvGateStatus, TextView tvGateAddress, TextView tvGateCode, TextView tvGateTime, StateLayout stateLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRentGate = btnRentGate;
        this.btnOpenGate = btnOpenGate;
        this.btnCloseGate = btnCloseGate;
        this.tvGateName = tvGateName;
        this.tvGateStatus = tvGateStatus;
        this.tvGateAddress = tvGateAddress;
        this.tvGateCode = tvGateCode;
        this.tvGateTime = tvGateTime;
        this.stateLayout = stateLayout;
    }

    @Nullable
    public HomeViewModel getVm() {
        return vm;
    }

    public abstract void setVm(@Nullable HomeViewModel vm);

    @NonNull
    public static ActivityParkGateInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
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
    public static ActivityParkGateInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id ties the returned binding to this screen's view tree.
        return ViewDataBinding.<ActivityParkGateInfoBinding>inflateInternal(inflater, R.layout.activity_park_gate_info, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityParkGateInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityParkGateInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned root is never attached to any container.
        return ViewDataBinding.<ActivityParkGateInfoBinding>inflateInternal(inflater, R.layout.activity_park_gate_info, null, false, component);
    }

    public static ActivityParkGateInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityParkGateInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view being the root of an activity_park_gate_info layout.
        return (ActivityParkGateInfoBinding)bind(component, view, R.layout.activity_park_gate_info);
    }
}

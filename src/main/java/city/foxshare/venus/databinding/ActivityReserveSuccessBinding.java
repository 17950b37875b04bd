/*
 * Declares the typed view fields and bindable variables for the reserve-success layout, and leaves
 * setVm and setClick to the concrete binding. Four buttons, a root LinearLayout and three text
 * views are handed in through the constructor. The static bind and inflate methods return an
 * instance for R.layout.activity_reserve_success. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads that do the work.
 */
package city.foxshare.venus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import city.foxshare.venus.R;
import city.foxshare.venus.ui.page.near.NearViewModel;
import city.foxshare.venus.ui.page.near.activity.ReserveSuccessActivity;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;

public abstract class ActivityReserveSuccessBinding extends ViewDataBinding {

    @NonNull
    public final QMUIAlphaButton btnOne;
    @NonNull
    public final QMUIAlphaButton btnTwo;
    @NonNull
    public final QMUIAlphaButton btnThree;
    @NonNull
    public final QMUIAlphaButton btnFour;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final TextView textTwo;
    @NonNull
    public final TextView textThree;
    /**
     * Read through getVm; only the subclass's setVm assigns it.
     */
    @Bindable
    public NearViewModel mVm;
    /**
     * The subclass's click listeners read this field each time a button is tapped.
     */
    @Bindable
    public ReserveSuccessActivity.ClickProxy mClick;

    /**
     * _localFieldCount tells the base class how many observable slots to allocate; the
     * implementation passes 0.
     */
    public ActivityReserveSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, QMUIAlphaButton btnOne, QMUIAlphaButton btnTwo, QMUIAlphaButton btnThree, QMUIAlphaButton btnFour, LinearLayout rootLayout, TextView textOne, TextView textTwo, TextView textThree) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOne = btnOne;
        this.btnTwo = btnTwo;
        this.btnThree = btnThree;
        this.btnFour = btnFour;
        this.rootLayout = rootLayout;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
    }

    public static ActivityReserveSuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityReserveSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityReserveSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityReserveSuccessBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds to a view that is already inflated and casts the result to this type.
        return (ActivityReserveSuccessBinding) bind(bindingComponent, view, R.layout.activity_reserve_success);
    }

    @Deprecated
    @NonNull
    public static ActivityReserveSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout resource and returns its binding; with attachToRoot
        // false, root only supplies layout parameters.
        return (ActivityReserveSuccessBinding) inflateInternal(inflater, R.layout.activity_reserve_success, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityReserveSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and attachToRoot false, so the returned root view is detached and gets
        // no parent layout parameters.
        return (ActivityReserveSuccessBinding) inflateInternal(inflater, R.layout.activity_reserve_success, null, false, component);
    }

    @Nullable
    public NearViewModel getVm() {
        return mVm;
    }

    /**
     * Abstract, so the implementation decides whether a new vm schedules a rebind.
     */
    public abstract void setVm(@Nullable NearViewModel Vm);

    @Nullable
    public ReserveSuccessActivity.ClickProxy getClick() {
        return mClick;
    }

    /**
     * The implementation sets a dirty bit and requests a rebind here.
     */
    public abstract void setClick(@Nullable ReserveSuccessActivity.ClickProxy Click);

}

/*
 * Typed handle for the fragment_near layout. It holds that layout's map, buttons, images and info
 * panels as final fields, plus two bindable variables: a NearViewModel and a
 * NearFragment.ClickProxy. The views come in already located through the constructor, in the order
 * its parameters list them. The inflate and bind factories resolve R.layout.fragment_near through
 * ViewDataBinding, and the short overloads supply DataBindingUtil.getDefaultComponent(). Storing
 * either variable is left to the abstract setVm and setClick, while getVm and getClick only read
 * the fields.
 */
package city.foxshare.venus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import city.foxshare.venus.R;
import city.foxshare.venus.ui.page.near.NearFragment;
import city.foxshare.venus.ui.page.near.NearViewModel;

import com.amap.api.maps.MapView;
import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * Abstract so that a concrete subclass supplies the variable setters and the work of pushing
 * values into these views.
 */
public abstract class FragmentNearBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivMarker;
    @NonNull
    public final QMUIAlphaImageButton btnZoomIn;
    @NonNull
    public final QMUIAlphaImageButton btnLocate;
    @NonNull
    public final QMUIAlphaButton btnNav;
    @NonNull
    public final QMUIAlphaButton btnReserve;
    @NonNull
    public final QMUIAlphaImageButton btnZoomOut;
    @NonNull
    public final QMUIRadiusImageView ivPark;
    @NonNull
    public final FrameLayout layoutBottomGasStation;
    @NonNull
    public final LinearLayout layoutGasStation;
    @NonNull
    public final RelativeLayout layoutMap;
    @NonNull
    public final MapView mapViewGasStation;
    @NonNull
    public final QMUIAlphaTextView tvSearch;
    @NonNull
    public final RelativeLayout layoutStationInfo;
    @NonNull
    public final TextView tvParkDetail;
    @NonNull
    public final TextView tvGasStationDistance;
    @NonNull
    public final TextView tvGasStationPrice;
    @NonNull
    public final TextView tvParkName;
    /**
     * Starts null; getVm returns whatever was last stored here, whether through setVm or directly,
     * since the field is public.
     */
    @Bindable
    public NearViewModel mVm;
    @Bindable
    public NearFragment.ClickProxy mClick;

    /**
     * Arguments are matched by position, and this order differs from the field order. A caller
     * that swaps two arguments of the same type, such as two of the three QMUIAlphaImageButton
     * views, still compiles but puts each view in the wrong field.
     */
    public FragmentNearBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivMarker, QMUIAlphaImageButton btnZoomIn, QMUIAlphaImageButton btnLocate,
        QMUIAlphaButton btnNav, QMUIAlphaButton btnReserve,
        QMUIAlphaImageButton btnZoomOut, QMUIRadiusImageView ivPark,
        FrameLayout layoutBottomGasStation, LinearLayout layoutGasStation, RelativeLayout layoutMap,
        MapView mapViewGasStation, QMUIAlphaTextView tvSearch, RelativeLayout layoutStationInfo,
        TextView tvParkDetail, TextView tvGasStationDistance, TextView tvGasStationPrice,
        TextView tvParkName) {
        // _localFieldCount sizes the base class's table of observable fields, which a subclass
        // registers by index starting at 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivMarker = ivMarker;
        this.btnZoomIn = btnZoomIn;
        this.btnLocate = btnLocate;
        this.btnNav = btnNav;
        this.btnReserve = btnReserve;
        this.btnZoomOut = btnZoomOut;
        this.ivPark = ivPark;
        this.layoutBottomGasStation = layoutBottomGasStation;
        this.layoutGasStation = layoutGasStation;
        this.layoutMap = layoutMap;
        this.mapViewGasStation = mapViewGasStation;
        this.tvSearch = tvSearch;
        this.layoutStationInfo = layoutStationInfo;
        this.tvParkDetail = tvParkDetail;
        this.tvGasStationDistance = tvGasStationDistance;
        this.tvGasStationPrice = tvGasStationPrice;
        this.tvParkName = tvParkName;
    }

    /**
     * Abstract, so a concrete subclass decides how storing the model marks it dirty and schedules
     * a rebind.
     */
    public abstract void setVm(@Nullable NearViewModel mVm);

    public abstract void setClick(@Nullable NearFragment.ClickProxy mClick);

    @Nullable
    public NearViewModel getVm() {
        return mVm;
    }

    @Nullable
    public NearFragment.ClickProxy getClick() {
        return mClick;
    }

    /**
     * With attachToRoot true, the inflated view is added to root. With false, root only supplies
     * layout params.
     */
    @NonNull
    public static FragmentNearBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNearBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view gets no layout params from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view that was already inflated from fragment_near instead of inflating a new one.
     */
    public static FragmentNearBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNearBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here, and the layout id passed in decides which binding type
        // is produced.
        return ViewDataBinding.<FragmentNearBinding>inflateInternal(inflater, R.layout.fragment_near, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentNearBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Same as the call above, with root null and attachToRoot false.
        return ViewDataBinding.<FragmentNearBinding>inflateInternal(inflater, R.layout.fragment_near, null, false, component);
    }

    @Deprecated
    public static FragmentNearBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects view to have been inflated from fragment_near, since the lookup is
        // keyed by that layout id.
        return (FragmentNearBinding)bind(component, view, R.layout.fragment_near);
    }
}

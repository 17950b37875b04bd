/*
 * Base of the binding for the user's own parking spot row in item_park_self. It holds seven
 * QMUIAlphaButtons, the button row, five text views and the bindable MyParkItemInfo. A subclass
 * supplies setInfo and the binding pass, while callers reach the views through the public final
 * fields to set text or click handlers. Instances come only from the static inflate and bind
 * overloads. These hand R.layout.item_park_self to ViewDataBinding, so the inflater or view must
 * match that layout.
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
import city.foxshare.venus.model.entity.MyParkItemInfo;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;

public abstract class ItemParkSelfBinding extends ViewDataBinding {

    @NonNull
    public final QMUIAlphaButton statusText2;
    @NonNull
    public final QMUIAlphaButton settleText;
    @NonNull
    public final QMUIAlphaButton releaseText;
    @NonNull
    public final QMUIAlphaButton renewText;
    @NonNull
    public final QMUIAlphaButton shareText;
    @NonNull
    public final QMUIAlphaButton payText;
    @NonNull
    public final QMUIAlphaButton enableText;
    @NonNull
    public final LinearLayout layoutButtons;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView carLicenseText;
    @NonNull
    public final TextView parkPeriodText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView periodText;
    /**
     * This field stays null until setInfo stores an item. getInfo returns it without any copy or
     * check.
     */
    @Bindable
    public MyParkItemInfo mInfo;

    /**
     * The arguments must come in this fixed order: seven buttons, the button row, then five text
     * views. Swapping two arguments of the same type would still compile but store the wrong view
     * in a field. The buttons come in the layout's order and each goes to the field whose action
     * (ParkSelfAdapter, ParkSelfActivity) it names: down lowers the lock (enable), up raises it
     * (renew), call dials the parker (release), change finds another space (share), open share sets
     * the sharing hours (settle), close share stops sharing (statusText2), more pays (pay).
     */
    public ItemParkSelfBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  QMUIAlphaButton btnCall, QMUIAlphaButton btnChange,
                                  QMUIAlphaButton btnCloseShare, QMUIAlphaButton btnDown,
                                  QMUIAlphaButton btnOpenShare, QMUIAlphaButton btnMore,
                                  QMUIAlphaButton btnUp, LinearLayout layoutButtons, TextView detailText,
                                  TextView carLicenseText, TextView parkPeriodText, TextView statusText,
                                  TextView periodText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusText2 = btnCloseShare;
        this.settleText = btnOpenShare;
        this.releaseText = btnCall;
        this.renewText = btnUp;
        this.shareText = btnChange;
        this.payText = btnMore;
        this.enableText = btnDown;
        this.layoutButtons = layoutButtons;
        this.detailText = detailText;
        this.carLicenseText = carLicenseText;
        this.parkPeriodText = parkPeriodText;
        this.statusText = statusText;
        this.periodText = periodText;
    }

    /**
     * Each subclass decides whether setting an item triggers a rebind.
     */
    public abstract void setInfo(@Nullable MyParkItemInfo info);

    @Nullable
    public MyParkItemInfo getInfo() {
        return mInfo;
    }

    @NonNull
    public static ItemParkSelfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToRoot) {
        // This overload fills in the default binding component from DataBindingUtil and then
        // delegates to the four-argument inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemParkSelfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToRoot, @Nullable Object component) {
        return (ItemParkSelfBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_park_self, root, attachToRoot, component);
    }

    @NonNull
    public static ItemParkSelfBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemParkSelfBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable Object component) {
        // No parent is given and attachToRoot is false, so the returned row is detached until the
        // caller adds it.
        return (ItemParkSelfBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_park_self, null, false, component);
    }

    public static ItemParkSelfBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemParkSelfBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of item_park_self. The result is cast to this type.
        return (ItemParkSelfBinding)bind(component, view, R.layout.item_park_self);
    }
}

/*
 * Declares the typed binding for a park item layout with two buttons, a bottom LinearLayout, a
 * RelativeLayout, a rounded RelativeLayout, three TextViews and a bindable ParkItemInfo. The
 * static inflate overloads create views from R.layout.item_park_item1, and the bind overloads
 * attach to an existing view. Overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the deprecated forms, which call into ViewDataBinding.
 * The concrete subclass chosen by the library's mapper supplies the views in constructor order and
 * implements setInfo.
 */
package city.foxshare.venus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import city.foxshare.venus.R;
import city.foxshare.venus.model.entity.ParkItemInfo;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;

public abstract class ItemParkItem1Binding extends ViewDataBinding {

    @NonNull
    public final QMUIAlphaButton actionText;
    @NonNull
    public final QMUIAlphaButton detailText;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final RelativeLayout layoutRelative;
    @NonNull
    public final QMUIRoundRelativeLayout layoutRound;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView hintText;
    @Bindable
    public ParkItemInfo mInfo;

    /**
     * Stores each view passed in as a final field, so a subclass must cast its slot entries to
     * these types in this exact order. A type mismatch fails the cast, while swapping two
     * TextViews goes unnoticed and wires the wrong views.
     */
    public ItemParkItem1Binding(Object _bindingComponent, View _root, int _localFieldCount,
                                QMUIAlphaButton actionText, QMUIAlphaButton detailText,
                                LinearLayout bottomLayout, RelativeLayout layoutRelative,
                                QMUIRoundRelativeLayout layoutRound, TextView nameText,
                                TextView statusText, TextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionText = actionText;
        this.detailText = detailText;
        this.bottomLayout = bottomLayout;
        this.layoutRelative = layoutRelative;
        this.layoutRound = layoutRound;
        this.nameText = nameText;
        this.statusText = statusText;
        this.hintText = hintText;
    }

    @Deprecated
    @NonNull
    public static ItemParkItem1Binding inflate(@NonNull LayoutInflater _inflater, @Nullable ViewGroup _root,
                                               boolean _attachToRoot,
                                               @Nullable Object _bindingComponent) {
        // Inflates the layout under _root and attaches it only when _attachToRoot is true.
        return ViewDataBinding.<ItemParkItem1Binding>inflateInternal(_inflater, R.layout.item_park_item1, _root, _attachToRoot, _bindingComponent);
    }

    @NonNull
    public static ItemParkItem1Binding inflate(@NonNull LayoutInflater _inflater, @Nullable ViewGroup _root,
                                               boolean _attachToRoot) {
        return inflate(_inflater, _root, _attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemParkItem1Binding inflate(@NonNull LayoutInflater _inflater) {
        return inflate(_inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemParkItem1Binding inflate(@NonNull LayoutInflater _inflater, @Nullable Object _bindingComponent) {
        // Inflates without a parent, so the result comes back detached.
        return ViewDataBinding.<ItemParkItem1Binding>inflateInternal(_inflater, R.layout.item_park_item1, null, false, _bindingComponent);
    }

    @Nullable
    public ParkItemInfo getInfo() {
        return this.mInfo;
    }

    @Deprecated
    public static ItemParkItem1Binding bind(@NonNull View _root, @Nullable Object _bindingComponent) {
        // For a view already inflated from R.layout.item_park_item1; the layout id selects the
        // binding class.
        return (ItemParkItem1Binding) ViewDataBinding.bind(_bindingComponent, _root, R.layout.item_park_item1);
    }

    public static ItemParkItem1Binding bind(@NonNull View _root) {
        return bind(_root, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Abstract so the subclass decides how storing info marks the binding dirty and triggers a
     * rebind.
     */
    public abstract void setInfo(@Nullable ParkItemInfo info);
}

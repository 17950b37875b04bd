/*
 * Typed handle for the fragment_mine layout. It holds that layout's named views as final fields,
 * plus two bindable variables: a MineViewModel and a MineFragment.ClickHandler. Every static
 * inflate and bind factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_mine, and the short overloads supply DataBindingUtil.getDefaultComponent().
 * Storing the two variables is left to the abstract setVm and setClick, while getVm and getClick
 * only read the fields back.
 */
package city.foxshare.venus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import city.foxshare.venus.R;
import city.foxshare.venus.ui.page.mine.MineFragment;
import city.foxshare.venus.ui.page.mine.MineViewModel;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;

/**
 * Abstract so that a concrete subclass supplies the variable setters and the work of pushing
 * values into these views.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
    @NonNull
    public final QMUIAlphaButton actionButton;
    @NonNull
    public final QMUIRadiusImageView mIvAvatar;
    @NonNull
    public final QMUIRoundRelativeLayout layoutVip;
    @NonNull
    public final RelativeLayout mLayoutTop;
    @NonNull
    public final SwipeRefreshLayout mLayoutRefresh;
    @NonNull
    public final QMUIRadiusImageView mIvKthy;
    @NonNull
    public final TextView mTvUserName;
    @NonNull
    public final TextView mTvVipInfo;
    @NonNull
    public final TextView mTvXyjf;
    /**
     * Starts null; getVm returns whatever was last stored here, whether through setVm or directly,
     * since the field is public.
     */
    @Bindable
    public MineViewModel mVm;
    @Bindable
    public MineFragment.ClickHandler mClick;

    /**
     * The views arrive already located and cast by the caller. Arguments match by position, and
     * the parameter order differs from the field order: layoutVip comes first here, but
     * actionButton is the first field.
     */
    public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
        QMUIRoundRelativeLayout layoutVip, QMUIAlphaButton actionButton,
        QMUIRadiusImageView mIvAvatar, QMUIRadiusImageView mIvKthy, RelativeLayout mLayoutTop,
        SwipeRefreshLayout mLayoutRefresh, TextView mTvUserName, TextView mTvVipInfo,
        TextView mTvXyjf) {
        // _localFieldCount sizes the base class's table of observable fields, which the subclass
        // then registers by index starting at 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.mIvAvatar = mIvAvatar;
        this.layoutVip = layoutVip;
        this.mLayoutTop = mLayoutTop;
        this.mLayoutRefresh = mLayoutRefresh;
        this.mIvKthy = mIvKthy;
        this.mTvUserName = mTvUserName;
        this.mTvVipInfo = mTvVipInfo;
        this.mTvXyjf = mTvXyjf;
    }

    /**
     * Left to a concrete subclass, which pairs storing the variable with its own dirty flag and a
     * rebind request.
     */
    public abstract void setVm(@Nullable MineViewModel mVm);

    public abstract void setClick(@Nullable MineFragment.ClickHandler mClick);

    @Nullable
    public MineViewModel getVm() {
        return mVm;
    }

    @Nullable
    public MineFragment.ClickHandler getClick() {
        return mClick;
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with the default binding component. With attachToRoot
        // false, root only provides layout params and the inflated view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view that was already inflated from fragment_mine instead of inflating a new one.
     */
    public static FragmentMineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Marked deprecated; the overloads without a component argument pass
        // DataBindingUtil.getDefaultComponent() into this one.
        return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Same as above with no parent, so the inflated root gets no layout params from a
        // container.
        return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
    }

    @Deprecated
    public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
    }
}

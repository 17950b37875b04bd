/*
 * Declares typed handles for the fourteen views of the reserve layout and three bindable
 * variables: an adapter, a click proxy and a NearViewModel. Their setters are left to a subclass.
 * The inflate and bind helpers go through the data-binding library with R.layout.activity_reserve
 * and cast the result to this type.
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
import androidx.recyclerview.widget.ListAdapter;

import city.foxshare.venus.R;
import city.foxshare.venus.ui.page.near.NearViewModel;
import city.foxshare.venus.ui.page.near.activity.ReserveActivity;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;

public abstract class ActivityReserveBinding extends ViewDataBinding {
	// views
	@NonNull
	public final TextView infoText9;
	@NonNull
	public final RelativeLayout contentLayout;
	@NonNull
	public final QMUIAlphaButton mBtnReserve;
	@NonNull
	public final QMUIAlphaTextView firstTextView;
	@NonNull
	public final TextView infoText4;
	@NonNull
	public final TextView mTvWarnTip;
	@NonNull
	public final TextView infoText3;
	@NonNull
	public final TextView infoText7;
	@NonNull
	public final TextView mTvParkName;
	@NonNull
	public final TextView mTvParkAddress;
	@NonNull
	public final TextView infoText2;
	@NonNull
	public final TextView mTvRulder;
	@NonNull
	public final TextView infoText1;
	@NonNull
	public final QMUIAlphaTextView mTvWarnTip2;

	/**
	 * Views are received in parameter order, which differs from field order; a subclass passing
	 * them by position must follow this list, from firstTextView to mTvWarnTip.
	 */
	public ActivityReserveBinding(Object bindingComponent, View root, int localFieldCount, QMUIAlphaTextView firstTextView, QMUIAlphaTextView mTvWarnTip2, QMUIAlphaButton mBtnReserve, RelativeLayout contentLayout, TextView infoText1, TextView infoText2, TextView infoText3, TextView infoText4, TextView mTvRulder, TextView mTvParkAddress, TextView infoText7, TextView mTvParkName, TextView infoText9, TextView mTvWarnTip) {
		super(bindingComponent, root, localFieldCount);
		this.infoText9 =infoText9;
		this.contentLayout =contentLayout;
		this.mBtnReserve =mBtnReserve;
		this.firstTextView =firstTextView;
		this.infoText4 =infoText4;
		this.mTvWarnTip =mTvWarnTip;
		this.infoText3 =infoText3;
		this.infoText7 =infoText7;
		this.mTvParkName =mTvParkName;
		this.mTvParkAddress =mTvParkAddress;
		this.infoText2 =infoText2;
		this.mTvRulder =mTvRulder;
		this.infoText1 =infoText1;
		this.mTvWarnTip2 =mTvWarnTip2;
	}

	/**
	 * Abstract, so the concrete binding decides how storing each value updates the views.
	 */
	public abstract void setAdapter(@Nullable ListAdapter Adapter);

	public abstract void setVm(@Nullable NearViewModel Vm);

	public abstract void setClick(@Nullable ReserveActivity.ClickProxy Click);

	/**
	 * Getters read the public fields directly and return null until something assigns them.
	 */
	@Nullable
	public ListAdapter getAdapter() {
		return mAdapter;
	}

	@Nullable
	public ReserveActivity.ClickProxy getClick() {
		return mClick;
	}

	@Nullable
	public NearViewModel getVm() {
		return mVm;
	}

	/**
	 * The m-prefixed names are what the getters read; the recharge binding uses unprefixed vm and
	 * adapter instead, so code moving between the two must not assume one naming.
	 */
	@Nullable
	@Bindable
	public ListAdapter mAdapter;
	@Nullable
	@Bindable
	public ReserveActivity.ClickProxy mClick;
	@Nullable
	@Bindable
	public NearViewModel mVm;

	/**
	 * Uses the default binding component; with attachToRoot true the inflated tree is added to
	 * root, otherwise root only supplies layout parameters.
	 */
	@NonNull
	public static ActivityReserveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityReserveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return (ActivityReserveBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_reserve, root, attachToRoot, component);
	}

	/**
	 * Inflates with no parent and no attachment, so the caller must place getRoot() in a view
	 * hierarchy itself.
	 */
	@NonNull
	public static ActivityReserveBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityReserveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return (ActivityReserveBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_reserve, null, false, component);
	}

	/**
	 * Binds a view that is already inflated; it must come from the reserve layout for the cast to
	 * hold.
	 */
	public static ActivityReserveBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityReserveBinding bind(@NonNull View view, @Nullable Object component) {
		return (ActivityReserveBinding)bind(component, view, R.layout.activity_reserve);
	}
}

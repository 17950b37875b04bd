/*
 * Declares the typed view handles and two bindable variables, a MineViewModel and a ListAdapter,
 * for the recharge layout, leaving setVm and setAdapter to a subclass. The static inflate and bind
 * methods all go through the data-binding library with R.layout.activity_recharge and cast the
 * result to this type.
 */
package city.foxshare.venus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;

import city.foxshare.venus.R;
import city.foxshare.venus.ui.page.mine.MineViewModel;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

public abstract class ActivityRechargeBinding extends ViewDataBinding {
	// views
	@NonNull
	public final QMUISpanTouchFixTextView spanTextView;
	@NonNull
	public final EditText amountEdit;
	@NonNull
	public final RadioButton wechatRadio;
	@NonNull
	public final QMUIAlphaButton rechargeButton;
	@NonNull
	public final RadioButton alipayRadio;
	@NonNull
	public final RadioGroup payRadioGroup;
	@NonNull
	public final TextView hdTextView;

	/**
	 * Arguments arrive in a different order from the field declarations, so a subclass must pass
	 * the views in this parameter order; localFieldCount is how many observables it tracks.
	 */
	public ActivityRechargeBinding(Object bindingComponent, View root, int localFieldCount, QMUIAlphaButton rechargeButton, EditText amountEdit, RadioButton alipayRadio, RadioButton wechatRadio, RadioGroup payRadioGroup, QMUISpanTouchFixTextView spanTextView, TextView hdTextView) {
		super(bindingComponent, root, localFieldCount);
		this.spanTextView =spanTextView;
		this.amountEdit =amountEdit;
		this.wechatRadio =wechatRadio;
		this.rechargeButton =rechargeButton;
		this.alipayRadio =alipayRadio;
		this.payRadioGroup =payRadioGroup;
		this.hdTextView =hdTextView;
	}

	/**
	 * The shown implementation stores the value in vm, sets a dirty bit and requests a rebind.
	 */
	public abstract void setVm(@Nullable MineViewModel Vm);

	public abstract void setAdapter(@Nullable ListAdapter Adapter);

	@Nullable
	public MineViewModel getVm() {
		return vm;
	}

	@Nullable
	public ListAdapter getAdapter() {
		return adapter;
	}

	@Nullable
	@Bindable
	public MineViewModel vm;
	@Nullable
	@Bindable
	public ListAdapter adapter;

	/**
	 * Uses the default binding component; attachToRoot decides whether the inflated tree is added
	 * to root.
	 */
	@NonNull
	public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return (ActivityRechargeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_recharge, root, attachToRoot, component);
	}

	/**
	 * Inflates with no parent and no attachment, so the caller must add getRoot() to a view
	 * hierarchy itself.
	 */
	@NonNull
	public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return (ActivityRechargeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_recharge, null, false, component);
	}

	/**
	 * Binds an already inflated view; the view must come from the recharge layout for the cast to
	 * succeed.
	 */
	public static ActivityRechargeBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityRechargeBinding bind(@NonNull View view, @Nullable Object component) {
		return (ActivityRechargeBinding)bind(component, view, R.layout.activity_recharge);
	}
}

/*
 * Binds the recharge layout: it collects the views and the included toolbar from the inflated
 * tree, shows the adapter in a RecyclerView, and tells that RecyclerView to refresh when a Boolean
 * LiveData from the view model changes. setVm, setAdapter and the LiveData observer each set their
 * own dirty bit and request a rebind. executeBindings then uses bit masks to run only the affected
 * updates. The LiveData is registered as local field 0, so its changes come back through
 * onFieldChange.
 */
package city.foxshare.venus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import city.foxshare.venus.R;

import com.kunminx.binding_recyclerview.binding_adapter.RecyclerViewBindingAdapter;

public class ActivityRechargeBindingImpl extends ActivityRechargeBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static {
		// Ten slots: 0 root, 1 RecyclerView, 2 included toolbar, and 3 to 9 the id-only views the
		// constructor hands to the base class.
		sIncludes =new ViewDataBinding.IncludedLayouts(10);
		sIncludes.setIncludes(0,
				new String[] {"layout_toolbar"},
				new int[] {2},
				new int[] {R.layout.layout_toolbar});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.mEtMoney, 3);
		sViewsWithIds.put(R.id.mRgPayType, 4);
		sViewsWithIds.put(R.id.mRbWechat, 5);
		sViewsWithIds.put(R.id.mRbAliypay, 6);
		sViewsWithIds.put(R.id.mTvSpan, 7);
		sViewsWithIds.put(R.id.mTvHd, 8);
		sViewsWithIds.put(R.id.mBtnRecharge, 9);
	}

	// views
	@Nullable
	public final LayoutToolbarBinding layoutToolbar;
	@NonNull
	public final LinearLayout rootLayout;
	@NonNull
	public final RecyclerView recyclerView;

	/**
	 * Bits: 0x1 LiveData value changed, 0x2 vm, 0x4 adapter, 0x8 full rebind.
	 */
	public long dirtyFlags = -1L;
	public ActivityRechargeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
	}

	private ActivityRechargeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// One local field: the LiveData slot used by updateLiveDataRegistration(0, ...).
		super(bindingComponent, root, 1
			, (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[9]
			, (android.widget.EditText) bindings[3]
			, (android.widget.RadioButton) bindings[6]
			, (android.widget.RadioButton) bindings[5]
			, (android.widget.RadioGroup) bindings[4]
			, (com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView) bindings[7]
			, (android.widget.TextView) bindings[8]
			);
		setContainedBinding(this.layoutToolbar =(city.foxshare.venus.databinding.LayoutToolbarBinding) bindings[2]);
		this.rootLayout =(android.widget.LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		// The RecyclerView is held here rather than in the base class because it carries binding
		// expressions.
		this.recyclerView =(androidx.recyclerview.widget.RecyclerView) bindings[1];
		this.recyclerView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x8 is in both masks 0xb and 0xc, so a full rebind runs every update.
				dirtyFlags =8L;
		}
		this.layoutToolbar.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags !=0) {
				return true;
			}
		}
		if (this.layoutToolbar.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet =true;
		if (8 ==variableId) {
			setVm((city.foxshare.venus.ui.page.mine.MineViewModel) variable);
		}
		else if (1 ==variableId) {
			setAdapter((androidx.recyclerview.widget.ListAdapter) variable);
		}
		else {
			variableSet =false;
		}
		return variableSet;
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		this.layoutToolbar.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Only field 0, the view model's LiveData, is observed; other ids are ignored.
		switch (localFieldId) {
			case 0 :
				return onChangeVmNotifyCurrentListChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
		}
		return false ;
	}
	private boolean onChangeVmNotifyCurrentListChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmNotifyCurrentListChanged, int fieldId) {
		// fieldId 0 means the LiveData value itself changed; returning true asks the library to
		// schedule a rebind.
		if (fieldId == 0) {
			synchronized(this) {
					dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void setVm(@Nullable city.foxshare.venus.ui.page.mine.MineViewModel Vm) {
			this.vm =Vm;
		synchronized(this) {
			// Setting the vm re-reads its LiveData on the next pass, since 0x2 is in mask 0xb.
			dirtyFlags |=0x2L;
		}
		notifyPropertyChanged(8);
		super.requestRebind();
	}
	@Override
	public void setAdapter(@Nullable androidx.recyclerview.widget.ListAdapter Adapter) {
		this.adapter =Adapter;
		synchronized(this) {
			// 0x4 is only in mask 0xc, so a new adapter is installed without signalling a list
			// refresh.
			dirtyFlags |=0x4L;
		}
		notifyPropertyChanged(1);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags =this.dirtyFlags;
			this.dirtyFlags =0;
		}
		// field variables
		androidx.lifecycle.LiveData<java.lang.Boolean> vmNotifyCurrentListChangedGetValue =null;
		java.lang.Boolean vmNotifyCurrentListChangedGetValue1 =null;
		boolean androidxDatabindingViewDataBindingSafeUnboxVmNotifyCurrentListChangedGetValue =false;
		// Local copies keep one consistent vm and adapter for the whole pass.
		androidx.recyclerview.widget.ListAdapter adapter =this.adapter;
		city.foxshare.venus.ui.page.mine.MineViewModel vm =this.vm;

		if ((dirtyFlags & 0xbL) !=0) {

			if ((dirtyFlags & 0xbL) !=0) {
				if (vm !=null) {
					// read Vm.notifyCurrentListChanged
					vmNotifyCurrentListChangedGetValue =vm.getFlagLiveData();
				}
				updateLiveDataRegistration(0, vmNotifyCurrentListChangedGetValue);


				if (vmNotifyCurrentListChangedGetValue !=null) {
					// read Vm.notifyCurrentListChanged.getValue()
					vmNotifyCurrentListChangedGetValue1 =vmNotifyCurrentListChangedGetValue.getValue();
				}


				// read Vm.notifyCurrentListChanged.getValue()
				androidxDatabindingViewDataBindingSafeUnboxVmNotifyCurrentListChangedGetValue =androidx.databinding.ViewDataBinding.safeUnbox(vmNotifyCurrentListChangedGetValue1);
			}
		}
		// Example: setAdapter alone leaves flags 0x4; 0x4 & 0xc is nonzero so the adapter is set,
		// while 0x4 & 0xb is 0 so no refresh is signalled.
		if ((dirtyFlags & 0xcL) !=0) {

			RecyclerViewBindingAdapter.setAdapter(this.recyclerView, adapter);
		}
		// Example: a LiveData change leaves 0x1; 0x1 & 0xb is nonzero, so the new value is read
		// above and passed here.
		if ((dirtyFlags & 0xbL) !=0) {

			RecyclerViewBindingAdapter.notifyCurrentListChanged(this.recyclerView, androidxDatabindingViewDataBindingSafeUnboxVmNotifyCurrentListChangedGetValue);
		}
		// The nested toolbar binds last, after this layout's own updates.
		executeBindingsOn(layoutToolbar);
	}
}

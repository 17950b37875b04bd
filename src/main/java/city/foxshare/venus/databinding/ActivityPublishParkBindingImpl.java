/*
 * Binds a layout with three tappable text views, a button and an included toolbar. The constructor
 * pulls the views out of the inflated tree, wraps the toolbar as a nested binding and creates four
 * click listeners, each carrying a numeric source id. invalidateAll marks a full rebind, and
 * executeBindings then attaches those listeners and runs the toolbar's bindings. A tap arrives in
 * _internalCallbackOnClick, which reads the current click proxy and calls the matching action, so
 * the proxy can be swapped through setClick at any time. Setters and executeBindings share the
 * dirty-flag word under the object's lock.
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

import city.foxshare.venus.R;

import unnamed.ViewClickListener;

public class ActivityPublishParkBindingImpl extends ActivityPublishParkBinding implements ViewClickListener.ClickCallback {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static {
		// Seven slots are mapped: 0 is the root layout, 1 to 3 the text views, 4 the button, 5 the
		// included toolbar and 6 the view found by R.id.view; the include is declared on slot 0,
		// the root that contains it.
		sIncludes =new ViewDataBinding.IncludedLayouts(7);
		sIncludes.setIncludes(0,
				new String[] {"layout_toolbar"},
				new int[] {5},
				new int[] {R.layout.layout_toolbar});
		// Views that have an id but no binding expression are found by id rather than by tag; here
		// only R.id.view, stored at slot 6.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.view, 6);
	}

	// views
	@Nullable
	public final LayoutToolbarBinding layoutToolbar;
	@NonNull
	public final LinearLayout rootLayout;

	// listeners
	@Nullable
	public final android.view.View.OnClickListener clickCallback3;
	@Nullable
	public final android.view.View.OnClickListener clickCallback4;
	@Nullable
	public final android.view.View.OnClickListener clickCallback1;
	@Nullable
	public final android.view.View.OnClickListener clickCallback2;

	/**
	 * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4, the
	 * full-rebind bit.
	 */
	public long dirtyFlags = -1L;
	public ActivityPublishParkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings walks the inflated tree once and returns the seven-element array that the
		// private constructor unpacks by slot.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}

	private ActivityPublishParkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 0 passed up means no observable fields are tracked, which is why onFieldChange
		// returns false.
		super(bindingComponent, root, 0
			, (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[4]
			, (com.classichu.lineseditview.LinesEditView) bindings[6]
			, (com.qmuiteam.qmui.alpha.QMUIAlphaTextView) bindings[1]
			, (com.qmuiteam.qmui.alpha.QMUIAlphaTextView) bindings[2]
			, (com.qmuiteam.qmui.alpha.QMUIAlphaTextView) bindings[3]
			);
		// Clears the tags the layout used to mark these views once they have been collected into
		// fields.
		this.button.setTag(null);
		this.textFirst.setTag(null);
		this.textSecond.setTag(null);
		this.textThird.setTag(null);
		// setContainedBinding links the toolbar binding to this one as its parent.
		setContainedBinding(this.layoutToolbar =(city.foxshare.venus.databinding.LayoutToolbarBinding) bindings[5]);
		this.rootLayout =(android.widget.LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		// listeners
		this.clickCallback3 =new ViewClickListener(this, 3);
		this.clickCallback4 =new ViewClickListener(this, 4);
		this.clickCallback1 =new ViewClickListener(this, 1);
		this.clickCallback2 =new ViewClickListener(this, 2);
		// Requests the first bind; the listeners are attached only when that pass runs.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Assigns rather than ORs, since the full-rebind bit 0x4 covers every other
				// change.
				dirtyFlags =4L;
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
		// The nested toolbar can hold pending work even when this binding's own flags are clear.
		if (this.layoutToolbar.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet =true;
		// Ids 8 and 2 are the vm and click variables; any other id returns false so the caller
		// knows this layout does not declare it.
		if (8 ==variableId) {
			setVm((city.foxshare.venus.ui.page.home.HomeViewModel) variable);
		}
		else if (2 ==variableId) {
			setClick((city.foxshare.venus.ui.page.home.activity.PublishParkActivity.ClickProxy) variable);
		}
		else {
			variableSet =false;
		}
		return variableSet;
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// Passed on so the included toolbar observes LiveData with the same owner.
		this.layoutToolbar.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false ;
	}

	@Override
	public void setVm(@Nullable city.foxshare.venus.ui.page.home.HomeViewModel Vm) {
			this.mVm =Vm;
	}

	@Override
	public void setClick(@Nullable city.foxshare.venus.ui.page.home.activity.PublishParkActivity.ClickProxy Click) {
		this.mClick =Click;
		synchronized(this) {
			// Bit 0x2 marks click as changed, but executeBindings only tests 0x4; the listeners
			// read this.mClick at click time, so a new proxy takes effect without rebinding them.
			dirtyFlags |=0x2L;
		}
		notifyPropertyChanged(2);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Flags are copied and cleared under the lock so a setter that runs during the pass
			// marks the next pass instead of being lost.
			dirtyFlags =this.dirtyFlags;
			this.dirtyFlags =0;
		}
		// Listeners are attached only on a full rebind; they are fixed objects, so a later click
		// change needs no reattachment.
		if ((dirtyFlags & 0x4L) !=0) {
			this.button.setOnClickListener(this.clickCallback4);
			this.textFirst.setOnClickListener(this.clickCallback1);
			this.textSecond.setOnClickListener(this.clickCallback2);
			this.textThird.setOnClickListener(this.clickCallback3);
		}
		// Runs the toolbar's pending bindings after this layout's own.
		executeBindingsOn(layoutToolbar);
	}

	// Listener Stub Implementations
	public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
		boolean callbackArg_01 =false;
		// sourceId identifies the tapped view: 1 textFirst, 2 textSecond, 3 textThird, 4 button;
		// the view argument is not used.
		switch(sourceId) {
			case 3:
			{
				// localize variables for thread safety
				   // click != null
				city.foxshare.venus.ui.page.home.activity.PublishParkActivity.ClickProxy click =this.mClick;
				// A null proxy, for example before setClick is called, makes the tap do nothing.
				callbackArg_01= (click) != (null);
				if (callbackArg_01) {
					// click.pickType()
					click.pickType();
				}
				break;
			}
			case 4:
			{
				// localize variables for thread safety
				   // click != null
				city.foxshare.venus.ui.page.home.activity.PublishParkActivity.ClickProxy click =this.mClick;
				callbackArg_01= (click) != (null);
				if (callbackArg_01) {
					// click.submit()
					click.submit();
				}
				break;
			}
			case 1:
			{
				// localize variables for thread safety
				   // click != null
				city.foxshare.venus.ui.page.home.activity.PublishParkActivity.ClickProxy click =this.mClick;
				callbackArg_01= (click) != (null);
				if (callbackArg_01) {
					// click.pickCity()
					click.pickCity();
				}
				break;
			}
			case 2:
			{
				// localize variables for thread safety
				   // click != null
				city.foxshare.venus.ui.page.home.activity.PublishParkActivity.ClickProxy click =this.mClick;
				callbackArg_01= (click) != (null);
				if (callbackArg_01) {
					// click.openLocation()
					click.openLocation();
				}
				break;
			}
		}
	}
}

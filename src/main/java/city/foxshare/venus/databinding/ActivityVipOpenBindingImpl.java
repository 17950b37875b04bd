/*
 * Concrete binding for activity_vip_open that turns clicks on six views into calls on a
 * VipOpenActivity.ClickProxy. The constructor builds six listener objects once, each tagged with a
 * source id and pointing back at this binding as its ClickCallback. executeBindings attaches them
 * only on a full invalidation, and _internalCallbackOnClick maps each id to a proxy method. That
 * method reads the current click field at click time, so changing the proxy needs no
 * re-attachment. The vm is only stored, and the included toolbar receives invalidation, lifecycle
 * and pending-binding calls.
 */
package city.foxshare.venus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import city.foxshare.venus.R;
import city.foxshare.venus.ui.page.mine.MineViewModel;
import city.foxshare.venus.ui.page.mine.activity.VipOpenActivity;

public class ActivityVipOpenBindingImpl extends ActivityVipOpenBinding implements unnamed.ViewClickListener.ClickCallback{

  @Nullable
  public static final IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Eleven slots: root 0, the six clickable views at 1–6, the toolbar include at 7, and three
    // views at 8–10 found by id.
    sIncludes = new IncludedLayouts(11);
    sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {7}, new int[] {R.layout.layout_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cityText, 8);
    sViewsWithIds.put(R.id.monthEtText, 9);
    sViewsWithIds.put(R.id.carNumEtText, 10);
  }

  // views
  @NonNull
  public final LinearLayout rootLayout4;

  @Nullable
  public final View.OnClickListener titleClickListener;

  @Nullable
  public final View.OnClickListener ruleClickListener;

  @Nullable
  public final View.OnClickListener agreementClickListener;

  @Nullable
  public final View.OnClickListener priceClickListener;

  @Nullable
  public final View.OnClickListener payClickListener;

  @Nullable
  public final View.OnClickListener openClickListener;

  @Nullable
  public final city.foxshare.venus.databinding.LayoutToolbarBinding toolbar;

  // 0x2: click, 0x4: invalidate all
  public long mDirtyFlags = -1L;

  public ActivityVipOpenBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ActivityVipOpenBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Views are passed by slot in the base's parameter order: slots 8, 10 and 9, the id-mapped
    // views, become rootLayout, expireText and tipText, so those ids must sit on a LinearLayout
    // and two TextViews or the casts fail.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[8]
        , (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[6]
        , (com.qmuiteam.qmui.alpha.QMUIAlphaTextView) bindings[5]
        , (com.qmuiteam.qmui.alpha.QMUIAlphaTextView) bindings[1]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[9]
        , (com.qmuiteam.qmui.alpha.QMUIAlphaTextView) bindings[3]
        , (com.qmuiteam.qmui.alpha.QMUIAlphaTextView) bindings[2]
        , (com.qmuiteam.qmui.alpha.QMUIAlphaTextView) bindings[4]
        );
    // Clears the tags on the six clickable views found by tag.
    this.openButton.setTag(null);
    this.priceText.setTag(null);
    this.titleText.setTag(null);
    this.ruleText.setTag(null);
    this.agreementText.setTag(null);
    this.payText.setTag(null);
    this.toolbar = (city.foxshare.venus.databinding.LayoutToolbarBinding) bindings[7];
    setContainedBinding(this.toolbar);
    // The actual layout root at slot 0, kept apart from the base's rootLayout.
    this.rootLayout4 = (LinearLayout) bindings[0];
    this.rootLayout4.setTag(null);
    setRootTag(root);
    // listeners
    openClickListener = new unnamed.ViewClickListener(this, 6);
    payClickListener = new unnamed.ViewClickListener(this, 4);
    priceClickListener = new unnamed.ViewClickListener(this, 5);
    agreementClickListener = new unnamed.ViewClickListener(this, 2);
    ruleClickListener = new unnamed.ViewClickListener(this, 3);
    titleClickListener = new unnamed.ViewClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Id 8 goes to setVm and id 2 to setClick; any other id returns false.
      if (8 == variableId) {
        setVm((MineViewModel) variable);
    }
    else if (2 == variableId) {
        setClick((VipOpenActivity.ClickProxy) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setVm(@Nullable MineViewModel Vm) {
    // Only stored: no dirty bit is set, no rebind is requested, and executeBindings never reads
    // vm.
    this.vm = Vm;
  }

  @Override
  public void setClick(@Nullable VipOpenActivity.ClickProxy Click) {
    this.click = Click;
    synchronized(this) {
        // A 0x2-only pass fails the 0x4 test below, so the listeners are not set again; that is
        // fine, because they read click on each tap.
        mDirtyFlags |= 0x2L;
    }
    // Notifies observers under the same id 2 that setVariable uses for click.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full invalidation: the first pass after the constructor
        // sees 0x4 and attaches them, while a later pass with only 0x2 computes 0x2 & 0x4 = 0 and
        // skips them.
        if ((dirtyFlags & 0x4L) != 0) {

            this.openButton.setOnClickListener(openClickListener);
            this.priceText.setOnClickListener(priceClickListener);
            this.titleText.setOnClickListener(titleClickListener);
            this.ruleText.setOnClickListener(ruleClickListener);
            this.agreementText.setOnClickListener(agreementClickListener);
            this.payText.setOnClickListener(payClickListener);
        }
        // Runs the toolbar's pending bindings on every pass, whatever this binding's flags hold.
        executeBindingsOn(toolbar);
    }

  // dispatches the click of the view registered under sourceId to the click proxy
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
      // Ids map as follows: 1 titleText to onCityClick, 2 agreementText to onParkClick, 3 ruleText
      // to onMonthClick, 4 payText to onRentClick, 5 priceText to onCarNumClick, 6 openButton to
      // submit; unknown ids do nothing.
      switch (sourceId) {
        case 1: {
            // Reading the field once into a local keeps the null check and the call on the same
            // reference; with no proxy set, the click is dropped.
            VipOpenActivity.ClickProxy click = this.click;
            if (click != null) {
                click.onCityClick();
            }
            break;
        }
        case 2: {
            VipOpenActivity.ClickProxy click = this.click;
            if (click != null) {
                click.onParkClick();
            }
            break;
        }
        case 3: {
            VipOpenActivity.ClickProxy click = this.click;
            if (click != null) {
                click.onMonthClick();
            }
            break;
        }
        case 4: {
            VipOpenActivity.ClickProxy click = this.click;
            if (click != null) {
                click.onRentClick();
            }
            break;
        }
        case 5: {
            VipOpenActivity.ClickProxy click = this.click;
            if (click != null) {
                click.onCarNumClick();
            }
            break;
        }
        case 6: {
            VipOpenActivity.ClickProxy click = this.click;
            if (click != null) {
                click.submit();
            }
            break;
        }
        default:
            break;
    }
  }
}

/*
 * Implements the activity_share_park binding and turns taps on five alpha text views into calls on
 * the ClickProxy. The constructor maps eleven slots, keeps slots 1 to 5 as the clickable views and
 * creates one listener per view, each carrying a source id from 1 to 5. executeBindings attaches
 * those listeners when a full rebind is pending. Each tap comes back through
 * _internalCallbackOnClick, which reads the current click field and dispatches on the source id.
 * Dirty bit 0x4 means a full rebind, and bit 0x2 means the click handler changed.
 */
package city.foxshare.venus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import city.foxshare.venus.R;
import city.foxshare.venus.ui.page.home.HomeViewModel;
import city.foxshare.venus.ui.page.home.activity.ShareParkActivity;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;

public class ActivityShareParkBindingImpl extends ActivityShareParkBinding implements unnamed.ViewClickListener.ClickCallback {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 6 to 10 are looked up by id. Slots 1 to 5 have no id entry here and are located
    // through their tags.
    sViewsWithIds.put(R.id.toolbar, 6);
    sViewsWithIds.put(R.id.title_view, 7);
    sViewsWithIds.put(R.id.second_text, 8);
    sViewsWithIds.put(R.id.change_bank_card_text, 9);
    sViewsWithIds.put(R.id.submit_text, 10);
  }

  public long mDirtyFlags = -1L;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final QMUIAlphaTextView firstTextView;

  @NonNull
  public final QMUIAlphaTextView secondTextView;

  @NonNull
  public final QMUIAlphaTextView thirdTextView;

  @NonNull
  public final QMUIAlphaTextView fourthTextView;

  @NonNull
  public final QMUIAlphaTextView fifthTextView;

  @Nullable
  public final View.OnClickListener firstClickListener;

  @Nullable
  public final View.OnClickListener secondClickListener;

  @Nullable
  public final View.OnClickListener fourthClickListener;

  @Nullable
  public final View.OnClickListener fifthClickListener;

  @Nullable
  public final View.OnClickListener thirdClickListener;

  public ActivityShareParkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ActivityShareParkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not the id names. firstText receives
    // submit_text (slot 10), secondText gets change_bank_card_text (9), thirdText gets title_view
    // (7) and fourthText gets second_text (8).
    super(bindingComponent, root, 0
        , (Toolbar) bindings[6]
        , (TextView) bindings[10]
        , (TextView) bindings[9]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        );
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.firstTextView = (QMUIAlphaTextView) bindings[1];
    // mapBindings finds these id-less views through their tags, so each tag is cleared once the
    // view is captured.
    this.firstTextView.setTag(null);
    this.secondTextView = (QMUIAlphaTextView) bindings[2];
    this.secondTextView.setTag(null);
    this.thirdTextView = (QMUIAlphaTextView) bindings[3];
    this.thirdTextView.setTag(null);
    this.fourthTextView = (QMUIAlphaTextView) bindings[4];
    this.fourthTextView.setTag(null);
    this.fifthTextView = (QMUIAlphaTextView) bindings[5];
    this.fifthTextView.setTag(null);
    setRootTag(root);
    // listeners
    this.firstClickListener = new unnamed.ViewClickListener(this, 1);
    this.secondClickListener = new unnamed.ViewClickListener(this, 2);
    this.fourthClickListener = new unnamed.ViewClickListener(this, 4);
    this.fifthClickListener = new unnamed.ViewClickListener(this, 5);
    this.thirdClickListener = new unnamed.ViewClickListener(this, 3);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets only bit 0x4, which is the bit executeBindings checks before attaching listeners.
      mDirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (8 == variableId) {
      setVm((HomeViewModel) variable);
    }
    else if (2 == variableId) {
      // Id 2 selects the click handler and id 8 the view model. Any other id is rejected with
      // false.
      setClick((city.foxshare.venus.ui.page.home.activity.ShareParkActivity.ClickProxy) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClick(@Nullable ShareParkActivity.ClickProxy Click) {
    this.click = Click;
    synchronized (this) {
      // Bit 0x2 records the new handler, but executeBindings acts only on 0x4. The listeners need
      // no reattaching, because each tap reads the click field afresh.
      mDirtyFlags |= 0x2L;
    }
    // Announces the change under the same id 2 that setVariable uses for click.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setVm(@Nullable HomeViewModel Vm) {
    // Stores the model only. Nothing in executeBindings reads vm, so no dirty bit is set.
    this.vm = Vm;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Flags are copied and cleared under the lock, so a setter that runs during binding leaves
      // its bit set for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Example: after construction the flags are 4, so the first pass attaches all five listeners.
    // A later setClick leaves the flags at 2, and this block is skipped.
    if ((dirtyFlags & 0x4L) != 0) {
      this.firstTextView.setOnClickListener(this.firstClickListener);
      this.secondTextView.setOnClickListener(this.secondClickListener);
      this.thirdTextView.setOnClickListener(this.thirdClickListener);
      this.fourthTextView.setOnClickListener(this.fourthClickListener);
      this.fifthTextView.setOnClickListener(this.fifthClickListener);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    city.foxshare.venus.ui.page.home.activity.ShareParkActivity.ClickProxy click = this.click;
    // A null handler means the tap is ignored. Copying the field first stops a concurrent setClick
    // from changing it between this check and the call.
    boolean clickJavaLangObjectNull = (click) != (null);
    if (clickJavaLangObjectNull) {
        // Source ids follow the listener numbers: 1 calls openPublishPark, 2 openSelfPark, 3
        // openIncome, 4 openApplyRecords and 5 openWithdrawal. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                click.openPublishPark();
                break;
            }
            case 2: {
                click.openSelfPark();
                break;
            }
            case 4: {
                click.openApplyRecords();
                break;
            }
            case 5: {
                click.openWithdrawal();
                break;
            }
            case 3: {
                click.openIncome();
                break;
            }
        }
    }
  }
}

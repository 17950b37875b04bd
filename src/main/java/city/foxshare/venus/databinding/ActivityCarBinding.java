/*
 * Abstract binding for the activity_car layout. It exposes two buttons, a title, a plate
 * InputView, an input layout, a bottom bar and a StateLayout. It also declares two bindable
 * variables, a ListAdapter and a MineViewModel, whose setters a subclass supplies. Callers get an
 * instance from the static inflate or bind methods, which fill in the default component and
 * delegate to ViewDataBinding with R.layout.activity_car.
 */
package city.foxshare.venus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;

import city.foxshare.venus.R;
import city.foxshare.venus.ui.page.mine.MineViewModel;

import com.alipictures.statemanager.StateLayout;
import com.parkingwang.keyboard.view.InputView;
import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;

public abstract class ActivityCarBinding extends ViewDataBinding {
  /**
   * Stays null until setAdapter is called; the subclass hands it to its RecyclerView while
   * binding.
   */
  @Bindable public ListAdapter mAdapter;

  /**
   * The subclass observes LiveData read from this model, so replacing the model moves those
   * observers to the new one.
   */
  @Bindable public MineViewModel mVm;

  @NonNull
  public final QMUIAlphaButton addButton;

  @NonNull
  public final QMUIAlphaButton deleteButton;

  @NonNull
  public final QMUIAlphaTextView titleText;

  @NonNull
  public final InputView plateInput;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * Views arrive already typed by the subclass in the order of this parameter list; the fields are
   * final, so they cannot be swapped after construction.
   */
  public ActivityCarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIAlphaButton addButton, QMUIAlphaButton deleteButton, QMUIAlphaTextView titleText,
      InputView plateInput, LinearLayout inputLayout, RelativeLayout bottomBar,
      StateLayout stateLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.deleteButton = deleteButton;
    this.titleText = titleText;
    this.plateInput = plateInput;
    this.inputLayout = inputLayout;
    this.bottomBar = bottomBar;
    this.stateLayout = stateLayout;
  }

  /**
   * The subclass stores the adapter, marks it dirty and asks for a rebind.
   */
  public abstract void setAdapter(@Nullable ListAdapter adapter);

  @Nullable
  public ListAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * The subclass stores the model, marks it dirty so both LiveData are re-read, and asks for a
   * rebind.
   */
  public abstract void setVm(@Nullable MineViewModel vm);

  @Nullable
  public MineViewModel getVm() {
    return mVm;
  }

  /**
   * Goes through the four-argument overload with the default component; attachToRoot true adds the
   * new views to root.
   */
  @NonNull
  public static ActivityCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // With a null root, no parent layout parameters are applied to the new root view.
    return (ActivityCarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_car, null, false, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return (ActivityCarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_car, root, attachToRoot, _bindingComponent);
  }

  /**
   * For a view already inflated from activity_car; no new views are created.
   */
  public static ActivityCarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    return (ActivityCarBinding)bind(_bindingComponent, view, R.layout.activity_car);
  }
}

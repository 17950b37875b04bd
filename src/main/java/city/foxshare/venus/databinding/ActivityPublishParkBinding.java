/*
 * Abstract binding for activity_publish_park that holds a QMUIAlphaButton, a multi-line
 * LinesEditView and three QMUI alpha text views as final fields, plus two bindable values: a
 * HomeViewModel and a PublishParkActivity.ClickProxy. A subclass resolves the views, passes them
 * up through the constructor and implements setVm and setClick; the getters return whatever was
 * last stored. The static inflate and bind factories all resolve to the activity_publish_park
 * layout id, and the one-argument inflate creates an unattached view.
 */
package city.foxshare.venus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import city.foxshare.venus.R;
import city.foxshare.venus.ui.page.home.HomeViewModel;
import city.foxshare.venus.ui.page.home.activity.PublishParkActivity;

import com.classichu.lineseditview.LinesEditView;
import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;

public abstract class ActivityPublishParkBinding extends ViewDataBinding {
  @NonNull
  public final QMUIAlphaButton button;

  @NonNull
  public final LinesEditView linesEditView;

  @NonNull
  public final QMUIAlphaTextView textFirst;

  @NonNull
  public final QMUIAlphaTextView textSecond;

  @NonNull
  public final QMUIAlphaTextView textThird;

  @Bindable
  public HomeViewModel mVm;

  /**
   * Null until setClick stores a proxy; getClick only returns this field.
   */
  @Bindable
  public PublishParkActivity.ClickProxy mClick;

  /**
   * The views come in already resolved; this constructor only stores them.
   */
  public ActivityPublishParkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIAlphaButton button, LinesEditView linesEditView, QMUIAlphaTextView textFirst,
      QMUIAlphaTextView textSecond, QMUIAlphaTextView textThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.linesEditView = linesEditView;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
  }

  /**
   * Implementations store the model and decide whether doing so schedules a rebind.
   */
  public abstract void setVm(@Nullable HomeViewModel vm);

  @Nullable
  public HomeViewModel getVm() {
    return mVm;
  }

  /**
   * Implementations store the proxy and decide whether doing so schedules a rebind.
   */
  public abstract void setClick(@Nullable PublishParkActivity.ClickProxy click);

  @Nullable
  public PublishParkActivity.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityPublishParkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPublishParkBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view without a parent and without attaching it, so the caller must place it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPublishParkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPublishParkBinding>inflateInternal(inflater, R.layout.activity_publish_park, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPublishParkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given and attachToRoot is true, the inflated view is added to root immediately.
    return ViewDataBinding.<ActivityPublishParkBinding>inflateInternal(inflater, R.layout.activity_publish_park, root, attachToRoot, component);
  }

  public static ActivityPublishParkBinding bind(@NonNull View view) {
    // Uses the default component; the view must be a root inflated from activity_publish_park.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPublishParkBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base class result to this binding type.
    return (ActivityPublishParkBinding)bind(component, view, R.layout.activity_publish_park);
  }
}

/*
 * Typed binding for the activity_user_info layout. It exposes the avatar image view by id and
 * holds a bindable MineViewModel. The static factories inflate that layout, or wrap an existing
 * view, by passing the activity_user_info layout id to ViewDataBinding, which creates the concrete
 * subclass. That subclass fills avatarImage once in its constructor and implements setVm.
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
import city.foxshare.venus.ui.page.mine.MineViewModel;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public abstract class ActivityUserInfoBinding extends ViewDataBinding {
  /**
   * Final reference to the avatar view, passed in by the subclass from the views it mapped.
   */
  @NonNull
  public final QMUIRadiusImageView avatarImage;

  /**
   * Read back through getVm and written by the subclass's setVm.
   */
  @Bindable
  public MineViewModel mVm;

  public ActivityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRadiusImageView avatarImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
  }

  public abstract void setVm(@Nullable MineViewModel vm);

  @Nullable
  public MineViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload reaches this call. A null root with attachToRoot false gives a
    // detached tree for the caller to attach.
    return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, null, false, component);
  }

  public static ActivityUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_user_info. The cast relies on the layout id
    // picking this class's subclass.
    return (ActivityUserInfoBinding)bind(component, view, R.layout.activity_user_info);
  }
}

/*
 * Abstract data-binding holder for the nav park item screen that keeps the action button, the name
 * text and the time text, plus two bindable variables, a view model and a click handler, for the
 * generated subclass to read and fill. The views arrive already found; coordinatorLayout and
 * toolbar are accepted but not kept.
 */
package city.foxshare.venus.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import city.foxshare.venus.ui.page.nav.NavParkItemActivity;
import city.foxshare.venus.ui.state.NavViewModel;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;

public abstract class ActivityNavItemBinding extends ViewDataBinding {
  @NonNull
  public final QMUIAlphaButton actionButton;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @Bindable
  public NavViewModel mViewModel;

  @Bindable
  public NavParkItemActivity.PhoneBindAction mClickHandler;

  /**
   * The local field count is passed up unchanged and tells the base class how many observable
   * sources the subclass watches.
   */
  public ActivityNavItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIAlphaButton actionButton, RelativeLayout coordinatorLayout, Toolbar toolbar,
      TextView nameText, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.nameText = nameText;
    this.timeText = timeText;
  }
}

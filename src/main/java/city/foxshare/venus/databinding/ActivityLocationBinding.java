/*
 * Base binding for the location screen that holds the bindable click handler; the Impl subclass
 * keeps the views it binds and decides when that handler is called.
 */
package city.foxshare.venus.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import city.foxshare.venus.ui.page.nav.LocationActivity;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public abstract class ActivityLocationBinding extends ViewDataBinding {
  // variables
  @Bindable
  public LocationActivity.SubmitTask mClickHandler;

  public ActivityLocationBinding(Object _bindingComponent, View _root, int bindingViewIndex,
	QMUIAlphaImageButton submitButton,
	Toolbar toolbar) {
    super(_bindingComponent, _root, bindingViewIndex);
  }
}

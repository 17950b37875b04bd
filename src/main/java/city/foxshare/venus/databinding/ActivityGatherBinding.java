/*
 * Declares the gather screen's binding: a back button, a toolbar, and the bindable PointActions
 * listener that the subclass calls when a primary or secondary button is tapped.
 */
package city.foxshare.venus.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import city.foxshare.venus.ui.page.nav.GatherActivity;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public abstract class ActivityGatherBinding extends ViewDataBinding {
  /**
   * Set it through setListener so the change is flagged and announced.
   */
  @Bindable
  public GatherActivity.PointActions listener;

  public final QMUIAlphaImageButton backButton;

  public final Toolbar toolbar;

  public ActivityGatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIAlphaImageButton backButton, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.toolbar = toolbar;
  }
}

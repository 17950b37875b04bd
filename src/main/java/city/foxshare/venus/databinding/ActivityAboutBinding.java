/*
 * Declares the views and the bindable click handler for the About screen's binding.
 * ActivityAboutBindingImpl fills these fields from the inflated layout and reads listener whenever
 * a view is tapped.
 */
package city.foxshare.venus.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import city.foxshare.venus.ui.page.mine.AboutActivity;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;

public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final QMUIAlphaButton logoutButton;

  @NonNull
  public final QMUIAlphaTextView privacyPolicyText;

  @NonNull
  public final QMUIAlphaTextView feedbackText;

  @NonNull
  public final QMUIAlphaTextView updateText;

  /**
   * Set it through setListener so the dirty bit, the property notification and the rebind request
   * all happen; writing the field directly skips all three.
   */
  @Bindable
  public AboutActivity.AboutClickHandler listener;

  /**
   * Stores four of the views passed in as fields; the toolbar and the two label arguments are not
   * kept.
   */
  public ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIAlphaButton logoutButton, Toolbar toolbar, TextView titleLabel, TextView descLabel,
      QMUIAlphaTextView privacyPolicyText, QMUIAlphaTextView feedbackText,
      QMUIAlphaTextView updateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoutButton = logoutButton;
    this.privacyPolicyText = privacyPolicyText;
    this.feedbackText = feedbackText;
    this.updateText = updateText;
  }
}

/*
 * Abstract view holder for the track screen's layout; it keeps two text views and the @Bindable
 * TrackViewModel that ActivityTrackBindingImpl binds.
 */
package city.foxshare.venus.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import city.foxshare.venus.ui.state.TrackViewModel;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;

public abstract class ActivityTrackBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView titleText;

  @Bindable
  public TrackViewModel mViewModel;

  /**
   * Receives the back button and toolbar as well, but keeps only the two text views as fields.
   */
  public ActivityTrackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIAlphaButton backButton, Toolbar toolbar, TextView descriptionText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }
}

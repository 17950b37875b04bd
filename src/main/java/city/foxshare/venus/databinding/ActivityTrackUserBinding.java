/*
 * Abstract view holder for the track-user list layout; it keeps the RecyclerView plus @Bindable
 * adapter and TrackUserViewModel fields for ActivityTrackUserBindingImpl to bind.
 */
package city.foxshare.venus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import city.foxshare.venus.ui.state.TrackUserViewModel;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityTrackUserBinding extends ViewDataBinding {
  @Bindable
  public ListAdapter mAdapter;

  @Bindable
  public TrackUserViewModel mViewModel;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The app bar and toolbar are received, but only the RecyclerView is stored.
   */
  public ActivityTrackUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout parentAppBarLayout, RecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}

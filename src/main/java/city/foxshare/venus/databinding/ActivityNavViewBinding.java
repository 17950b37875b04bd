/*
 * Abstract binding base for the navigation map layout; its constructor takes the map view and
 * toolbar but keeps neither.
 */
package city.foxshare.venus.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.amap.api.navi.AMapNaviView;

public abstract class ActivityNavViewBinding extends ViewDataBinding {
  public ActivityNavViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AMapNaviView mapView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

/*
 * Base binding for a layout that exposes no views or variables; it only passes its arguments to
 * ViewDataBinding.
 */
package city.foxshare.venus.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityLauncherBinding extends ViewDataBinding {

  public ActivityLauncherBinding(Object _bindingComponent, View _root, int bindingViewIndex) {
    super(_bindingComponent, _root, bindingViewIndex);
  }
}

/*
 * Abstract base for the park fragment's layout binding, passing its arguments straight to
 * ViewDataBinding.
 */
package city.foxshare.venus.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentParkBinding extends ViewDataBinding {
  public FragmentParkBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

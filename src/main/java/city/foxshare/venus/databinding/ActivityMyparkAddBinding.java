/*
 * Base binding for the add-park screen. It keeps the title view and save button that the Impl
 * subclass wires to clicks. It also holds the bindable MyParkAddActivity.SubmitHandler that those
 * clicks are forwarded to.
 */
package city.foxshare.venus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import city.foxshare.venus.ui.page.mine.MyParkAddActivity;

import com.classichu.lineseditview.LinesEditView;
import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;

public abstract class ActivityMyparkAddBinding extends ViewDataBinding {
  // variables
  @Bindable
  public MyParkAddActivity.SubmitHandler mClickHandler;

  // views
  @NonNull
  public final QMUIAlphaTextView titleView;
  @NonNull
  public final QMUIAlphaButton saveButton;

  public ActivityMyparkAddBinding(Object _bindingComponent, View _root, int bindingViewIndex,
	QMUIAlphaTextView titleView, QMUIAlphaButton saveButton, LinesEditView editText, Toolbar toolbar) {
    super(_bindingComponent, _root, bindingViewIndex);
    this.titleView = titleView;
    this.saveButton = saveButton;
  }
}

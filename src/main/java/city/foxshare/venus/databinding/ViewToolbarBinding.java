/*
 * Declares the toolbar handle for a toolbar layout with no bindable variables;
 * ViewToolbarBindingImpl maps the views and passes them in.
 */
package city.foxshare.venus.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public abstract class ViewToolbarBinding extends ViewDataBinding {

    @NonNull
    public final Toolbar toolbar;

    /**
     * Takes the two buttons, the toolbar and the title text in that order; of these, only toolbar
     * is exposed as a field.
     */
    public ViewToolbarBinding(Object bindingComponent, View root
            , int localFieldCount, QMUIAlphaButton firstButton
            , QMUIAlphaImageButton secondButton, Toolbar toolbar
            , TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;

    }
}

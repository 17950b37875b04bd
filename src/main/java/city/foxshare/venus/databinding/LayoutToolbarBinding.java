/*
 * Abstract binding for the shared toolbar layout. It exposes four views: a back
 * QMUIAlphaImageButton, the Toolbar, a title TextView and an action QMUIAlphaButton. It declares
 * no variables, so callers only use it for direct view access, for example to set the title or
 * click listeners. The bind methods wrap an existing view, and the inflate methods create one from
 * R.layout.layout_toolbar. The shorter overloads add the default component, a null parent and
 * attachToRoot false before they delegate to ViewDataBinding.
 */
package city.foxshare.venus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import city.foxshare.venus.R;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public abstract class LayoutToolbarBinding extends ViewDataBinding {

    @NonNull
    public final QMUIAlphaImageButton backButton;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final QMUIAlphaButton actionButton;

    /**
     * The subclass passes 0 local fields and the four views in this parameter order; swapping them
     * would put the wrong view in each field.
     */
    public LayoutToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   QMUIAlphaImageButton backButton, Toolbar toolbar, TextView titleText,
                                   QMUIAlphaButton actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.actionButton = actionButton;
    }

    public static LayoutToolbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutToolbarBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view was inflated from layout_toolbar.
        return (LayoutToolbarBinding) bind(component, view, R.layout.layout_toolbar);
    }

    @NonNull
    public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This is the usual entry when the toolbar is inflated into a known parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The returned Toolbar root is detached; the caller adds it where needed.
        return inflate(inflater, null, false, component);
    }

    @Deprecated
    @NonNull
    public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload reaches this line with the layout id R.layout.layout_toolbar.
        return (LayoutToolbarBinding) inflateInternal(inflater, R.layout.layout_toolbar, root, attachToRoot, component);
    }
}

/*
 * Abstract binding for the user-guide list item: it exposes one QMUIAlphaTextView, nameText, and a
 * UserGuideInfo variable. The subclass implements setInfo and the step that pushes the name into
 * the view. The static bind methods attach to a view that already exists, and the inflate methods
 * create one from R.layout.item_user_guide. The shorter overloads supply the default component, a
 * null parent and attachToRoot false before they delegate to ViewDataBinding.
 */
package city.foxshare.venus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import city.foxshare.venus.R;
import city.foxshare.venus.model.entity.UserGuideInfo;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;

public abstract class ItemUserGuideBinding extends ViewDataBinding {

    @NonNull
    public final QMUIAlphaTextView nameText;
    /**
     * Only the subclass's setInfo also marks the binding dirty and requests a rebind; assigning
     * this field alone leaves nameText unchanged.
     */
    @Bindable
    public UserGuideInfo mInfo;

    /**
     * The subclass passes 0 local fields because it watches no observable objects, and nameText is
     * the view it found in the layout.
     */
    public ItemUserGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   QMUIAlphaTextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
    }

    public abstract void setInfo(@Nullable UserGuideInfo info);

    @Nullable
    public UserGuideInfo getInfo() {
        return mInfo;
    }

    public static ItemUserGuideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemUserGuideBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id must match the view's layout, or the cast to ItemUserGuideBinding fails at
        // runtime.
        return (ItemUserGuideBinding) bind(component, view, R.layout.item_user_guide);
    }

    @NonNull
    public static ItemUserGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemUserGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemUserGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The root view returned here is not attached to any parent.
        return inflate(inflater, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemUserGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here, so the layout id and the cast live in one place.
        return (ItemUserGuideBinding) inflateInternal(inflater, R.layout.item_user_guide, root, attachToRoot, component);
    }
}

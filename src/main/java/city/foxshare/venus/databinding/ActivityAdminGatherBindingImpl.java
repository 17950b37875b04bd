/*
 * Concrete binding for activity_admin_gather: it maps 13 view slots, hands ten of them to the
 * parent's fields and wraps the included toolbar layout. No binding expression reads vm, so the
 * dirty-flag cycle exists only to drive the toolbar. invalidateAll sets the flag and requests a
 * rebind, and executeBindings then clears the flag and runs the toolbar's pending bindings.
 */
package city.foxshare.venus.databinding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import city.foxshare.venus.R;
import city.foxshare.venus.ui.page.admin.AdminViewModel;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;

/**
 * Name：ActivityAdminGatherBindingImpl
 * Intro：页面视图绑定。
 */
public class ActivityAdminGatherBindingImpl extends ActivityAdminGatherBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Thirteen slots, matching the count passed to mapBindings; the root in slot 0 includes
        // layout_toolbar, which is placed in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{2}, new int[]{R.layout.layout_toolbar});
        // Ids mapped to slots 3 to 12 belong to views without expressions; the constructor passes
        // them on to the parent.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_marker, 3);
        sViewsWithIds.put(R.id.button_first, 4);
        sViewsWithIds.put(R.id.title_text, 5);
        sViewsWithIds.put(R.id.button_third, 6);
        sViewsWithIds.put(R.id.subtitle_text, 7);
        sViewsWithIds.put(R.id.input_first, 8);
        sViewsWithIds.put(R.id.input_second, 9);
        sViewsWithIds.put(R.id.input_third, 10);
        sViewsWithIds.put(R.id.button_second, 11);
        sViewsWithIds.put(R.id.button_fourth, 12);
    }

    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final FrameLayout frameContainer;
    @Nullable
    public final LayoutToolbarBinding toolbarBinding;
    /**
     * Bit 0x2 is the invalidate-all flag; the -1 start value is replaced when the constructor
     * calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public ActivityAdminGatherBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final android.view.View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    private ActivityAdminGatherBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final android.view.View view, final java.lang.Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order, not slot order, and zero
        // observable fields are registered.
        super(
                bindingComponent
                , view
                , 0
                , (LinearLayout) bindings[6]
                , (ImageView) bindings[3]

                , (QMUIAlphaButton) bindings[11]
                , (QMUIAlphaButton) bindings[4]
                , (QMUIAlphaButton) bindings[12]

                , (EditText) bindings[10]
                , (EditText) bindings[8]
                , (EditText) bindings[9]

                , (TextView) bindings[5]
                , (TextView) bindings[7]
        );
        // 子视图绑定。
        this.toolbarBinding = (LayoutToolbarBinding) bindings[2];
        // Contained so that rebinding and lifecycle changes reach the toolbar through this
        // binding.
        setContainedBinding(this.toolbarBinding);
        // 子视图。
        this.frameContainer = (FrameLayout) bindings[1];
        // Slots 1 and 0 are the remaining tagged views; clearing their tags removes the markers
        // that mapBindings used to find them.
        this.frameContainer.setTag(null);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        // 设置根元素 tag。
        setRootTag(view);

        // Called last so that toolbarBinding is already assigned when invalidateAll forwards to
        // it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar work counts as pending work for the whole screen.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 8 (vm) is accepted; any other id returns false.
        if (8 == variableId) {
            setVm((AdminViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable AdminViewModel vm) {
        // Just stores the model; executeBindings never reads it, so no flag is set and no rebind
        // is requested.
        this.vm = vm;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The flags are cleared without being read because no view expression depends on them.
            mDirtyFlags = 0;
        }
        // 子视图。
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the toolbar's lifecycle owner in step with this binding.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so field changes never mark this binding dirty.
        return false;
    }
}// end class

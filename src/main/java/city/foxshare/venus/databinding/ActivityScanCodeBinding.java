/*
 * Declares the view fields and the single bindable variable, an AdminViewModel, for the scan-code
 * layout, and leaves setVm to the concrete subclass. The back button, scan image, frame container,
 * toolbar and title text come in through the constructor. The static bind and inflate methods
 * return an instance for R.layout.activity_scan_code. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that do the work.
 */
package city.foxshare.venus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import city.foxshare.venus.R;
import city.foxshare.venus.ui.page.admin.AdminViewModel;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public abstract class ActivityScanCodeBinding extends ViewDataBinding {

    @NonNull
    public final QMUIAlphaImageButton btnBack;
    @NonNull
    public final ImageView imgScan;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvTitle;
    /**
     * Exposed through getVm; the implementation's executeBindings never reads it.
     */
    @Bindable
    public AdminViewModel mVm;

    /**
     * The implementation passes 0 for _localFieldCount, since nothing in this layout is observed.
     */
    public ActivityScanCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, QMUIAlphaImageButton btnBack, ImageView imgScan, FrameLayout frameContainer, Toolbar toolbar, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.imgScan = imgScan;
        this.frameContainer = frameContainer;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }

    public static ActivityScanCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityScanCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityScanCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityScanCodeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds to an already inflated view of this layout and casts the result.
        return (ActivityScanCodeBinding) bind(bindingComponent, view, R.layout.activity_scan_code);
    }

    @Deprecated
    @NonNull
    public static ActivityScanCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters.
        return (ActivityScanCodeBinding) inflateInternal(inflater, R.layout.activity_scan_code, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityScanCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToRoot false, so the returned root view is detached.
        return (ActivityScanCodeBinding) inflateInternal(inflater, R.layout.activity_scan_code, null, false, component);
    }

    @Nullable
    public AdminViewModel getVm() {
        return mVm;
    }

    /**
     * The implementation stores the value without scheduling a rebind.
     */
    public abstract void setVm(@Nullable AdminViewModel Vm);

}

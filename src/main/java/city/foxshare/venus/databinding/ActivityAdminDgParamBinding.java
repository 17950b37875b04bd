/*
 * Gives typed access to the views of the activity_admin_dg_param layout (a floating action button,
 * eleven EditText fields and a TextView) and holds two bindable variables, an
 * AdminDgParamActivity.ClickProxy and a ConfigViewModel. Every static bind and inflate overload
 * ends in ViewDataBinding.bind or inflateInternal with that layout id, using DataBindingUtil's
 * default component when none is passed, and casts the result to this type. The view references
 * are set once in the constructor. The variable setters are abstract, so how a new click proxy or
 * model reaches the views depends on the concrete subclass.
 */
package city.foxshare.venus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import city.foxshare.venus.R;
import city.foxshare.venus.ui.page.admin.AdminDgParamActivity;
import city.foxshare.venus.ui.page.config.ConfigViewModel;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ActivityAdminDgParamBinding extends ViewDataBinding {
    @Bindable
    public AdminDgParamActivity.ClickProxy mClick;
    @Bindable
    public ConfigViewModel mVm;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final EditText editText;
    @NonNull
    public final EditText editText2;
    @NonNull
    public final EditText editText3;
    @NonNull
    public final EditText editText4;
    @NonNull
    public final EditText editText5;
    @NonNull
    public final EditText editText6;
    @NonNull
    public final EditText editText7;
    @NonNull
    public final EditText editText8;
    @NonNull
    public final EditText editText9;
    @NonNull
    public final EditText editText10;
    @NonNull
    public final EditText editText11;
    @NonNull
    public final TextView textView;

    /**
     * Receives views already located and only stores them; i is the count of observed fields
     * handed to ViewDataBinding.
     */
    public ActivityAdminDgParamBinding(Object obj, View view, int i, FloatingActionButton floatingActionButton, EditText editText, EditText editText2, EditText editText3, EditText editText4, EditText editText5, EditText editText6, EditText editText7, EditText editText8, EditText editText9, EditText editText10, EditText editText11, TextView textView) {
        super(obj, view, i);
        this.fab = floatingActionButton;
        this.editText = editText;
        this.editText2 = editText2;
        this.editText3 = editText3;
        this.editText4 = editText4;
        this.editText5 = editText5;
        this.editText6 = editText6;
        this.editText7 = editText7;
        this.editText8 = editText8;
        this.editText9 = editText9;
        this.editText10 = editText10;
        this.editText11 = editText11;
        this.textView = textView;
    }

    public static ActivityAdminDgParamBinding bind(@NonNull View view) {
        // Shorthand for the two-argument bind with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAdminDgParamBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAdminDgParamBinding bind(@NonNull View view, @Nullable Object obj) {
        // The view must be the root of an activity_admin_dg_param layout for the cast result to
        // match it.
        return (ActivityAdminDgParamBinding) ViewDataBinding.bind(obj, view, R.layout.activity_admin_dg_param);
    }

    @NonNull
    public static ActivityAdminDgParamBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // z is the attach-to-parent flag passed through to inflation, as in
        // LayoutInflater.inflate.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAdminDgParamBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ActivityAdminDgParamBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_admin_dg_param, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static ActivityAdminDgParamBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // container.
        return (ActivityAdminDgParamBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_admin_dg_param, null, false, obj);
    }

    @Nullable
    public AdminDgParamActivity.ClickProxy getClick() {
        // Null until setClick has been called.
        return this.mClick;
    }

    @Nullable
    public ConfigViewModel getVm() {
        // Null until setVm has been called.
        return this.mVm;
    }

    /**
     * Abstract, like setVm below; the getters above only read the stored fields.
     */
    public abstract void setClick(@Nullable AdminDgParamActivity.ClickProxy clickProxy);

    public abstract void setVm(@Nullable ConfigViewModel configViewModel);
}

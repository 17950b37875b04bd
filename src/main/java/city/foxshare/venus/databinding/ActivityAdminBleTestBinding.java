/*
 * Gives typed access to the views of the activity_admin_ble_test layout and holds two bindable
 * variables, a ListAdapter and an AdminViewModel. Every static bind and inflate overload ends in
 * ViewDataBinding.bind or inflateInternal with that layout id, using DataBindingUtil's default
 * component when none is passed, and casts the result to this type. The view references are fixed
 * once in the constructor. The variable setters are abstract, so how a new adapter or model
 * reaches the views is left to the concrete subclass.
 */
package city.foxshare.venus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import city.foxshare.venus.R;
import city.foxshare.venus.ui.page.admin.AdminViewModel;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public abstract class ActivityAdminBleTestBinding extends ViewDataBinding {
    @Bindable
    public ListAdapter mAdapter;
    @Bindable
    public AdminViewModel mVm;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final QMUIAlphaImageButton imageButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView textView2;

    /**
     * Receives views the subclass has already located and only stores them; i is the count of
     * observed fields handed to ViewDataBinding.
     */
    public ActivityAdminBleTestBinding(Object obj, View view, int i, FloatingActionButton floatingActionButton, QMUIAlphaImageButton qMUIAlphaImageButton, RecyclerView recyclerView, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.fab = floatingActionButton;
        this.imageButton = qMUIAlphaImageButton;
        this.recyclerView = recyclerView;
        this.textView = textView;
        this.textView2 = textView2;
    }

    public static ActivityAdminBleTestBinding bind(@NonNull View view) {
        // Shorthand for the two-argument bind with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAdminBleTestBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAdminBleTestBinding bind(@NonNull View view, @Nullable Object obj) {
        // The view must be the root of an activity_admin_ble_test layout for the cast result to
        // match it.
        return (ActivityAdminBleTestBinding) ViewDataBinding.bind(obj, view, R.layout.activity_admin_ble_test);
    }

    @NonNull
    public static ActivityAdminBleTestBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // z is the attach-to-parent flag passed through to inflation, as in
        // LayoutInflater.inflate.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAdminBleTestBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ActivityAdminBleTestBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_admin_ble_test, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static ActivityAdminBleTestBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // container.
        return (ActivityAdminBleTestBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_admin_ble_test, null, false, obj);
    }

    @Nullable
    public ListAdapter getAdapter() {
        // Null until setAdapter has been called.
        return this.mAdapter;
    }

    @Nullable
    public AdminViewModel getVm() {
        // Null until setVm has been called.
        return this.mVm;
    }

    /**
     * Abstract, like setVm below; the getters above only read the stored fields.
     */
    public abstract void setAdapter(@Nullable ListAdapter listAdapter);

    public abstract void setVm(@Nullable AdminViewModel adminViewModel);
}

/*
 * Declares the view handles and the CarNumInfo variable for a car row, plus factories that inflate
 * R.layout.item_car or bind a view that already exists. Factories without a component use
 * DataBindingUtil's default, and each one ends in ViewDataBinding, whose result is cast to this
 * type. The subclass passes the delete button, image and two text views through the constructor
 * and implements setInfo.
 */
package city.foxshare.venus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import city.foxshare.venus.R;
import city.foxshare.venus.model.entity.CarNumInfo;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public abstract class ItemCarBinding extends ViewDataBinding {

    @NonNull
    public final QMUIAlphaImageButton mBtnModify;

    @NonNull
    public final TextView mTvCarType;

    @NonNull
    public final ImageView mIvCar;

    @NonNull
    public final TextView licenseText;

    /**
     * Car currently shown. It is changed through setInfo so that a rebind follows.
     */
    @Bindable
    public CarNumInfo mInfo;

    public static ItemCarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCarBinding bind(@NonNull View view, @Nullable Object obj) {
        // The cast relies on the view belonging to an item_car layout.
        return (ItemCarBinding) ViewDataBinding.bind(obj, view, R.layout.item_car);
    }

    @NonNull
    public static ItemCarBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCarBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // The root is created without a parent and is returned unattached.
        return (ItemCarBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_car, null, false, obj);
    }

    @NonNull
    public static ItemCarBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCarBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        // With attachToParent true the root is added to viewGroup during inflation.
        return (ItemCarBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_car, viewGroup, attachToParent, obj);
    }

    /**
     * The parameter order is delete button, image, license text, then car type, which differs from
     * the field declaration order.
     */
    public ItemCarBinding(Object obj, View view, int localFieldCount, QMUIAlphaImageButton mBtnModify, ImageView mIvCar, TextView licenseText, TextView mTvCarType) {
        super(obj, view, localFieldCount);
        this.mBtnModify = mBtnModify;
        this.mIvCar = mIvCar;
        this.licenseText = licenseText;
        this.mTvCarType = mTvCarType;
    }

    @Nullable
    public CarNumInfo getInfo() {
        return this.mInfo;
    }

    /**
     * Implementations store the car and schedule an update of the license text.
     */
    public abstract void setInfo(@Nullable CarNumInfo carNumInfo);
}

/*
 * Abstract binding for the barcode screen: it holds the bindable presenter and offers static
 * inflate and bind factories that all resolve to one layout id, while the implementing subclass
 * supplies setPresenter and the view updates.
 */
package com.raldarel.android.senukai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raldarel.android.senukai.ui.barcode.BarcodePresenter;

/**
 * Subclasses must implement setPresenter so that storing the presenter also marks the binding
 * dirty; getPresenter only reads the field.
 */
public abstract class ActivityBarcodeBinding extends ViewDataBinding {
    @Bindable
    public BarcodePresenter mPresenter;

    public ActivityBarcodeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Nullable
    public BarcodePresenter getPresenter() {
        return mPresenter;
    }

    public abstract void setPresenter(@Nullable BarcodePresenter presenter);

    @NonNull
    public static ActivityBarcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBarcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id here must match the one used in bind, so that inflating and binding yield
        // the same binding type.
        return ViewDataBinding.inflateInternal(inflater, 2131558435, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBarcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, 2131558435, null, false, component);
    }

    /**
     * Binds an already inflated view instead of inflating a new one, so the view must be the root
     * of this same layout.
     */
    public static ActivityBarcodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBarcodeBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityBarcodeBinding) ViewDataBinding.bind(component, view, 2131558435);
    }
}

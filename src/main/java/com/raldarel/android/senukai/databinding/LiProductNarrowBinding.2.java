package com.raldarel.android.senukai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.data.models.presentation.ProductListPresentationModel;

/**
 * Holds the views of the li_product_narrow layout and its included price layout as fields. Callers
 * use these fields instead of looking the views up.
 */
public abstract class LiProductNarrowBinding extends ViewDataBinding {

    @Bindable
    protected ProductListPresentationModel mModel;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ProductListPriceBinding priceBinding;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final AppCompatTextView labelText;

    protected LiProductNarrowBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, ProductListPriceBinding priceBinding, ImageView imageView, AppCompatTextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.priceBinding = priceBinding;
        this.imageView = imageView;
        this.labelText = labelText;
    }

    /**
     * Accepts null. The implementation then binds defaults: null name, false visibility flags and
     * a 0.4 alpha container.
     */
    public abstract void setModel(@Nullable ProductListPresentationModel model);

    /**
     * Returns whatever was last passed to setModel, which can be null.
     */
    @Nullable
    public ProductListPresentationModel getModel() {
        return mModel;
    }

    /**
     * Uses the default binding component. The view must be the root of an li_product_narrow layout
     * for the cast to hold.
     */
    public static LiProductNarrowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LiProductNarrowBinding bind(@NonNull View view, @Nullable
            Object component) {
        return (LiProductNarrowBinding) bind(component, view, R.layout.li_product_narrow);
    }

    @NonNull
    public static LiProductNarrowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and does not attach, so the caller has to add the root view itself.
     */
    public static LiProductNarrowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LiProductNarrowBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            Object component) {
        return (LiProductNarrowBinding) inflateInternal(inflater, R.layout.li_product_narrow, null, false, component);
    }

    /**
     * The parent is used even when attachToParent is false, so the root can take layout params
     * from it.
     */
    @NonNull
    public static LiProductNarrowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (LiProductNarrowBinding) inflateInternal(inflater, R.layout.li_product_narrow, parent, attachToParent, component);
    }
}

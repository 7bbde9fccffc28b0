/*
 * Declares the typed binding for the li_product_wide layout: views for a discount label, product
 * image and name, the included price binding and the bindable model. Static bind and inflate
 * overloads all resolve to the library's binding for R.layout.li_product_wide, cast to this type.
 * LiProductWideBindingImpl implements setModel and supplies the mapped views through the
 * constructor.
 */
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

public abstract class LiProductWideBinding extends ViewDataBinding {

    /**
     * The current model; null until setModel is called, and read back by getModel.
     */
    @Bindable
    public ProductListPresentationModel mModel;

    @NonNull
    public final TextView discountLabel;

    @NonNull
    public final ProductListPriceBinding priceBinding;

    @NonNull
    public final ImageView productImage;

    @NonNull
    public final AppCompatTextView nameText;

    /**
     * Keeps the given views as final fields and passes _localFieldCount on to ViewDataBinding.
     */
    public LiProductWideBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView discountLabel, ProductListPriceBinding priceBinding, ImageView productImage, AppCompatTextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.discountLabel = discountLabel;
        this.priceBinding = priceBinding;
        this.productImage = productImage;
        this.nameText = nameText;
    }

    /**
     * Implementations record the model and request a rebind, and the views update on the next
     * binding pass.
     */
    public abstract void setModel(@Nullable ProductListPresentationModel model);

    @Nullable
    public ProductListPresentationModel getModel() {
        return mModel;
    }

    /**
     * Binds with the default component from DataBindingUtil.
     */
    public static LiProductWideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LiProductWideBinding bind(@NonNull View view, @Nullable
            Object component) {
        // Casts the library's binding for this layout id on the view to this type.
        return (LiProductWideBinding) bind(component, view, R.layout.li_product_wide);
    }

    @NonNull
    public static LiProductWideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Forwards to the four-argument overload using the default component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LiProductWideBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LiProductWideBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            Object component) {
        // Parent null and attachToParent false: the root is returned unattached.
        return (LiProductWideBinding) inflateInternal(inflater, R.layout.li_product_wide, null, false, component);
    }

    @Deprecated
    @NonNull
    public static LiProductWideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // When attachToParent is true, the root is added to the given parent.
        return (LiProductWideBinding) inflateInternal(inflater, R.layout.li_product_wide, parent, attachToParent, component);
    }
}

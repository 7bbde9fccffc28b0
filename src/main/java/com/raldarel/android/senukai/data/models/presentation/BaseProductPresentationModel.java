/*
 * Derives sellability and the default variant from the product that subclasses supply.
 */
package com.raldarel.android.senukai.data.models.presentation;

import com.raldarel.android.senukai.data.models.response.products.Product;
import com.raldarel.android.senukai.data.models.response.products.Variant;

public abstract class BaseProductPresentationModel {

    public abstract Product getProduct();

    public abstract boolean isDifferentPriceInStore();

    /**
     * Returns false when the product or its default variant is missing, and otherwise the
     * variant's sellable-online flag.
     */
    public boolean isSellable() {
        return getProduct() != null
                && getProduct().getDefaultVariant() != null
                && getProduct().getDefaultVariant().getIsSellableOnline();
    }

    /**
     * Unlike isSellable, this method does not check for null, so the product must be non-null.
     */
    public Variant getVariant() {
        return getProduct().getDefaultVariant();
    }

}

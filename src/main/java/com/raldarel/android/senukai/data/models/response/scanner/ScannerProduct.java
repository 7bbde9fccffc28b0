/*
 * Merges an optional online Product and an optional RetailProduct into the values one result view
 * shows: an action state, a title, an image URL, and a primary and a secondary price slot, each
 * with text, color and label. A retail product counts only when it is non-null and isOk() returns
 * true. In that case its price takes the red promo primary slot, and a sellable online price moves
 * to the secondary slot. Without a usable retail product, a sellable online product's active price
 * is the primary price, in grape with the regular label. Instances come from builder(), the two
 * create factories or the Gson typeAdapter.
 */
package com.raldarel.android.senukai.data.models.response.scanner;

import android.os.Parcelable;
import android.util.Pair;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringDef;
import androidx.annotation.StringRes;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.data.models.response.products.Product;
import com.raldarel.android.senukai.data.models.response.retail.RetailProduct;
import com.raldarel.android.senukai.utils.CurrencyUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class ScannerProduct implements Parcelable {

    public static final String NOT_FOUND = "not.found";
    public static final String FOUND_NOT_SELLABLE = "found.not.sellable";
    public static final String FOUND = "found";

    public static Builder builder() {
        return new $$AutoValue_ScannerProduct.Builder();
    }

    public static TypeAdapter<ScannerProduct> typeAdapter(Gson gson) {
        return new $AutoValue_ScannerProduct.GsonTypeAdapter(gson);
    }

    /**
     * The pair's first element is used as the online product and its second as the retail one. A
     * null pair calls neither setter before build().
     */
    public static ScannerProduct create(Pair<Product, RetailProduct> productPair) {
        ScannerProduct.Builder scannerProductBuilder = ScannerProduct.builder();
        if (productPair != null) {
            scannerProductBuilder.onlineProduct(productPair.first);
            scannerProductBuilder.retailProduct(productPair.second);
        }
        return scannerProductBuilder.build();
    }

    public static ScannerProduct create(Product product, RetailProduct retailProduct) {
        return ScannerProduct.builder()
                .onlineProduct(product)
                .retailProduct(retailProduct)
                .build();
    }

    /**
     * Depends only on the online product: with a usable retail product but no online one, the
     * state is still NOT_FOUND.
     */
    public String getActionState() {
        if (!hasOnlineProduct()) {
            return NOT_FOUND;
        } else if (getOnlineProduct().isSellableOnline()) {
            return FOUND;
        } else {
            return FOUND_NOT_SELLABLE;
        }
    }

    public String getImageUrl() {
        // Returns an empty string, not null, when there is no online product.
        return hasOnlineProduct() ? getOnlineProduct().getPreviewPhoto().getUrl() : "";
    }

    @ColorRes
    public int getPrimaryPriceColor() {
        if (hasRetailProduct()) {
            return R.color.red;
        }
        return R.color.grape;
    }

    @Nullable
    public String getPrimaryPrice() {
        // Example: a usable retail product gives its price. Otherwise a sellable online product
        // gives its active price. An unsellable or missing online product gives null.
        if (hasRetailProduct()) {
            return CurrencyUtils.formatCurrency(getRetailProduct().getPrice());
        } else if (hasOnlineProduct() && getOnlineProduct().isSellableOnline()) {
            return CurrencyUtils.formatCurrency(getOnlineProduct().getActivePrice());
        } else {
            return null;
        }
    }

    @StringRes
    public int getPrimaryPriceLabel() {
        if (hasRetailProduct()) {
            return R.string.price_promo;
        }
        return R.string.price_regular;
    }

    @ColorRes
    public int getPrimaryPriceLabelBackgroundColor() {
        if (hasRetailProduct()) {
            return R.color.red50;
        }
        return R.color.grape50;
    }

    @Nullable
    public abstract Product getOnlineProduct();

    public boolean hasOnlineProduct() {
        return getOnlineProduct() != null;
    }

    @NonNull
    public String getRetailAddress() {
        return hasRetailProduct() ? getRetailProduct().getRetailAddress() : "";
    }

    @NonNull
    public String getRetailName() {
        return hasRetailProduct() ? getRetailProduct().getRetailName() : "";
    }

    public boolean hasRetailInfo() {
        return hasRetailProduct();
    }

    @Nullable
    public abstract RetailProduct getRetailProduct();

    @NonNull
    public String getRetailStock() {
        return hasRetailProduct() ? getRetailProduct().getRetailStock() : "";
    }

    public boolean hasRetailProduct() {
        // Every retail getter goes through this check, so a RetailProduct whose isOk() is false is
        // treated exactly like a missing one.
        return getRetailProduct() != null && getRetailProduct().isOk();
    }

    public int getSecondaryPriceColor() {
        return R.color.grape;
    }

    @Nullable
    public String getSecondaryPrice() {
        // Filled only when the primary slot already holds the retail price, so the online price
        // never appears in both slots at once.
        if (hasRetailProduct() && hasOnlineProduct() && getOnlineProduct().isSellableOnline()) {
            return CurrencyUtils.formatCurrency(getOnlineProduct().getActivePrice());
        } else {
            return null;
        }
    }

    @StringRes
    public int getSecondaryPriceLabel() {
        return R.string.price_regular;
    }

    public int getSecondaryPriceLabelBackgroundColor() {
        return R.color.grape50;
    }

    public String getTitle() {
        // The online name wins over the retail name. With neither product the title is an empty
        // string.
        return hasOnlineProduct() ? getOnlineProduct().getName()
                : hasRetailProduct() ? getRetailProduct().getName() : "";
    }

    public boolean isProductFound() {
        return hasOnlineProduct() || hasRetailProduct();
    }

    public abstract static class Builder {
        public abstract Builder onlineProduct(Product product);

        public abstract Builder retailProduct(RetailProduct retailProduct);

        public abstract ScannerProduct build();
    }


    /**
     * Source-retained marker that lets lint restrict annotated strings to the three action-state
     * constants above.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({NOT_FOUND, FOUND_NOT_SELLABLE, FOUND})
    public @interface ActionState {
    }

}

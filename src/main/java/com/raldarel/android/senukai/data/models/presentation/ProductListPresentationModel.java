/*
 * Bundles a product with its price model and the different_price_in_store feature flag for one
 * product list row, and exposes the name, image, tags and variant the row reads. Both create
 * overloads build the same three values; one resolves Prefs and Features from a Context, the other
 * takes them ready made. Tag getters differ in source: getInfoTags uses valid tags, while the
 * coupon discount lookups scan the raw tag list.
 */
package com.raldarel.android.senukai.data.models.presentation;

import android.content.Context;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.raldarel.android.senukai.data.models.response.products.InfoTag;
import com.raldarel.android.senukai.data.models.response.products.Product;
import com.raldarel.android.senukai.data.models.response.products.Variant;
import com.raldarel.android.senukai.utils.Features;
import com.raldarel.android.senukai.utils.Prefs;

import java.util.List;

@AutoValue
public
abstract class ProductListPresentationModel implements Parcelable {

    public static ProductListPresentationModel create(Context context, @NonNull Product product) {
        return new AutoValue_ProductListPresentationModel(
            product,
            ProductPricePresentationModel.create(Prefs.getInstance(context), product),
            Features.get(context).hasFeature("different_price_in_store")
        );
    }
    public static ProductListPresentationModel create(Prefs prefs, Features features, @NonNull Product product) {
        return new AutoValue_ProductListPresentationModel(
            product,
            ProductPricePresentationModel.create(prefs, product),
            features.hasFeature("different_price_in_store")
        );
    }

    public abstract Product getProduct();

    public abstract ProductPricePresentationModel getPriceModel();

    public abstract boolean isDifferentPriceInStore();

    public String getName() {
        return getProduct().getName();
    }

    public String getImageUrl() {
        // Reads the preview photo without a null check, so the product is expected to have one.
        return getProduct().getPreviewPhoto().getUrl();
    }

    public List<InfoTag> getInfoTags() {
        return getProduct().getValidInfoTags();
    }

    /**
     * Counts only valid tags, unlike the discount lookups below.
     */
    public boolean getHasInfoTags() {
        return !this.getInfoTags().isEmpty();
    }

    /**
     * Returns null when there is no product or tag list, the first tag marked as a coupon discount
     * when one exists, and otherwise InfoTag.empty(), so callers must handle both null and an
     * empty tag.
     */
    public InfoTag getDiscountInfoTag() {
        if (getProduct() == null){
            return null;
        }

        if (getProduct().getInfoTags() == null) {
            return null;
        }

        for (InfoTag infoTag : getProduct().getInfoTags()) {
            if (infoTag.isDiscountWithCoupon()) {
               return infoTag;
            }
        }

        return InfoTag.empty();
    }

    /**
     * Runs the same search as getDiscountInfoTag but answers only whether a coupon discount tag
     * exists, with false for a missing product or tag list.
     */
    public boolean getHasDiscountWithCode() {
        if (getProduct() == null){
            return false;
        }

        if (getProduct().getInfoTags() == null) {
            return false;
        }

        for (InfoTag infoTag : getProduct().getInfoTags()) {
            if (infoTag.isDiscountWithCoupon()) {
                return true;
            }
        }

        return false;
    }

    public Variant getDefaultVariant() {
        return getProduct().getDefaultVariant();
    }

    public boolean isSellable() {
        return getProduct().isSellableOnline();
    }

    public static TypeAdapter<ProductListPresentationModel> typeAdapter(Gson gson) {
        return new AutoValue_ProductListPresentationModel.GsonTypeAdapter(gson);
    }
}

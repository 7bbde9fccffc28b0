/*
 * Wraps one product response with its price model and its variant-to-wishlist links, and exposes
 * the values the product screen shows. Most getters read the Product or its default variant on
 * each call and replace null lists with empty ones. Main-category data always comes from the first
 * entry of the product's categories and that entry's path. Wishlist lookups are keyed by variant
 * id and default to the product's default variant id. Instances are immutable AutoValue values
 * that can be parcelled and read or written through the Gson type adapter.
 */
package com.raldarel.android.senukai.data.models.presentation;

import android.content.Context;
import android.os.Parcelable;
import android.text.Html;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.raldarel.android.senukai.data.models.response.ar.ARProduct;
import com.raldarel.android.senukai.data.models.response.catalog.CatalogTaxon;
import com.raldarel.android.senukai.data.models.response.products.Attribute;
import com.raldarel.android.senukai.data.models.response.products.Category;
import com.raldarel.android.senukai.data.models.response.products.DeliveryOption;
import com.raldarel.android.senukai.data.models.response.products.DiscountCoupon;
import com.raldarel.android.senukai.data.models.response.products.EnergyLabel;
import com.raldarel.android.senukai.data.models.response.products.InfoTag;
import com.raldarel.android.senukai.data.models.response.products.Photo;
import com.raldarel.android.senukai.data.models.response.products.Product;
import com.raldarel.android.senukai.data.models.response.products.StoreSupply;
import com.raldarel.android.senukai.data.models.response.products.Variant;
import com.raldarel.android.senukai.data.models.response.wishlists.VariantWishListLink;
import com.raldarel.android.senukai.data.models.response.wishlists.VariantWishListResponse;
import com.raldarel.android.senukai.data.models.response.wishlists.WishList;
import com.raldarel.android.senukai.utils.CurrencyUtils;
import com.raldarel.android.senukai.utils.Prefs;

import java.util.Collections;
import java.util.List;

@AutoValue
public abstract class ProductPresentationModel implements Parcelable {

    /**
     * Reads the shared Prefs from the context and forwards to the Prefs-based factory. The price
     * model therefore records the login state as it is at this moment.
     */
    public static ProductPresentationModel create(@NonNull Context context,
                                                  @NonNull Product product,
                                                  VariantWishListResponse variantWishListResponse) {
        return create(Prefs.getInstance(context), product, variantWishListResponse);
    }

    /**
     * Placeholder made of Product.empty(), an empty price model and an empty wishlist response, so
     * the getters below have non-null parts to read.
     */
    public static ProductPresentationModel empty() {
        return new AutoValue_ProductPresentationModel(Product.empty(),
                ProductPricePresentationModel.empty(),
                VariantWishListResponse.empty());
    }

    public static TypeAdapter<ProductPresentationModel> typeAdapter(Gson gson) {
        return new $AutoValue_ProductPresentationModel.GsonTypeAdapter(gson);
    }

    /**
     * Returns the first category only when hasMainCategory() passes. That check also requires the
     * entry to be non-null and its path to be non-empty, so a first category with an empty path
     * gives null here.
     */
    @Nullable
    private Category getMainCategory() {
        if (hasMainCategory()) {
            return getProduct().getCategories().get(0);
        }
        return null;
    }

    public abstract Product getProduct();

    public abstract ProductPricePresentationModel getPriceModel();

    public abstract VariantWishListResponse getVariantWishList();

    /**
     * The price model is built from the same Product instance, so both models describe one
     * product. The wishlist response may be null, and getCurrentWishListIds and getWishLists check
     * for that.
     */
    public static ProductPresentationModel create(Prefs prefs, @NonNull Product product, VariantWishListResponse variantWishLists) {
        return new AutoValue_ProductPresentationModel(product, ProductPricePresentationModel.create(prefs, product), variantWishLists);
    }

    public ARProduct getARProduct() {
        return getProduct().getARProduct();
    }

    public double getActivePrice() {
        // Falls back to 0 when the product has no default variant.
        return getDefaultVariant() != null ? getDefaultVariant().getActivePrice() : 0;
    }

    public List<Attribute> getAttributes() {
        return getProduct().getAttributes() != null ? getProduct().getAttributes() : Collections.emptyList();
    }

    /**
     * Returns the wishlist ids linked to the given variant. An empty list comes back when the
     * response is null, no link exists for that id, or the link has no ids, so callers can iterate
     * without null checks.
     */
    @NonNull
    public List<Long> getCurrentWishListIds(long variantId) {
        if (getVariantWishList() != null) {
            VariantWishListLink link = getVariantWishList().getWishListLink(variantId);
            if (link != null && link.getWishListIds() != null) {
                return link.getWishListIds();
            }
        }
        return Collections.emptyList();
    }

    @NonNull
    public List<Long> getCurrentWishListIds() {
        return getCurrentWishListIds(getProduct().getDefaultVariantId());
    }

    public Variant getDefaultVariant() {
        return getProduct().getDefaultVariant();
    }

    public long getDefaultVariantId() {
        return getProduct().getDefaultVariantId();
    }

    public List<DeliveryOption> getDeliveryOptions() {
        return getProduct().getDeliveryOptions() != null ? getProduct().getDeliveryOptions() : Collections.emptyList();
    }

    public String getDescription() {
        return getProduct().getDescription();
    }

    @Nullable
    public DiscountCoupon getDiscountCoupon() {
        return getProduct().getDiscountCoupon();
    }

    @Nullable
    public String getDiscountCouponInfoUrl() {
        return getDiscountCoupon() != null ? getDiscountCoupon().getInfoUrl() : null;
    }

    /**
     * Returns the first info tag flagged as a coupon discount. A null product or a null tag list
     * gives null, but a list with no match gives InfoTag.empty(), so there are two different
     * "absent" results.
     */
    @Nullable
    public InfoTag getDiscountInfoTag() {
        if (getProduct() == null) return null;
        if (getProduct().getInfoTags() == null) return null;
        for (InfoTag infoTag : getProduct().getInfoTags()) {
            if (infoTag.isDiscountWithCoupon()) {
                return infoTag;
            }
        }
        return InfoTag.empty();
    }

    public EnergyLabel getEnergyLabel() {
        return getProduct().getEnergyLabel();
    }

    public String getEnergyLabelDataSheetUrl() {
        return getEnergyLabel() != null ? getEnergyLabel().getDataSheetUrl() : null;
    }

    public String getFormattedActivePrice() {
        return CurrencyUtils.formatCurrency(getActivePrice());
    }

    /**
     * Html.fromHtml drops the markup and toString keeps only the text, so "<b>Drill</b>" becomes
     * "Drill". An empty or null description gives null rather than an empty string.
     */
    @Nullable
    public String getFormattedDescription() {
        return TextUtils.isEmpty(getProduct().getDescription()) ? null :
                Html.fromHtml(getProduct().getDescription()).toString();
    }

    public String getFormattedDiscountPrice() {
        return CurrencyUtils.formatCurrency(getProduct().getDiscountPrice());
    }

    /**
     * True whenever the list is non-null, even if it is empty. This differs from getAttributes,
     * which only swaps a null list for an empty one.
     */
    public boolean getHasAttributes() {
        return getProduct().getAttributes() != null;
    }

    public boolean getHasDiscount() {
        return getProduct() != null && getProduct().hasDiscount();
    }

    public long getId() {
        return getProduct().getId();
    }

    public List<InfoTag> getInfoTags() {
        return getProduct().getValidInfoTags();
    }

    /**
     * Takes the first taxon of the main-category path, or CatalogTaxon.empty() when the path is
     * empty because there is no usable main category.
     */
    public CatalogTaxon getMainCategoryCatalog() {
        List<CatalogTaxon> mainCategoryPath = getMainCategoryPath();
        return mainCategoryPath.size() > 0 ? mainCategoryPath.get(0) : CatalogTaxon.empty();
    }

    /**
     * Same first-taxon lookup as getMainCategoryCatalog, but returns null instead of an empty
     * taxon when nothing is found.
     */
    @Nullable
    public String getMainCategoryName() {
        List<CatalogTaxon> mainCategoryPath = getMainCategoryPath();
        if (mainCategoryPath.size() > 0) {
            CatalogTaxon catalogTaxon = mainCategoryPath.get(0);
            if (catalogTaxon != null) {
                return catalogTaxon.getTitle();
            }
        }
        return null;
    }

    @NonNull
    public List<CatalogTaxon> getMainCategoryPath() {
        Category category = getMainCategory();
        return (category != null && category.getPath() != null) ? category.getPath() : Collections.emptyList();
    }

    /**
     * A fixed upper bound. No per-product limit is read here.
     */
    public double getMaxQuantity() {
        return Integer.MAX_VALUE;
    }

    /**
     * Uses the product-level inventory minimum, and falls back to 1 when there is no inventory.
     */
    public double getMinQuantity() {
        return getProduct().getInventory() != null ? getProduct().getInventory().getMinQuantity() : 1;
    }

    public String getName() {
        return getProduct().getName();
    }

    /**
     * Photos come from the default variant, not from the product. The result is null when there is
     * no default variant, which hasPhotos treats as having no photos.
     */
    @Nullable
    public List<Photo> getPhotos() {
        return getDefaultVariant() != null ? getDefaultVariant().getPhotos() : null;
    }

    public String getProductCode() {
        return getProduct().getGTIN();
    }

    public String getShareUrl() {
        return getProduct().getShareUrl();
    }

    public List<StoreSupply> getSupply() {
        return getProduct().getStoreSupply() != null ? getProduct().getStoreSupply() : Collections.emptyList();
    }

    /**
     * Uses the inventory weight of the default variant. Returns 0 when the variant or its
     * inventory is missing.
     */
    public double getTotalWeight() {
        if (getProduct().getDefaultVariant() != null && getProduct().getDefaultVariant().getInventory() != null) {
            return getProduct().getDefaultVariant().getInventory().getWeight();
        }
        return 0;
    }

    @NonNull
    public List<WishList> getWishLists() {
        return getVariantWishList() != null ? getVariantWishList().getWishLists() : Collections.emptyList();
    }

    /**
     * Both the product id and the default variant id must be positive. A zero or negative value in
     * either one counts as no data.
     */
    public boolean hasData() {
        return getId() > 0 && getDefaultVariantId() > 0;
    }

    public boolean hasDeliveryOptions() {
        return !(getProduct().getDeliveryOptions() == null ||
                getProduct().getDeliveryOptions().isEmpty());
    }

    public boolean hasDescription() {
        return !TextUtils.isEmpty(getProduct().getDescription());
    }

    /**
     * Runs the same scan as getDiscountInfoTag but returns a boolean: false for a null product, a
     * null tag list or no coupon tag.
     */
    public boolean hasDiscountWithCode() {
        if (getProduct() == null) return false;
        if (getProduct().getInfoTags() == null) return false;
        for (InfoTag infoTag : getProduct().getInfoTags()) {
            if (infoTag.isDiscountWithCoupon()) {
                return true;
            }
        }
        return false;
    }

    public boolean hasEnergyDataSheet() {
        return getProduct().getEnergyLabel() != null && getProduct().getEnergyLabel().getDataSheetUrl() != null;
    }

    public boolean hasEnergyLabel() {
        return getProduct().getEnergyLabel() != null;
    }

    public boolean hasInfoTags() {
        return !getProduct().getValidInfoTags().isEmpty();
    }

    /**
     * The checks run in order, and short-circuiting keeps get(0) from running on a null or empty
     * list. getMainCategory relies on this method passing before it indexes.
     */
    public boolean hasMainCategory() {
        return getProduct().getCategories() != null &&
                getProduct().getCategories().size() > 0 &&
                getProduct().getCategories().get(0) != null &&
                getProduct().getCategories().get(0).getPath() != null &&
                getProduct().getCategories().get(0).getPath().size() > 0;
    }

    public boolean hasPhotos() {
        return getPhotos() != null && getPhotos().size() > 0;
    }

    public boolean hasSupply() {
        return !(getProduct().getStoreSupply() == null ||
                getProduct().getStoreSupply().isEmpty());
    }

    /**
     * Membership is decided only for the default variant's id, through the response's own link
     * lookup.
     */
    public boolean isInWishList() {
        return getVariantWishList().hasLinks(getDefaultVariantId());
    }
}

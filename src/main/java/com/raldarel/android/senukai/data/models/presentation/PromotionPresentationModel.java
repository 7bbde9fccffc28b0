/*
 * Combines a promotion response with the page of products listed under it: a header,
 * sub-promotions, products, paging and an optional catalog category. The type flag tells whether
 * the screen should open the category instead. update() appends further product pages in place, in
 * the same way as the plain products model.
 */
package com.raldarel.android.senukai.data.models.presentation;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.raldarel.android.senukai.data.models.other.PromotionHeader;
import com.raldarel.android.senukai.data.models.response.advert.Promotion;
import com.raldarel.android.senukai.data.models.response.catalog.CatalogTaxon;
import com.raldarel.android.senukai.data.models.response.products.Product;
import com.raldarel.android.senukai.data.models.response.products.ProductList;

import java.util.ArrayList;
import java.util.List;

@AutoValue
public abstract class PromotionPresentationModel implements Parcelable {

    /**
     * The two values stored in type. Only TYPE_CATEGORY triggers shouldRedirectToCategory.
     */
    public static final int TYPE_PROMOTION = 1;
    public static final int TYPE_CATEGORY = 2;

    /**
     * The paging numbers come straight from the ProductList, and the header is derived from the
     * promotion itself.
     */
    public static PromotionPresentationModel from(@NonNull Promotion promotion,
                                                  @NonNull ProductList productList,
                                                  int type) {
        return builder()
                .header(PromotionHeader.from(promotion))
                .promotions(promotion.getPromotions())
                .products(productList.getProducts())
                .page(productList.getCurrentPage())
                .nextPage(productList.getNextPage())
                .category(promotion.getCategory())
                .type(type)
                .build();
    }

    /**
     * Shortcut that marks the result as a plain promotion.
     */
    public static PromotionPresentationModel from(@NonNull Promotion promotion, @NonNull ProductList productList) {
        return from(promotion, productList, TYPE_PROMOTION);
    }

    public static PromotionPresentationModel empty() {
        return builder().build();
    }

    /**
     * The category is left unset because it is nullable. Every other property gets a default, so
     * empty() builds a complete value.
     */
    public static Builder builder() {
        return new $$AutoValue_PromotionPresentationModel.Builder()
                .type(TYPE_PROMOTION)
                .page(1)
                .nextPage(1)
                .products(new ArrayList<>())
                .promotions(new ArrayList<>())
                .header(PromotionHeader.empty());
    }

    public static TypeAdapter<PromotionPresentationModel> typeAdapter(Gson gson) {
        return new $AutoValue_PromotionPresentationModel.GsonTypeAdapter(gson);
    }

    public boolean shouldRedirectToCategory() {
        return getType() == TYPE_CATEGORY;
    }

    /**
     * Gives 0 when there is no category.
     */
    @NonNull
    public long getCategoryId() {
        return getCategory() != null ? getCategory().getId() : 0;
    }

    @Nullable
    public String getTitle() {
        return getCategory() != null ? getCategory().getTitle() : null;
    }

    /**
     * False when there is no category.
     */
    @NonNull
    public boolean isLeaf() {
        return getCategory() != null && getCategory().isLeaf();
    }

    @Nullable
    public abstract CatalogTaxon getCategory();

    public abstract List<Product> getProducts();

    public abstract List<Promotion> getPromotions();

    public abstract PromotionHeader getHeader();

    public abstract int getPage();

    public abstract int getNextPage();

    public abstract int getType();

    private void addProducts(@NonNull List<Product> products) {
        getProducts().addAll(products);
    }

    public abstract Builder toBuilder();

    /**
     * Appends to the list shared with this instance, then copies it with the new page numbers. The
     * header, category and type stay unchanged.
     */
    public PromotionPresentationModel update(@NonNull List<Product> products, int page, int nextPage) {
        addProducts(products);
        return toBuilder().page(page).nextPage(nextPage).build();
    }

    /**
     * True when there is any promotion or product, when the header says it should be displayed, or
     * when the type asks for a category redirect.
     */
    public boolean hasData() {
        return !(getPromotions().isEmpty() && getProducts().isEmpty()) ||
                getHeader().shouldDisplay() ||
                shouldRedirectToCategory();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder promotions(List<Promotion> promotions);

        public abstract Builder products(List<Product> products);

        public abstract Builder page(int page);

        public abstract Builder nextPage(int nextPage);

        public abstract Builder header(PromotionHeader header);

        public abstract Builder category(CatalogTaxon catalogTaxon);

        public abstract Builder type(int type);

        public abstract PromotionPresentationModel build();
    }

}

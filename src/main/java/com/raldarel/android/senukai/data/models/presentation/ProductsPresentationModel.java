/*
 * Holds the paging state of a product list: the accumulated products, the current and next page
 * numbers, and the server's total count. from() maps one ProductList response. update() appends a
 * later page and moves the page numbers forward.
 */
package com.raldarel.android.senukai.data.models.presentation;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.raldarel.android.senukai.data.models.response.products.Product;
import com.raldarel.android.senukai.data.models.response.products.ProductList;

import java.util.ArrayList;
import java.util.List;

@AutoValue
public abstract class ProductsPresentationModel implements Parcelable {

    public static ProductsPresentationModel empty() {
        return builder().build();
    }

    /**
     * Reads the paging numbers from the response's pagination object, which must be non-null.
     * update() later appends into the products list stored here, so that list must accept
     * additions.
     */
    public static ProductsPresentationModel from(ProductList productList) {
        return builder()
                .products(productList.getProducts())
                .page(productList.getPagination().getCurrentPage())
                .nextPage(productList.getPagination().getNextPage())
                .itemCount(productList.getPagination().getTotalCount())
                .build();
    }

    /**
     * The defaults of page 1, next page 1 and item count 0 let empty() and partial builders
     * produce a complete value.
     */
    public static Builder builder() {
        // mutable list so that update() can append to it
        return new $$AutoValue_ProductsPresentationModel.Builder()
                .products(new ArrayList<>())
                .page(1)
                .nextPage(1)
                .itemCount(0);
    }

    public static TypeAdapter<ProductsPresentationModel> typeAdapter(Gson gson) {
        return new $AutoValue_ProductsPresentationModel.GsonTypeAdapter(gson);
    }

    public abstract List<Product> getProducts();

    public abstract int getPage();

    public abstract int getNextPage();

    public abstract int getItemCount();

    /**
     * Changes the stored list in place, even though the model itself is an immutable value.
     */
    private void addProducts(List<Product> products) {
        getProducts().addAll(products);
    }

    public abstract Builder toBuilder();

    /**
     * Appends to the existing list before building the copy, so the old and new models share that
     * list. The item count is carried over unchanged. Example: 20 products on page 1, then update
     * with 20 more, page 2 and next page 3, gives 40 products.
     */
    public ProductsPresentationModel update(List<Product> products, int page, int nextPage) {
        addProducts(products);
        return toBuilder().page(page).nextPage(nextPage).build();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder products(List<Product> products);

        public abstract Builder page(int page);

        public abstract Builder nextPage(int nextPage);

        public abstract Builder itemCount(int itemCount);

        public abstract ProductsPresentationModel build();
    }

}

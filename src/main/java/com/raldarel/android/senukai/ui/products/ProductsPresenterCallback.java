/*
 * Connects a ProductsPresenter to Rx streams. call hands each emitted ProductList to
 * onMoreProductsLoaded, and apply builds a products observable from the presenter's operation with
 * the given Filters applied.
 */
package com.raldarel.android.senukai.ui.products;

import com.raldarel.android.senukai.data.models.response.filters.Filters;
import com.raldarel.android.senukai.data.models.response.products.ProductList;

import rx.functions.Action1;

public final class ProductsPresenterCallback implements Action1 {
    public final ProductsPresenter presenter;

    public ProductsPresenterCallback(ProductsPresenter productsPresenter, int kind) {
        this.presenter = productsPresenter;
    }

    public Object apply(Object filters) {
        // Reads presenter.operation at call time, so the filters apply to whatever operation the
        // presenter holds at that moment.
        return this.presenter.getProductsObservable(this.presenter.operation.withFilters((Filters) filters));
    }

    @Override
    public void call(Object productList) {
        this.presenter.onMoreProductsLoaded((ProductList) productList);
    }
}

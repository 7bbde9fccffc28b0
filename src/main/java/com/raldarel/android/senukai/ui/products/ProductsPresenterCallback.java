package com.raldarel.android.senukai.ui.products;

import com.raldarel.android.senukai.data.models.response.filters.Filters;
import com.raldarel.android.senukai.data.models.response.products.ProductList;

import functions.Consumer;
import functions.RxConsumer;

/**
 * Implements both interfaces so one instance can map filters to a product request and also receive
 * a product list for loadMoreProducts.
 */
public final class ProductsPresenterCallback implements Consumer, RxConsumer {
    public final ProductsPresenter presenter;

    public ProductsPresenterCallback(ProductsPresenter productsPresenter, int i) {
        this.presenter = productsPresenter;
    }

    @Override
    public Object apply(Object obj) {
        return ProductsPresenter.loadProducts(this.presenter, (Filters) obj);
    }

    @Override
    public void call(Object obj) {
        ProductsPresenter.loadMoreProducts(this.presenter, (ProductList) obj);
    }
}

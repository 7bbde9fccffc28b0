/*
 * Lets an RxJava Action1 deliver a fetched ProductList to a ProductsPresenter together with the
 * Operation captured at construction. The caller-supplied classId picks the handler: 0 passes the
 * list to onProductsFetched, and any other value passes it to trackLoadMoreSearch. The emitted
 * object must be a ProductList, or the cast in call throws ClassCastException.
 */
package com.raldarel.android.senukai.ui.products;

import com.raldarel.android.senukai.data.models.response.filters.Operation;
import com.raldarel.android.senukai.data.models.response.products.ProductList;

import rx.functions.Action1;

public final class ProductListCallback implements Action1 {
    // Selects which presenter handler receives the product list
    public final int classId;
    public final ProductsPresenter presenter;
    public final Operation operation;

    public ProductListCallback(ProductsPresenter productsPresenter, Operation operation, int classId) {
        this.classId = classId;
        this.presenter = productsPresenter;
        this.operation = operation;
    }

    @Override
    public final void call(Object productList) {
        switch (this.classId) {
            case 0:
                this.presenter.onProductsFetched(this.operation, (ProductList) productList);
                return;
            default:
                this.presenter.trackLoadMoreSearch(this.operation, (ProductList) productList);
                return;
        }
    }
}

/*
 * Serves as a one-argument Rx callback for ProductPresenter. Kinds 0, 1, 2 and the default treat
 * the value as a Throwable for one of four error handlers. Kind 3 treats it as the list of viewed
 * recommendations.
 */
package com.raldarel.android.senukai.ui.products;

import java.util.List;

// Passes a result or error to the ProductPresenter handler selected by kind.
public final class ProductPresenterCallback implements rx.functions.Action1 {

    public final ProductPresenter presenter;
    public final int kind;

    public ProductPresenterCallback(ProductPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void call(Object value) {
        // The value is cast without a check. A callback built for an error kind that receives a
        // non-Throwable throws ClassCastException, and so does kind 3 given a non-List.
        switch (kind) {
            case 0: {
                this.presenter.onWishListError((Throwable) value);
                break;
            }
            case 1: {
                this.presenter.onWishListCreationError((Throwable) value);
                break;
            }
            case 2: {
                this.presenter.onLoadingError((Throwable) value);
                break;
            }
            case 3: {
                this.presenter.onViewedRecommendationsLoaded((List) value);
                break;
            }
            // Any kind above 3 is routed to the add-to-cart error handler.
            default:
                this.presenter.onAddToCartError((Throwable) value);
                break;
        }
    }
}

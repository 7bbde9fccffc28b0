/*
 * Serves ProductPresenter in two Rx roles. As a Func2 it zips a Product with its
 * VariantWishListResponse into a presentation model. As an Action1 it passes a single result to
 * the handler that kind picks: wish list updated, wish list created, data loaded, or bought
 * recommendations. The same instance can therefore first combine the two streams and then receive
 * the combined model.
 */
package com.raldarel.android.senukai.ui.products;

import com.raldarel.android.senukai.data.models.presentation.ProductPresentationModel;
import com.raldarel.android.senukai.data.models.response.products.Product;
import com.raldarel.android.senukai.data.models.response.wishlists.VariantWishListResponse;
import com.raldarel.android.senukai.data.models.response.wishlists.WishList;

import java.util.List;


// Passes results to the ProductPresenter handler selected by kind, and combines a product with its wish list state.
public final class ProductPresenterWishListCallback implements rx.functions.Action1, rx.functions.Func2 {

    public final ProductPresenter presenter;
    /**
     * Kind is read only by the one-argument call. The two-argument combine ignores it.
     */
    public final int kind;

    public ProductPresenterWishListCallback(ProductPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public Object call(Object product, Object wishListResponse) {
        return this.presenter.getPresentationModel((Product) product, (VariantWishListResponse) wishListResponse);
    }

    @Override
    public void call(Object result) {
        switch (kind) {
            case 0: {
                this.presenter.onWishListUpdated((VariantWishListResponse) result);
                break;
            }
            case 1: {
                this.presenter.onWishListCreated((WishList) result);
                break;
            }
            case 3: {
                this.presenter.onDataLoaded((ProductPresentationModel) result);
                break;
            }
            // Every kind other than 0, 1 and 3 lands here and expects a List.
            default:
                this.presenter.onBoughtRecommendationsLoaded((List) result);
                break;
        }
    }
}

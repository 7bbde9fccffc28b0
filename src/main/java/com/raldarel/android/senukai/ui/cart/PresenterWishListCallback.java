/*
 * Success callback that hands two stored ids to the presenter along with the result. Id 0 sends a
 * VariantWishListResponse to onWishListResponse, 1 sends a created WishList to onWishListCreated,
 * and any other value sends a CartPresentationModel to onItemRemoved. The two longs are passed on
 * unchanged in constructor order, as productId then variantId.
 */
package com.raldarel.android.senukai.ui.cart;

import com.raldarel.android.senukai.data.models.presentation.CartPresentationModel;
import com.raldarel.android.senukai.data.models.response.wishlists.VariantWishListResponse;
import com.raldarel.android.senukai.data.models.response.wishlists.WishList;

import rx.functions.Action1;

public final class PresenterWishListCallback implements Action1 {
  public final long productId;
  public final long variantId;
  public final int id;
  public final CartFragmentPresenter presenter;

  public PresenterWishListCallback(CartFragmentPresenter presenter, long productId, long variantId, int id) {
    this.id = id;
    this.presenter = presenter;
    this.productId = productId;
    this.variantId = variantId;
  }

  @Override
  public void call(Object result) {
    switch (id) {
      case 0:
        presenter.onWishListResponse(productId, variantId, (VariantWishListResponse) result);
        break;
      case 1:
        presenter.onWishListCreated(productId, variantId, (WishList) result);
        break;
      default:
        presenter.onItemRemoved(productId, variantId, (CartPresentationModel) result);
        break;
    }
  }
}

/*
 * RxJava success callback that sends a result to one of three presenter methods by id: 0 to
 * onUpdateWishListsSuccess, 1 to onCartLoaded, and anything else to onQuantityChanged. Each branch
 * casts to the type its method expects, so an id paired with a stream of another type fails with
 * ClassCastException.
 */
package com.raldarel.android.senukai.ui.cart;

import com.raldarel.android.senukai.data.models.presentation.CartPresentationModel;
import com.raldarel.android.senukai.data.models.response.cart.Cart;
import com.raldarel.android.senukai.data.models.response.wishlists.VariantWishListResponse;

import rx.functions.Action1;

public final class PresenterResultCallback implements Action1 {
  public final int id;
  public final CartFragmentPresenter presenter;

  public PresenterResultCallback(CartFragmentPresenter presenter, int id) {
    this.id = id;
    this.presenter = presenter;
  }

  @Override
  public void call(Object result) {
    switch (id) {
      case 0:
        presenter.onUpdateWishListsSuccess((VariantWishListResponse) result);
        break;
      case 1:
        presenter.onCartLoaded((Cart) result);
        break;
      default:
        presenter.onQuantityChanged((CartPresentationModel) result);
        break;
    }
  }
}

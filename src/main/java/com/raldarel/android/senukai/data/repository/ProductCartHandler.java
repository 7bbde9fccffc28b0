/*
 * One object serving two unrelated roles, chosen by its constructor. Built with a list and promo
 * id, call_2 requests promotions from a MobileAPI. Built with a presenter and cart item id, call
 * forwards a Cart to the presenter.
 */
package com.raldarel.android.senukai.data.repository;

import com.raldarel.android.senukai.data.models.response.cart.Cart;
import com.raldarel.android.senukai.services.MobileAPI;
import com.raldarel.android.senukai.ui.products.ProductPresenter;

import java.util.List;

import rx.functions.Action1;
import lg.g_2;

public final class ProductCartHandler implements g_2, Action1 {

  /**
   * Holds either the presenter or the list. Only the method matching the constructor used can
   * succeed; the other one fails its cast.
   */
  public final Object source;
  /**
   * Holds the cart item id or the promo id, depending on the constructor.
   */
  public final int kind;

  public ProductCartHandler(ProductPresenter productPresenter, int
      cartItemId) {
    this.source = productPresenter;
    this.kind = cartItemId;
  }

  public ProductCartHandler(List list, int promoId) {
    this.kind = promoId;
    this.source = list;
  }

  @Override
  public Object call_2(Object api) {
    return PromotionRepository.requestPromotions((List) source, kind, (MobileAPI) api);
  }

  @Override
  public void call(Object obj) {
    ProductPresenter.onCartItemAdded((ProductPresenter) source, kind, (Cart) obj);
  }
}

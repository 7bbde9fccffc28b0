/*
 * Lets the presenter drive the cart screen beyond the base load view: the wish-list picker, totals
 * and banners, row removal, navigation to login or checkout, progress, and reading the current
 * cart model.
 */
package com.raldarel.android.senukai.ui.cart;

import com.raldarel.android.senukai.base.view.lci.BaseMvpLciView;
import com.raldarel.android.senukai.data.models.presentation.CartPresentationModel;
import com.raldarel.android.senukai.data.models.response.wishlists.WishList;

import java.util.List;

public interface CartFragmentView extends BaseMvpLciView<CartPresentationModel> {

  void showAddWishListDialog(long variantId, long productId, List<WishList> wishLists,
      List<Long> addedListIds);

  void updatePeripherals(CartPresentationModel cart);

  void removeItem(long cartId);

  void openLogin();

  void openCheckout();

  CartPresentationModel getData();

  void showProgress(boolean show);
}

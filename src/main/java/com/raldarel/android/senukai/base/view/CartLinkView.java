package com.raldarel.android.senukai.base.view;

/**
 * Contract for a view that shows a cart count and can open the cart.
 */
public interface CartLinkView {

  void setCartCount(int count);

  void openCart();
}

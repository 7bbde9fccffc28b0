/*
 * Immutable pair of a cart item and a flag telling whether its price differs in store, with
 * value-based equals, hashCode and toString.
 */
package com.raldarel.android.senukai.data.models.presentation;

import com.raldarel.android.senukai.data.models.response.cart.CartItem;

abstract class $$AutoValue_CartPricePresentationModel extends CartPricePresentationModel {

  private final boolean differentPriceInStore;

  private final CartItem cartItem;

  public $$AutoValue_CartPricePresentationModel(
      boolean differentPriceInStore,
      CartItem cartItem) {
    this.differentPriceInStore = differentPriceInStore;
    // Stored without a null check; equals and hashCode below treat a null item as equal only to
    // another null item.
    this.cartItem = cartItem;
  }

  @Override
  public boolean isDifferentPriceInStore() {
    return differentPriceInStore;
  }

  @Override
  public CartItem getCartItem() {
    return cartItem;
  }

  @Override
  public String toString() {
    return "CartPricePresentationModel{"
        + "differentPriceInStore=" + differentPriceInStore + ", "
        + "cartItem=" + cartItem
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CartPricePresentationModel) {
      CartPricePresentationModel that = (CartPricePresentationModel) o;
      return this.differentPriceInStore == that.isDifferentPriceInStore()
          && (this.cartItem == null ? that.getCartItem() == null : this.cartItem.equals(that.getCartItem()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Booleans hash as 1231 for true and 1237 for false, the same values Boolean.hashCode uses, so
    // flipping the flag changes the result.
    h$ ^= differentPriceInStore ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (cartItem == null) ? 0 : cartItem.hashCode();
    return h$;
  }

}

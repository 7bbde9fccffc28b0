/*
 * One click listener class serves three kinds of click on a cart row: the id given at construction
 * selects the holder's wish-list handler for 0, its remove handler for 1, or the row click handler
 * for any other value, each getting the bound item and the clicked view.
 */
package com.raldarel.android.senukai.ui.cart;

import android.view.View;

import com.raldarel.android.senukai.data.models.response.cart.CartItem;

public final class CartItemClickListener implements View.OnClickListener {
  public final int id;
  public final CartAdapter.ViewHolder holder;
  public final CartItem item;

  public CartItemClickListener(CartAdapter.ViewHolder holder, CartItem item, int id) {
    this.id = id;
    this.holder = holder;
    this.item = item;
  }

  @Override
  public void onClick(View view) {
    switch (id) {
      case 0:
        holder.handleWishListClick(item, view);
        break;
      case 1:
        holder.handleRemoveClick(item, view);
        break;
      default:
        holder.handleItemClick(item, view);
        break;
    }
  }
}

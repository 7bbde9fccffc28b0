/*
 * Click listener for a list item row's action buttons: type 0 calls OrderViewHolder.onRemoveClick,
 * and any other type calls onAddToCartClick, both given the stored holder and the clicked view.
 */
package com.raldarel.android.senukai.ui.lists;

import android.view.View;

public final /* synthetic */ class OrderActionClickListener implements View.OnClickListener {
    public final /* synthetic */ int type;
    public final /* synthetic */ ListItemsAdapter.OrderViewHolder target;

    public OrderActionClickListener(ListItemsAdapter.OrderViewHolder orderViewHolder, int type) {
        this.type = type;
        this.target = orderViewHolder;
    }

    @Override
    public final void onClick(View view) {
        if (this.type != 0) {
            ListItemsAdapter.OrderViewHolder.onAddToCartClick(this.target, view);
        } else {
            ListItemsAdapter.OrderViewHolder.onRemoveClick(this.target, view);
        }
    }
}

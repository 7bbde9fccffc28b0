/*
 * Click listener for a list item row: type 0 calls OrderViewHolder.onItemClick, and any other type
 * calls onPhotoClick, each a static handler that receives the stored holder and the clicked view.
 */
package com.raldarel.android.senukai.ui.lists;

import android.view.View;

public final /* synthetic */ class OrderClickListener implements View.OnClickListener {
    public final /* synthetic */ int type;
    public final /* synthetic */ ListItemsAdapter.OrderViewHolder target;

    public OrderClickListener(ListItemsAdapter.OrderViewHolder orderViewHolder, int type) {
        this.type = type;
        this.target = orderViewHolder;
    }

    @Override
    public final void onClick(View view) {
        if (this.type != 0) {
            ListItemsAdapter.OrderViewHolder.onPhotoClick(this.target, view);
        } else {
            ListItemsAdapter.OrderViewHolder.onItemClick(this.target, view);
        }
    }
}

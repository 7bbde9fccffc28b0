/*
 * Routes a click to one of two static handlers on AddToCartBar, chosen by the action id fixed at
 * construction.
 */
package com.raldarel.android.senukai.utils.widgets;

import android.view.View;

public final class AddToCartBarClickListener implements View.OnClickListener {

    public final int actionId;
    public final AddToCartBar bar;

    public AddToCartBarClickListener(AddToCartBar addToCartBar, int actionId) {
        this.actionId = actionId;
        this.bar = addToCartBar;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                AddToCartBar.handleAddToCartClick(bar, view);
                return;
            // Every id other than 0, not only 1, goes to the plus handler.
            default:
                AddToCartBar.handlePlusClick(bar, view);
                return;
        }
    }
}

/*
 * Rx success callback that carries an item id captured when the request was built, so the
 * presenter learns which item a Retrofit Response belongs to. Type 0 reports a move to cart, 1
 * reports a deletion, and any other value reports a move of all items to cart.
 */
package com.raldarel.android.senukai.ui.lists;

import retrofit2.Response;

public final /* synthetic */ class ListItemsResponseAction implements rx.functions.Action1 {
    public final /* synthetic */ int type;
    public final /* synthetic */ ListItemsPresenter target;
    public final /* synthetic */ long itemId;

    public ListItemsResponseAction(ListItemsPresenter listItemsPresenter, long itemId, int type) {
        this.type = type;
        this.target = listItemsPresenter;
        this.itemId = itemId;
    }

    @Override
    public final void call(Object response) {
        switch (this.type) {
            case 0:
                this.target.onMoveToCartSuccess(this.itemId, (Response) response);
                return;
            case 1:
                this.target.onItemDeleted(this.itemId, (Response) response);
                return;
            default:
                this.target.onMoveAllToCartSuccess(this.itemId, (Response) response);
                return;
        }
    }
}

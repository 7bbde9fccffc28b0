/*
 * Rx success callback for the list items container presenter: a type of 0 treats the emitted value
 * as a loaded WishList, and any other type treats it as a Retrofit Response, each forwarded to the
 * matching static presenter handler.
 */
package com.raldarel.android.senukai.ui.lists;

import com.raldarel.android.senukai.data.models.response.wishlists.WishList;

import retrofit2.Response;

public final /* synthetic */ class ListItemsContainerAction implements rx.functions.Action1 {
    public final /* synthetic */ int type;
    public final /* synthetic */ ListItemsContainerPresenter target;

    public ListItemsContainerAction(ListItemsContainerPresenter listItemsContainerPresenter, int type) {
        this.type = type;
        this.target = listItemsContainerPresenter;
    }

    @Override
    public final void call(Object result) {
        if (this.type != 0) {
            ListItemsContainerPresenter.onResponseReceived(this.target, (Response) result);
        } else {
            ListItemsContainerPresenter.onWishListLoaded(this.target, (WishList) result);
        }
    }
}

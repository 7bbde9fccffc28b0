/*
 * Rx error callback paired with ListItemsContainerAction: type 0 reports the throwable as a wish
 * list load error, and any other type reports it as a response error, both on the same stored
 * presenter.
 */
package com.raldarel.android.senukai.ui.lists;

public final /* synthetic */ class ListItemsContainerErrorAction implements rx.functions.Action1 {
    public final /* synthetic */ int type;
    public final /* synthetic */ ListItemsContainerPresenter target;

    public ListItemsContainerErrorAction(ListItemsContainerPresenter listItemsContainerPresenter, int type) {
        this.type = type;
        this.target = listItemsContainerPresenter;
    }

    @Override
    public final void call(Object error) {
        if (this.type != 0) {
            ListItemsContainerPresenter.onResponseError(this.target, (Throwable) error);
        } else {
            ListItemsContainerPresenter.onWishListLoadError(this.target, (Throwable) error);
        }
    }
}

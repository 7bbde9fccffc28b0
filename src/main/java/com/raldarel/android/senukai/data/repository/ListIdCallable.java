/*
 * Defers loading one wish list: type 0 fetches it from the server and any other code reads it
 * locally, both through static ListRepository helpers given the captured listId.
 */
package com.raldarel.android.senukai.data.repository;

import rx.functions.Func0;

public final class ListIdCallable implements Func0 {
    public final int type;
    public final long listId;
    public final ListRepository repository;

    public ListIdCallable(ListRepository listRepository, long j, int i) {
        this.type = i;
        this.repository = listRepository;
        this.listId = j;
    }

    @Override
    public final Object call() {
        switch (this.type) {
            case 0:
                return ListRepository.fetchWishListRemote(this.repository, this.listId);
            default:
                return ListRepository.localWishList(this.repository, this.listId);
        }
    }
}

/*
 * Lazily supplies wish lists from ListRepository: type 0 fetches them remotely and any other code
 * reads the local copy when call() runs.
 */
package com.raldarel.android.senukai.data.repository;

import rx.functions.Func0;

public final class ListCallable implements Func0 {
    public final int type;
    public final ListRepository repository;

    public ListCallable(ListRepository listRepository, int i) {
        this.type = i;
        this.repository = listRepository;
    }

    @Override
    public final Object call() {
        switch (this.type) {
            case 0:
                return ListRepository.fetchWishListsRemote(this.repository);
            default:
                return ListRepository.localWishLists(this.repository);
        }
    }
}

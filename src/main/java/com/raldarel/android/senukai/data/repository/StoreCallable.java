/*
 * Defers fetching one store by storeId: type 0 reads it through storeFromDatabase and any other
 * code runs remoteStoreFlow, both on the repository captured at construction.
 */
package com.raldarel.android.senukai.data.repository;

import rx.functions.Func0;

public final class StoreCallable implements Func0 {
    public final int type;
    public final StoreRepository repository;
    public final long storeId;

    public StoreCallable(StoreRepository storeRepository, long j, int i) {
        this.type = i;
        this.repository = storeRepository;
        this.storeId = j;
    }

    @Override
    public final Object call() {
        switch (this.type) {
            case 0:
                return this.repository.storeFromDatabase(this.storeId);
            default:
                return this.repository.remoteStoreFlow(this.storeId);
        }
    }
}

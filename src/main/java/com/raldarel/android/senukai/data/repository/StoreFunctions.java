/*
 * Couples an Action1 that persists a single Store with a call_2 that hands a CollectionResponse to
 * localStoresAfterSync; neither depends on a type code.
 */
package com.raldarel.android.senukai.data.repository;

import com.raldarel.android.senukai.data.models.response.CollectionResponse;
import com.raldarel.android.senukai.data.models.response.stores.Store;

public final class StoreFunctions implements rx.functions.Action1 {
    public final StoreRepository repository;

    public StoreFunctions(StoreRepository storeRepository, int i) {
        this.repository = storeRepository;
    }

    public Object call_2(Object obj) {
        return this.repository.localStoresAfterSync((CollectionResponse) obj);
    }

    @Override
    public void call(Object obj) {
        this.repository.persist((Store) obj);
    }
}

/*
 * Gives StoreRepository two callbacks sharing one repository: a cursor parser yielding one store
 * or a list of stores, and an action that saves a whole collection response.
 */
package com.raldarel.android.senukai.data.repository;

import android.database.Cursor;

import com.raldarel.android.senukai.data.models.response.CollectionResponse;

/**
 * Type 1 uses parseStore and every other code parseStores. The object overload ignores type and
 * always persists a CollectionResponse.
 */
public final class StoreCursorMapper implements rx.functions.Action1, BaseRepository.Func {
    public final int type;
    public final StoreRepository repository;

    public StoreCursorMapper(StoreRepository storeRepository, int i) {
        this.type = i;
        this.repository = storeRepository;
    }

    @Override
    public Object call(Cursor cursor) {
        switch (this.type) {
            case 1:
                return this.repository.parseStore(cursor);
            default:
                return this.repository.parseStores(cursor);
        }
    }

    @Override
    public void call(Object obj) {
        // A single Store passed here fails the cast; StoreFunctions is the action that takes one
        // Store.
        this.repository.persistResponse((CollectionResponse) obj);
    }
}

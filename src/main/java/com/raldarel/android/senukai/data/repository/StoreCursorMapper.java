package com.raldarel.android.senukai.data.repository;

import android.database.Cursor;

import com.raldarel.android.senukai.data.models.response.CollectionResponse;

/**
 * Type 1 uses parseStore2 and every other code parseStores2. The object overload ignores type and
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
                return StoreRepository.parseStore2(this.repository, cursor);
            default:
                return StoreRepository.parseStores2(this.repository, cursor);
        }
    }

    @Override
    public void call(Object obj) {
        StoreRepository.persistStores(this.repository, (CollectionResponse) obj);
    }
}

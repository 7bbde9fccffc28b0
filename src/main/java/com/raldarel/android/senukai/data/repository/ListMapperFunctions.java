/*
 * Combines a Func1 that passes a CollectionResponse to localWishListsAfterRemote with a cursor
 * parser for lists with their items; no type code is consulted, so every instance behaves alike.
 */
package com.raldarel.android.senukai.data.repository;

import android.database.Cursor;

import com.raldarel.android.senukai.data.models.response.CollectionResponse;

public final class ListMapperFunctions implements rx.functions.Func1, BaseRepository.Func {
    public final ListRepository repository;

    public ListMapperFunctions(ListRepository listRepository, int i) {
        this.repository = listRepository;
    }

    @Override
    public Object call(Object obj) {
        return ListRepository.localWishListsAfterRemote(this.repository, (CollectionResponse) obj);
    }

    @Override
    public Object call(Cursor cursor) {
        return ListRepository.parseListWithItems(this.repository, cursor);
    }
}

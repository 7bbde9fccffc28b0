/*
 * Offers two ListRepository callbacks whose targets depend on the type code: a cursor parser and
 * an Action1 that stores either a whole collection response or a single wish list.
 */
package com.raldarel.android.senukai.data.repository;

import android.database.Cursor;

import com.raldarel.android.senukai.data.models.response.CollectionResponse;
import com.raldarel.android.senukai.data.models.response.wishlists.WishList;

public final class ListFunctions implements rx.functions.Action1, BaseRepository.Func {
    public final int type;
    public final ListRepository repository;

    public ListFunctions(ListRepository listRepository, int i) {
        this.type = i;
        this.repository = listRepository;
    }

    @Override
    public Object call(Cursor cursor) {
        // Type 1 parses wish-list rows; any other code, including 0, parses items.
        switch (this.type) {
            case 1:
                return ListRepository.parseWishListRows(this.repository, cursor);
            default:
                return ListRepository.parseItems(this.repository, cursor);
        }
    }

    @Override
    public void call(Object obj) {
        // The action numbers codes differently: 0 persists a CollectionResponse and everything
        // else, including 1, a WishList, so type 1 pairs row parsing with wish-list persistence.
        switch (this.type) {
            case 0:
                ListRepository.persistResponse(this.repository, (CollectionResponse) obj);
                return;
            default:
                ListRepository.persistWishList(this.repository, (WishList) obj);
                return;
        }
    }
}

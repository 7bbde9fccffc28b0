/*
 * Maps a Cursor through ProductRepository, choosing parseProduct for type 0 and parseVariant for
 * any other code; the type is fixed at construction.
 */
package com.raldarel.android.senukai.data.repository;

import android.database.Cursor;

public final class ProductCursorMapper implements BaseRepository.Func {
    public final int type;
    public final ProductRepository repository;

    public ProductCursorMapper(ProductRepository productRepository, int i) {
        this.type = i;
        this.repository = productRepository;
    }

    @Override
    public final Object call(Cursor cursor) {
        switch (this.type) {
            case 0:
                return this.repository.parseProduct(cursor);
            default:
                return this.repository.parseVariant(cursor);
        }
    }
}

/*
 * Gathers ProductRepository callbacks: a cursor parser chosen by type, a call_2 that passes a
 * Product to withArProduct, and an Action1 that persists a Product. Only the cursor method reads
 * the type.
 */
package com.raldarel.android.senukai.data.repository;

import android.database.Cursor;

import com.raldarel.android.senukai.data.models.response.products.Product;

public final class ProductFunctions implements BaseRepository.Func, rx.functions.Action1, lg.g_2 {
    public final int type;
    public final ProductRepository repository;

    public ProductFunctions(ProductRepository productRepository, int i) {
        this.type = i;
        this.repository = productRepository;
    }

    @Override
    public Object call(Cursor cursor) {
        // Type 0 parses an AR product; any other code parses product variants.
        switch (this.type) {
            case 0:
                return this.repository.parseARProduct(cursor);
            default:
                return this.repository.parseProductVariants(cursor);
        }
    }

    @Override
    public Object call_2(Object obj) {
        return ProductRepository.withArProduct(this.repository, (Product) obj);
    }

    @Override
    public void call(Object obj) {
        this.repository.persist((Product) obj);
    }
}

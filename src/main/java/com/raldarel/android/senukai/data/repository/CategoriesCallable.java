/*
 * Defers a category lookup until call() runs, returning the remote result for type 0 and the local
 * one for any other code.
 */
package com.raldarel.android.senukai.data.repository;

import rx.functions.Func0;

public final class CategoriesCallable implements Func0 {
    public final int type;
    public final long categoryId;
    public final CategoriesRepository repository;

    public CategoriesCallable(CategoriesRepository categoriesRepository, long j, int i) {
        this.type = i;
        this.repository = categoriesRepository;
        this.categoryId = j;
    }

    @Override
    public final Object call() {
        // Both branches pass the categoryId fixed at construction, so one instance always asks
        // about the same category.
        switch (this.type) {
            case 0:
                return CategoriesRepository.remoteCategoryInfo(this.repository, this.categoryId);
            default:
                return CategoriesRepository.localCategoryInfo(this.repository, this.categoryId);
        }
    }
}

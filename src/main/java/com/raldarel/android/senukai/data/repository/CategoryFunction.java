package com.raldarel.android.senukai.data.repository;

import com.raldarel.android.senukai.data.models.response.catalog.CategoryInfo;

/**
 * Type 0 calls loadLocalAfterSave and any other code loadLocalAfterRemote. Both get the
 * fixed categoryId plus the CategoryInfo passed in.
 */
public final class CategoryFunction implements rx.functions.Func1 {
    public final int type;
    public final long categoryId;
    public final CategoriesRepository repository;

    public CategoryFunction(CategoriesRepository categoriesRepository, long j, int i) {
        this.type = i;
        this.repository = categoriesRepository;
        this.categoryId = j;
    }

    @Override
    public final Object call(Object obj) {
        switch (this.type) {
            case 0:
                return this.repository.loadLocalAfterSave(this.categoryId, (CategoryInfo) obj);
            default:
                return this.repository.loadLocalAfterRemote(this.categoryId, (CategoryInfo) obj);
        }
    }
}

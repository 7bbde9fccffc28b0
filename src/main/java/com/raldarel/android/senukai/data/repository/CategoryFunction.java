package com.raldarel.android.senukai.data.repository;

import com.raldarel.android.senukai.data.models.response.catalog.CategoryInfo;

/**
 * Type 0 calls localCategoryAfterSave and any other code localCategoryAfterRemote. Both get the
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
                return CategoriesRepository.localCategoryAfterSave(this.repository, this.categoryId, (CategoryInfo) obj);
            default:
                return CategoriesRepository.localCategoryAfterRemote(this.repository, this.categoryId, (CategoryInfo) obj);
        }
    }
}

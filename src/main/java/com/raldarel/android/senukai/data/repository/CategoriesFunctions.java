/*
 * Single-category counterpart of CategoriesCursorMapper: its cursor method uses
 * parseCategoryFromCursor instead of parseCategoryList, while its action persists a CategoryInfo
 * through the same persistInfo helper.
 */
package com.raldarel.android.senukai.data.repository;

import android.database.Cursor;

import com.raldarel.android.senukai.data.models.response.catalog.CategoryInfo;

public final class CategoriesFunctions implements BaseRepository.Func, rx.functions.Action1 {
    public final CategoriesRepository repository;

    public CategoriesFunctions(CategoriesRepository categoriesRepository, int i) {
        this.repository = categoriesRepository;
    }

    @Override
    public Object call(Cursor cursor) {
        return CategoriesRepository.parseCategoryFromCursor(this.repository, cursor);
    }

    @Override
    public void call(Object obj) {
        CategoriesRepository.persistInfo(this.repository, (CategoryInfo) obj);
    }
}

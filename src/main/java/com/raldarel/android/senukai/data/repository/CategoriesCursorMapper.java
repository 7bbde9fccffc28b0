/*
 * Pairs a cursor parser that yields a category list with an action that persists a CategoryInfo,
 * both delegating to CategoriesRepository; neither method depends on a type code.
 */
package com.raldarel.android.senukai.data.repository;

import android.database.Cursor;

import com.raldarel.android.senukai.data.models.response.catalog.CategoryInfo;

public final class CategoriesCursorMapper implements rx.functions.Action1, BaseRepository.Func {
    public final CategoriesRepository repository;

    public CategoriesCursorMapper(CategoriesRepository categoriesRepository, int i) {
        this.repository = categoriesRepository;
    }

    @Override
    public Object call(Cursor cursor) {
        return CategoriesRepository.parseCategoryList(this.repository, cursor);
    }

    /**
     * The argument must be a CategoryInfo; any other object fails the cast before persistInfo is
     * reached.
     */
    @Override
    public void call(Object obj) {
        CategoriesRepository.persistInfo(this.repository, (CategoryInfo) obj);
    }
}

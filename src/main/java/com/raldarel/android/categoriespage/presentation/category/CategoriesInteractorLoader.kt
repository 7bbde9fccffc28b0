/*
 * Loads the category list once from the view model's interactor source and emits it downstream as
 * one value.
 */
package com.raldarel.android.categoriespage.presentation.category

import entity.CategoryItem
import kotlinx.coroutines.flow.FlowCollector

/**
 * Loads categories from interactor.
 */
internal class CategoriesInteractorLoader(private val viewModel: ParentCategoriesViewModel) {
    suspend fun load(collector: FlowCollector<List<CategoryItem>>) {
        collector.emit(viewModel.categoriesInteractor.source.load())
    }
}

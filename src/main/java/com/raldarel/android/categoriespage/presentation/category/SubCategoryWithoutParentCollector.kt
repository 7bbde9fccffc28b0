/*
 * Wraps a subcategory id in a products-request event tagged with the categories product source,
 * and emits it downstream as a single categories change, with no parent id involved.
 */
package com.raldarel.android.categoriespage.presentation.category

import com.raldarel.android.core.ui.model.navigation.ProductSource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for subcategory without parent category in categories.
 */
internal class SubCategoryWithoutParentCollector(private val downstream: FlowCollector<CategoriesChange>) {
    suspend fun emit(subCategoryId: Long) {
        downstream.emit(
            CategoriesChange.Event(ParentCategoriesEvent.ProductsRequest(subCategoryId, ProductSource.CATEGORIES)),
        )
    }
}

/*
 * Emits the loading-categories event into a products event flow collector.
 */
package com.raldarel.android.categoriespage.presentation.products

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ProductsEvent>.emitLoadingCategories() {
    emit(ProductsEvent.LoadingCategories)
}

/*
 * Logs a categories loading failure through the view model's logger, then emits
 * CategoriesLoadingFailed carrying that error.
 */
package com.raldarel.android.categoriespage.presentation.products

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ProductsEvent>.onCategoriesError(
    vm: ProductsViewModel,
    throwable: Throwable
) {
    vm.logger().log(throwable)
    emit(
        ProductsEvent.CategoriesLoadingFailed(throwable)
    )
}

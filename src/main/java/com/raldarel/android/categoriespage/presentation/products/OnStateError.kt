/*
 * Logs the error, then emits a navigation event that asks the screen to show it.
 */
package com.raldarel.android.categoriespage.presentation.products

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ProductsEvent>.onStateError(
    vm: ProductsViewModel,
    throwable: Throwable
) {
    vm.logger().log(throwable)
    emit(ProductsEvent.Navigate(ProductsNavigation.ShowError(throwable)))
}

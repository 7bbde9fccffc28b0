/*
 * On each call, reads the current user settings snapshot from the view model and emits its
 * isEnabled result once to the collector.
 */
package com.raldarel.android.categoriespage.presentation.products

import kotlinx.coroutines.flow.FlowCollector

class ProductsFlowEnabledEmitter(
    private val viewModel: ProductsViewModel
) {

    suspend operator fun invoke(collector: FlowCollector<Boolean>) {
        val enabled = viewModel.userSettings.value.isEnabled()
        collector.emit(enabled)
    }
}

/*
 * Replaces the incoming event with the product flow for the view model's product id; upstream
 * errors go to the view model's error handler.
 */
package com.raldarel.android.product.ui.product

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<Any?>.onResumeFlatMapLatest(
    event: Lifecycle.Event,
    viewModel: ProductViewModel,
) {
    emitAll(
        viewModel.productRepository.observeProduct(viewModel.arguments.productId)
            .catch { viewModel.errorHandler().handle(it) }
    )
}

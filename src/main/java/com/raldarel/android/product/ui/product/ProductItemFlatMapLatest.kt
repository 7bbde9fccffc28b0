/*
 * Observes the repository for the product and variant named by a request and relays each emitted
 * variant to the outer collector.
 */
package com.raldarel.android.product.ui.product

import productparams.ProductRequest
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import productdata.CartItemVariant

class ProductItemFlatMapLatest(
    private val viewModel: ProductViewModel
) {

    suspend fun handle(collector: FlowCollector<Any?>, item: ProductRequest) {
        // onStart and catch wrap both steps, so a failure from either one also reaches
        // ProductItemFlowError.
        val productFlow = viewModel.productRepository.observe(item.id, item.variant)
        // One action instance serves every variant this flow emits; onEach awaits it before the
        // variant reaches ProductItemSuccessMapper, which emits into the transform's collector.
        val emitter = ProductItemFlowAction(viewModel)
        // emitAll suspends until the repository flow completes or fails, so the caller's
        // collection stays inside this call for the whole life of that flow.
        collector.emitAll(
            productFlow.onEach { emitter(it) }.transform<CartItemVariant, Any?> { ProductItemSuccessMapper<CartItemVariant>(this).emit(it) }
                .onStart { ProductItemFlowLoading()(this) }
                .catch { cause -> ProductItemFlowError(viewModel)(this, cause) }
        )
    }
}

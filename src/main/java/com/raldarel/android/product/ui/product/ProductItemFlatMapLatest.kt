package com.raldarel.android.product.ui.product

import com.raldarel.android.categoriespage.presentation.products.ProductsFlowWrapper
import com.raldarel.android.categoriespage.presentation.promo.promocategories.PromoCategoriesFlowWrapper
import gw.ProductRequest
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onStart

class ProductItemFlatMapLatest(
    private val viewModel: ProductViewModel
) {

    suspend fun handle(collector: FlowCollector<Any?>, item: ProductRequest) {
        // onStart and catch wrap both flow wrappers, so a failure from either one also reaches
        // productItemError.
        val productFlow = viewModel.productRepository.observe(item.id, item.variant)
        val emitter = ProductItemEmitter(viewModel)
        collector.emitAll(
            ProductsFlowWrapper(PromoCategoriesFlowWrapper(productFlow, emitter, 13), 8)
                .onStart { productItemStart() }
                .catch { cause -> productItemError(viewModel, cause) }
        )
    }
}

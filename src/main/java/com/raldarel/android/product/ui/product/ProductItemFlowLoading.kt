/*
 * Emits a LoadingResource typed for CartItemVariant into the given collector; it holds no state
 * and needs no view model.
 */
package com.raldarel.android.product.ui.product

import kotlinx.coroutines.flow.FlowCollector
import productdata.CartItemVariant
import utils.Resource

class ProductItemFlowLoading {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(Resource.LoadingResource<CartItemVariant>())
    }
}

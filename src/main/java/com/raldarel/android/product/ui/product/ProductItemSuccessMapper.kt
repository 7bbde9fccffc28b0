/*
 * Wraps each value in a SuccessResource before passing it downstream; every value must be a
 * CartItemVariant, because the cast throws otherwise.
 */
package com.raldarel.android.product.ui.product

import kotlinx.coroutines.flow.FlowCollector
import productdata.CartItemVariant
import utils.Resource

class ProductItemSuccessMapper<T>(private val downstream: FlowCollector<Any?>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(Resource.SuccessResource(value as CartItemVariant))
    }
}

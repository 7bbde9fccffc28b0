/*
 * Emits a single null into any collector of nullable values.
 */
package com.raldarel.android.product.ui.product

import kotlinx.coroutines.flow.FlowCollector

private suspend fun <T> FlowCollector<T?>.emitEmptyCart() =
    emit(null)

/*
 * Builds a flow block that emits the given cart once and then returns.
 */
package com.raldarel.android.core.ui

import kotlinx.coroutines.flow.FlowCollector
import cart.CartResponse

fun CartStoreEmitter(
    cart: CartResponse,
): suspend (FlowCollector<CartResponse>) -> Unit = { collector -> collector.emit(cart) }

/*
 * Used by CartStoreFlatMap to send cart store failures to handleCartError, emitting nothing.
 */
package com.raldarel.android.core.ui

import kotlinx.coroutines.flow.FlowCollector
import cart.CartResponse

fun CartStoreErrorRecovery(
    viewModel: MainViewModel,
): suspend (FlowCollector<CartResponse>, Throwable) -> Unit = { _, t -> viewModel.handleCartError(t) }

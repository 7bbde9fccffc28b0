/*
 * Builds a catch handler that passes the throwable to handleCartError and emits nothing.
 */
package com.raldarel.android.core.ui

import kotlinx.coroutines.flow.FlowCollector
import cart.CartResponse

fun CartStoreErrorHandler(
    viewModel: MainViewModel,
): suspend (FlowCollector<CartResponse>, Throwable) -> Unit = { _, t -> viewModel.handleCartError(t) }

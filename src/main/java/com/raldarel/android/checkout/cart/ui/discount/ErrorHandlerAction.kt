/*
 * Error handler, taking the collector first, that forwards the throwable to handleError.
 */
package com.raldarel.android.checkout.cart.ui.discount

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun AddDiscountViewModel.errorHandlerAction(collector: FlowCollector<Unit>, e: Throwable) {
    handleError(e)
}

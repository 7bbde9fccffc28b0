/*
 * Error callback that hands any caught throwable to handleError.
 */
package com.raldarel.android.checkout.cart.ui.discount

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun AddDiscountViewModel.onErrorAction(e: Throwable, downStream: FlowCollector<Unit>) {
    handleError(e)
}

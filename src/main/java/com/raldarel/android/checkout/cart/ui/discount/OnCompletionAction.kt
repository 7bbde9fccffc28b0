/*
 * Clears isLoading when the discount request flow ends.
 */
package com.raldarel.android.checkout.cart.ui.discount

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun AddDiscountViewModel.onCompletionAction(collector: FlowCollector<Unit>) {
    isLoading.value = false
}

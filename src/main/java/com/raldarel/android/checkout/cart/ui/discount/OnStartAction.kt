/*
 * Sets isLoading before the discount request flow is collected.
 */
package com.raldarel.android.checkout.cart.ui.discount

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun AddDiscountViewModel.onStartAction(collector: FlowCollector<Unit>) {
    isLoading.value = true
}

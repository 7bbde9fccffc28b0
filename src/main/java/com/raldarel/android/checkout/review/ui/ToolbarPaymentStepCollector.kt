/*
 * Maps each Unit signal to CheckoutProgressState.PAYMENT on the downstream collector and ignores
 * the incoming value.
 */
package com.raldarel.android.checkout.review.ui

import com.raldarel.android.checkout.common.views.CheckoutProgressState
import kotlinx.coroutines.flow.FlowCollector

internal class ToolbarPaymentStepCollector<T>(private val downstream: FlowCollector<CheckoutProgressState>) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) = downstream.emit(CheckoutProgressState.PAYMENT)
}

/*
 * Emits OrderLoading, then OrderLoaded once both sources have emitted and again on each later
 * update.
 */
package com.raldarel.android.checkout.payment.ui.summary

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart

/**
 * If either source fails, the flow ends with OrderFailed.
 */
internal fun PaymentSummaryViewModel.fetchOrderFlow(): Flow<PaymentSummaryEvent> =
    combine(orderSource(), paymentMethodsSource()) { _, _ -> PaymentSummaryEvent.OrderLoaded }
        .onStart<PaymentSummaryEvent> { emitOrderLoading() }
        .catch { emitOrderError(this, it) }

/*
 * Wraps the checkout fetch in a flow that reports loading, then either success or an error event.
 */
package com.raldarel.android.checkout.payment.ui.summary

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

internal fun PaymentSummaryViewModel.fetchCheckoutFlow(): Flow<PaymentSummaryEvent> =
    flow<PaymentSummaryEvent> {
        // If this throws, CheckoutLoaded is skipped and the catch step takes over.
        checkoutInteractor.fetchCheckout()
        emit(PaymentSummaryEvent.CheckoutLoaded)
    }
        .onStart { emitCheckoutLoading() }
        .catch { emitCheckoutError(this, it) }

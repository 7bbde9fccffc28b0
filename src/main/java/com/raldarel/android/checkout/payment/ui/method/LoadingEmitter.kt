/*
 * Emits the Loading state, which makes the reducer show progress.
 */
package com.raldarel.android.checkout.payment.ui.method

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<PaymentMethodLoadState>.emitLoading() =
    emit(PaymentMethodLoadState.Loading)

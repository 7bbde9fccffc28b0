/*
 * Reports a failed method change, then emits ChangeFailed, which the reducer uses to hide progress
 * and show the message.
 */
package com.raldarel.android.checkout.payment.ui.method

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<PaymentMethodLoadState>.onPaymentMethodError(
    viewModel: PaymentMethodBottomSheetViewModel,
    cause: Throwable,
) {
    viewModel.errorReporter().report(cause)
    emit(PaymentMethodLoadState.ChangeFailed(cause))
}

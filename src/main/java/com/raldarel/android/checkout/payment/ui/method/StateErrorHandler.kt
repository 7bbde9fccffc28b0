/*
 * Reports the error, then emits Failed with a NoMessage failure built from the cause's message,
 * which may be null.
 */
package com.raldarel.android.checkout.payment.ui.method

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<PaymentMethodLoadState>.onStateError(
    viewModel: PaymentMethodBottomSheetViewModel,
    cause: Throwable,
) {
    viewModel.errorReporter().report(cause)
    emit(PaymentMethodLoadState.Failed(PaymentMethodFailure.NoMessage(cause.message)))
}

/*
 * Reports an item-load error, then emits ItemsFailed, which the reducer turns into a NoMessage
 * failure.
 */
package com.raldarel.android.checkout.payment.ui.method

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<PaymentMethodLoadState>.onItemsError(
    viewModel: PaymentMethodBottomSheetViewModel,
    cause: Throwable,
) {
    viewModel.errorReporter().report(cause)
    emit(PaymentMethodLoadState.ItemsFailed(cause))
}

/*
 * Reports a failure while loading billing address changes, then passes the cause on as a failed
 * event.
 */
package com.raldarel.android.checkout.payment.ui.summary

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<PaymentSummaryEvent>.reportBillingAddressChangesError(
    cause: Throwable,
    viewModel: PaymentSummaryViewModel
) {
    viewModel.errorReporter().report(cause)
    emit(PaymentSummaryEvent.BillingAddressChangesFailed(cause))
}

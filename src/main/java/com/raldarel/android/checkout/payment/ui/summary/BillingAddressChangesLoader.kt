/*
 * Fetches the billing address for an id and emits a changed event only after the fetch returns
 * without throwing.
 */
package com.raldarel.android.checkout.payment.ui.summary

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<PaymentSummaryEvent>.loadBillingAddressChange(
    id: Long,
    viewModel: PaymentSummaryViewModel
) {
    viewModel.checkoutInteractor.fetchBillingAddress(id)
    emit(PaymentSummaryEvent.BillingAddressChanged)
}

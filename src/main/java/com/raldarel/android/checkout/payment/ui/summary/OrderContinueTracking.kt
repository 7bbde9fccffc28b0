/*
 * Reports a BillingOptionSubmittedEvent with the CHECKOUT context through the view model's
 * analytics tracker, sending one event per call.
 */
package com.raldarel.android.checkout.payment.ui.summary

import analytics.BillingOptionSubmittedEvent
import com.raldarel.android.core.data.analytics.checkout.CheckoutAnalyticsConstants.BillingOptionSubmitted.ContextValue

fun trackOrderContinue(viewModel: PaymentSummaryViewModel) {
    viewModel.analytics().track(
        BillingOptionSubmittedEvent(
            context = ContextValue.CHECKOUT,
        )
    )
}

package com.raldarel.android.checkout.payment.ui.summary

import analytics.BillingOptionSubmittedEvent as BillingOptionSubmitted
import com.raldarel.android.core.data.analytics.checkout.CheckoutAnalyticsConstants.BillingOptionSubmitted.ContextValue

// Tracks the billing option submission when the checkout continue button is clicked.
internal class CheckoutContinueClicksAction(private val viewModel: PaymentSummaryViewModel) {

    /**
     * Only records the analytics event; it saves no billing choice and emits no summary event.
     */
    suspend operator fun invoke() {
        viewModel.analytics().track(
            BillingOptionSubmitted(ContextValue.CHECKOUT)
        )
    }
}

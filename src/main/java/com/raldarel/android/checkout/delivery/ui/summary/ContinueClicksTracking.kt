/*
 * On each call, sends a shipping-option-submitted analytics event with the checkout context value
 * through the view model's analytics tracker.
 */
package com.raldarel.android.checkout.delivery.ui.summary

import checkoutanalytics.ShippingOptionSubmittedEvent
import com.raldarel.android.core.data.analytics.checkout.CheckoutAnalyticsConstants

class ContinueClicksTracking(private val viewModel: DeliverySummaryViewModel) {
    operator fun invoke() {
        viewModel.analytics().track(ShippingOptionSubmittedEvent(CheckoutAnalyticsConstants.ShippingOptionSubmitted.ContextValue.CHECKOUT))
    }
}

/*
 * Builds a pay click analytics event from the current checkout order and tracks it, then submits
 * that order's total, id and product ids to the checkout interactor.
 */
package com.raldarel.android.checkout.review.ui

import analytics.PayClickEvent
import com.raldarel.android.core.data.analytics.checkout.CheckoutAnalyticsConstants.Pay.ContextValue
import com.raldarel.android.core.domain.models.checkout.CheckoutItem
import orders.CheckoutProduct

/**
 * Tracks the pay click analytics event and then submits the order.
 */
internal suspend fun trackPayClick(viewModel: CheckoutReviewViewModel) {
    // The checkout state must be a CheckoutItem here or the cast throws before anything is
    // tracked; a null order passes nulls to both calls.
    val order = (viewModel.checkoutState.value as CheckoutItem).order
    viewModel.analyticsTracker.track(
        event = PayClickEvent(
            screenContext = ContextValue.CHECKOUT,
            orderId = order?.id,
            orderValue = order?.total,
        ),
    )
    viewModel.checkoutInteractor.submit(
        orderValue = order?.total,
        orderId = order?.id,
        productIds = order?.items?.map(CheckoutProduct::id),
    )
}

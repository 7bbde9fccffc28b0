/*
 * Reports a pay click to analytics with the order's id and amount under the orders context; it
 * only tracks and emits no action.
 */
package com.raldarel.android.profile.presentation.orderslist

import analytics.PayClickEvent
import com.raldarel.android.core.data.analytics.checkout.CheckoutAnalyticsConstants.Pay.ContextValue
import orders.OrderModel

class PayClicksEffect(private val viewModel: OrdersViewModel) {

    suspend operator fun invoke(order: OrderModel) {
        viewModel.analyticsTracker.track(
            event = PayClickEvent(
                context = ContextValue.ORDERS,
                orderId = order.id,
                amount = order.amount
            )
        )
    }
}

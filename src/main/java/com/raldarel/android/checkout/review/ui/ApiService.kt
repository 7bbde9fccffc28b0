package com.raldarel.android.checkout.review.ui

import com.raldarel.android.core.ui.model.navigation.CheckoutSuccessSource

/** What the checkout review leads to: a sheet, a screen, the payment page or the placed order. */
sealed class ApiService {
    data class ServerError(val error: String?) : ApiService()
    data class AlertMessage(val alert: String?) : ApiService()
    data object AddCouponCode : ApiService()
    data class RemoveCouponCode(val code: String) : ApiService()
    data object ReviewProducts : ApiService()
    /** The bank's page of the order to pay online. */
    data class OpenWebView(val url: String) : ApiService()
    /** Back to a checkout step, by its action. */
    data class LoyaltyPayment(val params: Int) : ApiService()
    /** The order [success] placed. */
    data class CheckoutSuccess(val success: Long, val source: CheckoutSuccessSource) : ApiService()
    data class RemoveLoyaltyRedeem(val redeem: cart.CartLoyalty) : ApiService()
}

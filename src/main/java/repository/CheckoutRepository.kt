package repository

import com.raldarel.android.core.domain.models.checkout.CheckoutItem
import requests.CheckoutUpdateRequest
import java.math.BigDecimal

/** The shop's checkout calls: each answers the checkout as it stands after the call. */
interface CheckoutRepository {
    suspend fun initiateCheckout(): CheckoutItem

    suspend fun fetchCheckout(): CheckoutItem

    suspend fun updateCheckout(request: CheckoutUpdateRequest): CheckoutItem

    suspend fun enableOptionalServiceInCheckout(orderItemOptionalServiceId: Long): CheckoutItem

    suspend fun disableOptionalServiceInCheckout(orderItemOptionalServiceId: Long): CheckoutItem

    suspend fun addCheckoutPromoCode(discountCode: String): CheckoutItem

    suspend fun removeCheckoutPromoCode(discountCode: String): CheckoutItem

    suspend fun redeemLoyaltyPoints(amount: BigDecimal): CheckoutItem

    suspend fun redeemedLoyaltyDelete(): CheckoutItem

    /** The leasing providers the checkout may be paid through. */
    suspend fun getCheckoutLeasing(): List<String>

    /** Gives the checkout up; the cart stays. */
    suspend fun releaseCheckout()

    /** Places the order; the cart empties. */
    suspend fun submitCheckout(): CheckoutOrder
}

/** A placed order: its id, the number the shop gave it and, to be paid online, the bank's page. */
data class CheckoutOrder(val id: Long, val number: String, val paymentUrl: String? = null)

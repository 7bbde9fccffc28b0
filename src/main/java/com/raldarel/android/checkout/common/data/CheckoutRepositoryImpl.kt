/*
 * Implements CheckoutRepository over CheckoutApi, running each call inside fromServer and turning
 * each checkout answer into a CheckoutItem with toItem. updateCheckout builds the form map that
 * the PATCH endpoint takes from the request's fields, and submitCheckout copies the order answer
 * into a CheckoutOrder.
 */
package com.raldarel.android.checkout.common.data

import com.raldarel.android.core.data.network.error.fromServer
import com.raldarel.android.core.domain.models.checkout.CheckoutItem
import repository.CheckoutOrder
import repository.CheckoutRepository
import requests.CheckoutUpdateRequest
import java.math.BigDecimal

/** The shop's checkout through [api]; a refusal is thrown as the shop's FromServerErrors. */
class CheckoutRepositoryImpl(private val api: CheckoutApi) : CheckoutRepository {

    override suspend fun initiateCheckout(): CheckoutItem = fromServer { api.initiate() }.toItem()

    override suspend fun fetchCheckout(): CheckoutItem = fromServer { api.fetch() }.toItem()

    override suspend fun updateCheckout(request: CheckoutUpdateRequest): CheckoutItem = fromServer {
        // Nulls are dropped and every other value is sent as its toString, so a request whose only
        // set field is shippingMethodId = 5 sends just shipping_method_id=5.
        api.update(
            listOf(
                "is_gift" to request.isGift, "quantity" to request.quantity,
                "billing_address_id" to request.billingAddressId, "shipping_address_id" to request.shippingAddressId,
                "shipping_method_id" to request.shippingMethodId, "pickup_point_id" to request.pickupPointId,
                "delivery_time_id" to request.deliveryTimeId, "warehouse_id" to request.warehouseId,
                "note" to request.note, "gift_message" to request.giftMessage, "promo_code" to request.promoCode,
                "payment_method_id" to request.paymentMethodId, "guest_email" to request.guestEmail,
                "quote_id" to request.quoteId, "payment_type_option" to request.paymentTypeOption,
            ).mapNotNull { (key, value) -> value?.let { key to it.toString() } }.toMap(),
        )
    }.toItem()

    override suspend fun enableOptionalServiceInCheckout(orderItemOptionalServiceId: Long) =
        fromServer { api.addService(orderItemOptionalServiceId) }.toItem()

    override suspend fun disableOptionalServiceInCheckout(orderItemOptionalServiceId: Long) =
        fromServer { api.removeService(orderItemOptionalServiceId) }.toItem()

    override suspend fun addCheckoutPromoCode(discountCode: String) = fromServer { api.addPromoCode(discountCode) }.toItem()

    override suspend fun removeCheckoutPromoCode(discountCode: String) = fromServer { api.removePromoCode(discountCode) }.toItem()

    override suspend fun redeemLoyaltyPoints(amount: BigDecimal) = fromServer { api.redeemLoyalty(amount) }.toItem()

    override suspend fun redeemedLoyaltyDelete() = fromServer { api.deleteLoyalty() }.toItem()

    /**
     * The strings come back as they are, with no mapping.
     */
    override suspend fun getCheckoutLeasing(): List<String> = fromServer { api.leasing() }

    /**
     * No checkout comes back here, so there is nothing to map.
     */
    override suspend fun releaseCheckout() = fromServer { api.release() }

    /**
     * Copies the id, number and payment URL of the answer into the domain order.
     */
    override suspend fun submitCheckout(): CheckoutOrder = fromServer { api.submit() }.let { CheckoutOrder(it.id, it.number, it.paymentUrl) }
}

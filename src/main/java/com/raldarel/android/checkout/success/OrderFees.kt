/*
 * Maps the placed order's JSON to Kotlin for Gson, where each @SerializedName links a snake_case
 * key to its property and the nested classes mirror nested objects. Gson does not enforce Kotlin
 * nullability, so a missing key can still leave a non-null property null. toProductItems turns the
 * lines into rows for ProductDelegate. priceSummaryItem gathers the five sums for
 * PriceSummaryDelegate.
 */
package com.raldarel.android.checkout.success

import com.google.gson.annotations.SerializedName
import com.raldarel.android.core.domain.models.checkout.CheckoutDeliveryOptionType
import com.raldarel.android.core.domain.models.checkout.payment.OtherPaymentMethodIdentifier
import com.raldarel.android.core.domain.models.checkout.payment.PaymentDetails
import items.PriceSummaryItem
import java.math.BigDecimal
import orderapi.OrderItemResponse

/**
 * A placed order as its screen reads it (`/v2/checkout/orders/{id}.json`): number, delivery, payment,
 * addresses, the payments' invoices, the lines and the sums.
 */
data class OrderFees(
    val id: Long,
    @SerializedName("number") val orderNumber: String,
    @SerializedName("shipping_method") val shippingMethod: ShippingMethod?,
    @SerializedName("payment_method") val paymentMethod: PaymentMethod?,
    /** The order's payments with an invoice. */
    @SerializedName("payments") val paymentMethods: List<Payment>,
    @SerializedName("pickup_point") val pickupPoint: PickupPoint?,
    @SerializedName("shipping_address") val shippingAddress: Address?,
    @SerializedName("billing_address") val billingAddress: Address?,
    @SerializedName("courier") val courierInfo: Courier?,
    val items: List<OrderItemResponse>,
    @SerializedName("items_total") val itemsTotal: BigDecimal,
    @SerializedName("delivery_price") val deliveryPrice: BigDecimal,
    val discount: BigDecimal,
    val loyalty: BigDecimal,
    val total: BigDecimal,
) {
    data class ShippingMethod(val id: Long, val type: CheckoutDeliveryOptionType, val title: String)

    data class PaymentMethod(
        val name: String?,
        val identifier: OtherPaymentMethodIdentifier?,
        @SerializedName("payment_details") val paymentDetails: PaymentDetails?,
    )

    data class Payment(val id: Long, val token: String)

    data class PickupPoint(val name: String, val street: String, val city: String)

    data class Address(
        @SerializedName("first_name") val firstName: String?,
        @SerializedName("last_name") val lastName: String?,
        val phone: String?,
        val street: String?,
        @SerializedName("postal_code") val postalCode: String?,
        val city: String?,
    )

    data class Courier(val name: String)

    /**
     * Converts each response line into one OrderLineItem, keeping the order. An order with no
     * lines gives an empty list.
     */
    fun toProductItems() = items.map { OrderLineItem(it.productId, it.name, it.quantity, it.price) }

    /**
     * The arguments are positional, so they must stay in the order PriceSummaryItem declares:
     * items total, delivery, discount, loyalty, total.
     */
    fun priceSummaryItem() = PriceSummaryItem(itemsTotal, deliveryPrice, discount, loyalty, total)
}

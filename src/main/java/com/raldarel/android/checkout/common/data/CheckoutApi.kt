/*
 * Declares the Retrofit endpoints of the checkout and the Gson models of their answers, and turns
 * an answer into the app's CheckoutItem. Every endpoint except release, leasing and submit answers
 * with the whole checkout, so each change hands back the updated state. A payment method's
 * identifier string decides its kind: a name of LeasingPaymentMethodIdentifier makes a leasing
 * item, and any other string goes through OtherPaymentMethodIdentifier.valueOf, which throws
 * IllegalArgumentException when it names none.
 */
package com.raldarel.android.checkout.common.data

import com.raldarel.android.core.domain.models.checkout.payment.LeasingOrderPaymentMethodItem
import com.raldarel.android.core.domain.models.checkout.payment.LeasingPaymentMethodIdentifier
import com.raldarel.android.core.domain.models.checkout.payment.LeasingPaymentMethodItem
import com.raldarel.android.core.domain.models.checkout.payment.LeasingPaymentMethodOptionItem
import com.raldarel.android.core.domain.models.checkout.payment.LeasingType
import com.raldarel.android.core.domain.models.checkout.payment.OrderPaymentMethodItem
import com.raldarel.android.core.domain.models.checkout.payment.OtherOrderPaymentMethodItem
import com.raldarel.android.core.domain.models.checkout.payment.OtherPaymentMethodIdentifier
import com.raldarel.android.core.domain.models.checkout.payment.OtherPaymentMethodItem
import com.raldarel.android.core.domain.models.checkout.payment.OtherPaymentMethodOptionItem
import com.raldarel.android.core.domain.models.checkout.payment.OtherPaymentMethodType
import com.raldarel.android.core.domain.models.checkout.payment.PaymentMethodItem

import com.google.gson.annotations.SerializedName
import com.raldarel.android.core.domain.models.checkout.CheckoutDeliveryOptionType
import com.raldarel.android.core.domain.models.checkout.CheckoutItem
import com.raldarel.android.senukai.data.models.response.checkout.DeliveryTime
import com.raldarel.android.senukai.data.models.response.checkout.OptionalService
import java.math.BigDecimal
import mapper.AddressMapper
import remote.AddressResponse
import checkoutmodels.CheckoutFees
import checkoutmodels.CheckoutPickupPointItem
import checkoutmodels.OrderShippingMethodOptionType
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

/** The shop API's checkout of the caller's cart (the session's or the signed-in user's). */
interface CheckoutApi {
    /**
     * Starts the checkout on the server; the answer is its first state.
     */
    @POST("v2/checkout.json")
    suspend fun initiate(): CheckoutResponse

    /**
     * Reads the checkout as it stands, changing nothing.
     */
    @GET("v2/checkout.json")
    suspend fun fetch(): CheckoutResponse

    /**
     * Sends only the keys in the map, form-encoded, so a field left out of the map is not sent at
     * all.
     */
    @FormUrlEncoded
    @PATCH("v2/checkout.json")
    suspend fun update(@FieldMap fields: Map<String, String>): CheckoutResponse

    /**
     * Gives the checkout up; no body is read back.
     */
    @DELETE("v2/checkout.json")
    suspend fun release()

    /**
     * The id goes in the path; the answer is the checkout with that service added.
     */
    @POST("v2/checkout/optional_services/{id}.json")
    suspend fun addService(@Path("id") id: Long): CheckoutResponse

    @DELETE("v2/checkout/optional_services/{id}.json")
    suspend fun removeService(@Path("id") id: Long): CheckoutResponse

    /**
     * The code goes as the form field "code".
     */
    @FormUrlEncoded
    @POST("v2/checkout/promo_codes.json")
    suspend fun addPromoCode(@Field("code") code: String): CheckoutResponse

    /**
     * The code goes in the path, where Retrofit URL-encodes it.
     */
    @DELETE("v2/checkout/promo_codes/{code}.json")
    suspend fun removePromoCode(@Path("code") code: String): CheckoutResponse

    /**
     * The amount is sent as a form field through its string form.
     */
    @FormUrlEncoded
    @POST("v2/checkout/loyalty.json")
    suspend fun redeemLoyalty(@Field("amount") amount: BigDecimal): CheckoutResponse

    @DELETE("v2/checkout/loyalty.json")
    suspend fun deleteLoyalty(): CheckoutResponse

    /**
     * Answers with plain strings, not with the checkout.
     */
    @GET("v2/checkout/leasing.json")
    suspend fun leasing(): List<String>

    /**
     * Places the order; the answer carries its id, number and payment URL.
     */
    @POST("v2/checkout/submit.json")
    suspend fun submit(): OrderResponse
}

/** The checkout as the shop answers it. */
data class CheckoutResponse(
    @SerializedName("can_be_submitted") val canBeSubmitted: Boolean,
    val errors: List<CheckoutItem.ErrorItem>,
    val warnings: List<CheckoutItem.ErrorItem>,
    @SerializedName("shipping_methods") val shippingMethods: List<ShippingMethodResponse>,
    @SerializedName("pickup_points") val pickupPoints: List<CheckoutPickupPointItem>,
    val order: CheckoutOrderResponse?,
    @SerializedName("guest_email") val guestEmail: String?,
    @SerializedName("has_warranty_services") val hasWarrantyServices: Boolean,
    @SerializedName("payment_methods") val paymentMethods: List<PaymentMethodResponse>?,
    @SerializedName("delivery_times") val deliveryTimes: List<DeliveryTimeResponse>?,
    @SerializedName("optional_services") val optionalServices: List<OptionalServiceResponse>?,
) {
    /**
     * A null order gives null fees, and missing payment methods, delivery times and optional
     * services give empty lists through orEmpty. Listed shipping methods keep only id, type and
     * title, while the order's chosen method keeps its period as well.
     */
    fun toItem() = CheckoutItem(
        canBeSubmitted, errors, warnings,
        shippingMethods.map { OrderShippingMethodOptionType(it.id, it.type, it.title) },
        pickupPoints,
        order?.let { o ->
            CheckoutFees(
                o.id,
                CheckoutFees.ShippingMethod(o.shippingMethod?.id, o.shippingMethod?.type, o.shippingMethod?.title, o.shippingMethod?.period),
                o.pickupPoint?.let { CheckoutFees.PickupPoint(it.addressLines, it.id, it.name, it.address) },
                o.paymentMethod?.toItem(),
                o.shippingAddressId,
                o.total,
                orderPaymentMethod = o.paymentMethod?.toOrderItem(),
                selectedAddress = o.shippingAddress?.let(AddressMapper::toAddress),
                deliveryTimeId = o.deliveryTimeId,
                billingAddressId = o.billingAddressId,
            )
        },
        guestEmail, paymentMethods.orEmpty().map { it.toItem() }, deliveryTimes.orEmpty().map { DeliveryTime.builder().id(it.id).interval(it.interval).build() },
        optionalServices.orEmpty().map { OptionalService.create(it.id, it.name, it.price, it.ordered) }, hasWarrantyServices,
    )
}

/**
 * A payment method of the checkout; [identifier] names an OtherPaymentMethodIdentifier or a
 * LeasingPaymentMethodIdentifier; [options] are a bank link's banks or a leasing's terms, [option]
 * the one chosen on the checkout's order.
 */
data class PaymentMethodResponse(
    val id: Long,
    val name: String?,
    val description: String?,
    val identifier: String,
    val options: List<PaymentOptionResponse>? = null,
    val option: PaymentOptionResponse? = null,
) {
    /**
     * The leasing identifier whose enum name equals identifier exactly, case included, or null for
     * any other string; it is looked up again on each read.
     */
    private val leasing get() = LeasingPaymentMethodIdentifier.entries.firstOrNull { it.name == identifier }

    /**
     * Leasing when the identifier names a leasing kind, with every option read as a leasing term;
     * otherwise the other kind, where mapNotNull drops each option that lacks a bank identifier.
     */
    fun toItem(): PaymentMethodItem = leasing?.let {
        LeasingPaymentMethodItem(id, name, it, description, true, null, null, options.orEmpty().map(PaymentOptionResponse::toLeasing), null)
    } ?: OtherPaymentMethodItem(
        id, name, OtherPaymentMethodIdentifier.valueOf(identifier), description, true, null, null,
        options.orEmpty().mapNotNull(PaymentOptionResponse::toOther), null,
    )

    /** The order's method with its chosen [option]. */
    fun toOrderItem(): OrderPaymentMethodItem = leasing?.let {
        // Same split as toItem, but it carries only the chosen option, which stays null when the
        // order has none.
        LeasingOrderPaymentMethodItem(id, name, it, description, true, null, null, option?.toLeasing(), null)
    } ?: OtherPaymentMethodIdentifier.valueOf(identifier).let {
        // The when is an expression over the enum, so it must cover every constant: a new
        // OtherPaymentMethodIdentifier needs its type here before this compiles.
        val type = when (it) {
            OtherPaymentMethodIdentifier.KLIX -> OtherPaymentMethodType.KLIX
            OtherPaymentMethodIdentifier.KLIX_CARD -> OtherPaymentMethodType.CREDIT_CARD
            OtherPaymentMethodIdentifier.COD -> OtherPaymentMethodType.COD
            OtherPaymentMethodIdentifier.WIRE_TRANSFER -> OtherPaymentMethodType.WIRE_TRANSFER
        }
        OtherOrderPaymentMethodItem(id, name, type, it, description, true, null, null, option?.toOther(), null)
    }
}

/** A bank of a bank link ([identifier]) or a leasing term ([type], [term] months). */
data class PaymentOptionResponse(
    val identifier: String?,
    val type: LeasingType?,
    val term: Int?,
    @SerializedName("image_url") val imageUrl: String?,
) {
    /**
     * A term without a type counts as STANDARD; the term and the image pass on as they are, null
     * included.
     */
    fun toLeasing() = LeasingPaymentMethodOptionItem(type ?: LeasingType.STANDARD, term, imageUrl)

    /**
     * Null without a bank identifier, which is what lets toItem drop the option.
     */
    fun toOther() = identifier?.let { OtherPaymentMethodOptionItem(it, imageUrl) }
}

/** A courier's delivery time. */
data class DeliveryTimeResponse(val id: Long, val interval: String?)

/** A delivery service the order may take, [ordered] when it has. */
data class OptionalServiceResponse(val id: Long, val name: String?, val price: Double, val ordered: Boolean)

/**
 * Used both for the listed methods and for the order's chosen one; only the chosen one's period
 * reaches CheckoutFees.
 */
data class ShippingMethodResponse(val id: Long, val type: CheckoutDeliveryOptionType, val title: String, val period: String? = null)

/**
 * The order as the checkout has it so far; each choice may still be missing, so each is nullable
 * and toItem reads them through safe calls.
 */
data class CheckoutOrderResponse(
    val id: Long,
    @SerializedName("shipping_method") val shippingMethod: ShippingMethodResponse?,
    @SerializedName("pickup_point") val pickupPoint: PickupPointResponse?,
    @SerializedName("payment_method") val paymentMethod: PaymentMethodResponse?,
    @SerializedName("shipping_address_id") val shippingAddressId: Long?,
    val total: java.math.BigDecimal?,
    @SerializedName("shipping_address") val shippingAddress: AddressResponse?,
    @SerializedName("delivery_time_id") val deliveryTimeId: Long?,
    @SerializedName("billing_address_id") val billingAddressId: Long? = null,
)

/**
 * Copied field by field into CheckoutFees.PickupPoint.
 */
data class PickupPointResponse(
    @SerializedName("address_lines") val addressLines: List<String>?,
    val id: Long?,
    val name: String?,
    val address: String?,
)

/**
 * What submit returns; paymentUrl is null when the answer has no payment_url.
 */
data class OrderResponse(val id: Long, val number: String, @SerializedName("payment_url") val paymentUrl: String?)

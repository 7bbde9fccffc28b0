package requests

/** The checkout's choices to change; a null one stays as it is. */
data class CheckoutUpdateRequest(
    val isGift: Boolean? = null,
    val quantity: Int? = null,
    val billingAddressId: Long? = null,
    val shippingAddressId: Long? = null,
    val shippingMethodId: Long? = null,
    val pickupPointId: Long? = null,
    val deliveryTimeId: Long? = null,
    val warehouseId: Long? = null,
    val note: String? = null,
    val giftMessage: String? = null,
    val promoCode: String? = null,
    val paymentMethodId: Long? = null,
    val guestEmail: String? = null,
    val quoteId: Int? = null,
    val paymentTypeOption: String? = null,
)

package interactor

import com.raldarel.android.core.domain.models.checkout.CheckoutDeliveryOptionType
import com.raldarel.android.core.domain.models.checkout.CheckoutItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import repository.CheckoutOrder
import java.math.BigDecimal

/**
 * The checkout in progress, as the shop builds it from the cart: each change is sent to the shop
 * and the checkout it answers is kept for the screens (coredomain. and checkout.CheckoutInteractor are
 * this one).
 */
interface CheckoutInteractor {
    /** The shop's messages about a change it refused (404, 422). */
    val checkoutFlow: SharedFlow<String?>

    suspend fun initiateCheckout()

    suspend fun enableOptionalServiceInCheckout(orderItemOptionalServiceId: Long)

    fun submitCheckout(): Flow<CheckoutOrder>

    suspend fun selectDeliveryOption(value: CheckoutDeliveryOptionType)

    fun redeemedLoyaltyDelete(): Flow<Unit>

    fun addCheckoutPromoCodeFlow(discountCode: String): Flow<Unit>

    suspend fun fetchCheckout()

    /** The checkout's goods read again from the shop, as the checkout updater does when it has waited long. */
    suspend fun refreshItems() = fetchCheckout()

    fun releaseCheckout(): Flow<Unit>

    suspend fun updateCheckout(
        billingAddressId: Long? = null,
        shippingAddressId: Long? = null,
        shippingMethodId: Long? = null,
        pickupPointId: Long? = null,
        quantity: Int? = null,
        deliveryTimeId: Long? = null,
        warehouseId: Long? = null,
        note: String? = null,
        isGift: Boolean? = null,
        giftMessage: String? = null,
        promoCode: String? = null,
        guestEmail: String? = null,
    ): CheckoutItem?

    fun removeCheckoutPromoCodeFlow(discountCode: String): Flow<Unit>

    /** Sets the checkout's pick-up point (a parcel terminal), or that of a store ([warehouseId]). */
    suspend fun setPickUpPoint(pickUpPointId: Long? = null, warehouseId: Long? = null) {
        updateCheckout(pickupPointId = pickUpPointId, warehouseId = warehouseId)
    }

    /** Bills the checkout to the member's address [id]; the checkout the shop answers is kept. */
    suspend fun fetchBillingAddress(id: Long) {
        updateCheckout(billingAddressId = id)
    }

    /** Sets the checkout's payment method. */
    suspend fun selectPaymentMethod(paymentMethodId: Long)

    /** Sets the option of the payment method [paymentMethodId]: a leasing term ([quoteId]) or a bank ([paymentTypeOption]). */
    suspend fun selectPaymentOption(quoteId: Int? = null, paymentMethodId: Long?, paymentTypeOption: String? = null)

    suspend fun resetCheckoutDeliveryMethodToPreviousState()

    fun getCheckoutLeasing(): Flow<List<String>>

    fun redeemLoyaltyPoints(amount: BigDecimal): Flow<Unit>

    fun disableOptionalServiceInCheckout(orderItemOptionalServiceId: Long): Flow<CheckoutItem>
}

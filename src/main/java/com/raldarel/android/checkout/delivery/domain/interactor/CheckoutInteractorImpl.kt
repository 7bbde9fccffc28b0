/*
 * Coordinates checkout operations between a remote repository and a shared checkout store. Most
 * calls that change the checkout pass the server's returned item to the store through one private
 * helper, and several are exposed as cold flows that only call the repository when collected.
 * Server errors 404 and 422 from initiation, and 422 from updates, are published as messages on a
 * shared flow instead of being thrown. Each update records the order's current shipping method so
 * that a later reset can reapply it once.
 */
package com.raldarel.android.checkout.delivery.domain.interactor

import com.raldarel.android.core.data.network.error.FromServerErrors
import com.raldarel.android.core.domain.models.checkout.CheckoutDeliveryOptionType
import com.raldarel.android.core.domain.models.checkout.CheckoutItem
import events.CheckoutEvent
import interactor.CheckoutInteractor
import checkoutstore.CheckoutStore
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.flow
import repository.CheckoutRepository
import requests.CheckoutUpdateRequest
import java.math.BigDecimal

class CheckoutInteractorImpl(
  private val checkoutStore: CheckoutStore<CheckoutItem>,
  private val repo: CheckoutRepository,
) : CheckoutInteractor {

  // Shipping method that was active before the last update, used to roll back
  private var previousShippingMethodId: Long? = null

  /**
   * With no replay and one extra slot that drops the oldest value, tryEmit never suspends or
   * fails; a slow collector sees only the newest unread message.
   */
  private val checkoutEvents = MutableSharedFlow<String?>(
    extraBufferCapacity = 1,
    onBufferOverflow = BufferOverflow.DROP_OLDEST
  )
  override val checkoutFlow: SharedFlow<String?> = checkoutEvents

  override suspend fun initiateCheckout() {
    try {
      val item = repo.initiateCheckout()
      checkoutStore.set(item)
    } catch (e: Exception) {
      // Only these two codes become messages; any other exception propagates, and the store is
      // left unchanged.
      if (e is FromServerErrors && (e.errorCode == 404 || e.errorCode == 422)) {
        checkoutEvents.tryEmit(e.message)
      } else throw e
    }
  }

  override suspend fun enableOptionalServiceInCheckout(orderItemOptionalServiceId: Long) {
    emitCheckout(repo.enableOptionalServiceInCheckout(orderItemOptionalServiceId))
  }

  override fun submitCheckout() = flow { emit(repo.submitCheckout()) }

  override suspend fun selectDeliveryOption(value: CheckoutDeliveryOptionType) {
    // Requires the store to already hold a checkout, for example after initiateCheckout, whose
    // shipping items include the requested type; otherwise it throws.
    val shippingMethodItem = checkoutStore.value.shippingMethodItems.firstOrNull { it.type == value }
        ?: throw UnsupportedOperationException("Could not get $value shippingMethodItem")
    updateCheckout(shippingMethodId = shippingMethodItem.id)
  }

  /**
   * Unit is emitted only after the store has been sent the new item, so collectors can treat it as
   * a completion signal.
   */
  override fun redeemedLoyaltyDelete() = flow {
    emitCheckout(repo.redeemedLoyaltyDelete())
    emit(Unit)
  }

  override fun addCheckoutPromoCodeFlow(discountCode: String) = flow {
    emitCheckout(repo.addCheckoutPromoCode(discountCode))
    emit(Unit)
  }

  override suspend fun fetchCheckout() {
    emitCheckout(repo.fetchCheckout())
  }

  override fun releaseCheckout() = flow { emit(repo.releaseCheckout()) }

  override suspend fun updateCheckout(
    billingAddressId: Long?,
    shippingAddressId: Long?,
    shippingMethodId: Long?,
    pickupPointId: Long?,
    quantity: Int?,
    deliveryTimeId: Long?,
    warehouseId: Long?,
    note: String?,
    isGift: Boolean?,
    giftMessage: String?,
    promoCode: String?,
    guestEmail: String?,
  ): CheckoutItem? {
    return try {
      // The previous method is saved before the request is made, so it is overwritten even if the
      // update then fails; it is left as is when the order has no shipping method.
      checkoutStore.value.order?.shippingMethod?.let {
        previousShippingMethodId = it.id
      }
      CheckoutUpdateRequest(
        isGift = isGift,
        quantity = quantity,
        billingAddressId = billingAddressId,
        shippingAddressId = shippingAddressId,
        shippingMethodId = shippingMethodId,
        pickupPointId = pickupPointId,
        deliveryTimeId = deliveryTimeId,
        warehouseId = warehouseId,
        note = note,
        giftMessage = giftMessage,
        promoCode = promoCode,
        guestEmail = guestEmail
      ).let {
        val item = repo.updateCheckout(it)
        emitCheckout(item)
        // Returns from updateCheckout itself, not just from the let block.
        return item
      }
    } catch (e: Exception) {
      // A 422 returns null and sends the message to checkoutFlow, so callers only see null, not
      // the reason.
      if (e is FromServerErrors && e.errorCode == 422) {
        checkoutEvents.tryEmit(e.message)
        return null
      } else throw e
    }
  }

  override fun removeCheckoutPromoCodeFlow(discountCode: String) = flow {
    emitCheckout(repo.removeCheckoutPromoCode(discountCode))
    emit(Unit)
  }

  override suspend fun resetCheckoutDeliveryMethodToPreviousState() {
    // updateCheckout overwrites previousShippingMethodId before this line clears it, so a reset
    // applies once; a thrown error skips the clearing.
    previousShippingMethodId?.let {
      updateCheckout(shippingMethodId = it)
      previousShippingMethodId = null
    }
  }

  override suspend fun selectPaymentMethod(paymentMethodId: Long) {
    emitCheckout(repo.updateCheckout(CheckoutUpdateRequest(paymentMethodId = paymentMethodId)))
  }

  override suspend fun selectPaymentOption(quoteId: Int?, paymentMethodId: Long?, paymentTypeOption: String?) {
    emitCheckout(repo.updateCheckout(CheckoutUpdateRequest(paymentMethodId = paymentMethodId, quoteId = quoteId, paymentTypeOption = paymentTypeOption)))
  }

  override fun getCheckoutLeasing() = flow { emit(repo.getCheckoutLeasing()) }

  override fun redeemLoyaltyPoints(amount: BigDecimal) = flow {
    emitCheckout(repo.redeemLoyaltyPoints(amount))
    emit(Unit)
  }

  /**
   * Unlike enabling, this returns the repository result without sending anything to the store.
   */
  override fun disableOptionalServiceInCheckout(orderItemOptionalServiceId: Long) =
    flow { emit(repo.disableOptionalServiceInCheckout(orderItemOptionalServiceId)) }

  /**
   * Every store update from this class goes through here, always with the same constant first
   * argument.
   */
  private fun emitCheckout(item: CheckoutItem) =
    checkoutStore.send(CheckoutEvent(1, item))
}

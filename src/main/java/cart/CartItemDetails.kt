package cart

import com.raldarel.android.core.domain.models.cart.WarrantyTypeItem

/** The conditional discount a cart line takes part in: its code and what it gives. */
data class ConditionalDiscountPromotion(val id: Long, val code: String?, val description: String?)

/** Whether a cart line can be delivered in one way (courier, store, parcel terminal). */
data class DeliveryAvailability(val type: String, val available: Boolean)

/** A service chosen with a product put into the cart: its kind and its option's code. */
data class CartWarranty(val type: WarrantyTypeItem, val amount: String)

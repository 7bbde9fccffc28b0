package checkoutmodels

import com.raldarel.android.core.domain.models.checkout.CheckoutDeliveryOptionType

/** A shipping method that the checkout offers. */
data class OrderShippingMethodOptionType(val id: Long, val type: CheckoutDeliveryOptionType, val title: String)

package model

import com.raldarel.android.core.domain.models.checkout.CheckoutDeliveryOptionType

/** A delivery method that the checkout offers, as the delivery method sheet lists it. */
data class AvailableDeliveryOptionItemModel(
    val id: Long,
    val deliveryType: CheckoutDeliveryOptionType,
    val title: String,
    val isSelected: Boolean,
)

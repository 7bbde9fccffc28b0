package checkoutorder

import com.raldarel.android.core.domain.models.address.AddressType
import com.raldarel.android.core.domain.models.checkout.CheckoutDeliveryOptionType

/** The kind of the user's address a delivery takes: a courier's street address, else who picks the goods up. */
fun CheckoutDeliveryOptionType.toAddressType(): AddressType = when (this) {
    CheckoutDeliveryOptionType.COURIER,
    CheckoutDeliveryOptionType.NEXT_DAY_COURIER,
    CheckoutDeliveryOptionType.SAME_DAY_COURIER -> AddressType.COURIER
    CheckoutDeliveryOptionType.COLLECT_IN_STORE,
    CheckoutDeliveryOptionType.PARCEL_TERMINAL -> AddressType.PICKUP
}

package deliveryformatter

import com.raldarel.android.core.domain.models.checkout.CheckoutItem
import checkoutmodels.CheckoutPickupPointItem

/** The checkout's pick-up point [id], or null where the checkout offers none such. */
fun getDeliveryPointById(item: CheckoutItem, id: Long?): CheckoutPickupPointItem? =
    item.checkoutPickupPointItems.firstOrNull { it.id == id }

/** The logo of the [point]'s provider, as the shop serves it. */
fun getPointLogoUrl(point: CheckoutPickupPointItem): String? = point.logoUrl

package mapper

import com.raldarel.android.core.domain.models.checkout.CheckoutItem
import model.AvailableDeliveryOptionItemModel

/** The checkout's delivery methods; the one of [selectedId] is marked. */
fun CheckoutItem.mapToAvailableDeliveryOptionItemModel(selectedId: Long?): List<AvailableDeliveryOptionItemModel> =
    shippingMethodItems.map { AvailableDeliveryOptionItemModel(it.id, it.type, it.title, it.id == selectedId) }

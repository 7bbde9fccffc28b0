package deliveryitems

import com.raldarel.android.core.domain.models.checkout.CheckoutDeliveryOptionType
import com.raldarel.android.core.domain.models.checkout.CheckoutItem

/** One delivery option row: the shop's delivery method, marked when it is the checkout's own. */
data class DeliveryOptionItem(val optionCode: CheckoutDeliveryOptionType, val title: String, val isSelected: Boolean)

/** The delivery screen's rows: one a delivery method of [checkoutItem]; [selectedIndex] -1 marks the checkout's own method. */
fun buildDeliveryItems(checkoutItem: CheckoutItem, selectedIndex: Int): List<Any?> {
    val current = checkoutItem.order?.shippingMethod?.deliveryOptionType
    return checkoutItem.shippingMethodItems.mapIndexed { index, method ->
        DeliveryOptionItem(method.type, method.title, if (selectedIndex < 0) method.type == current else index == selectedIndex)
    }
}

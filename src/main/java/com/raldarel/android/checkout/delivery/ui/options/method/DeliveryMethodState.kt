package com.raldarel.android.checkout.delivery.ui.options.method

import com.raldarel.android.core.domain.models.checkout.CheckoutDeliveryOptionType
import deliveryitems.DeliveryOptionItem
import events.ConsumableEvent
import model.AvailableDeliveryOptionItemModel

/** The delivery method sheet: the checkout's methods and a one-shot event. */
data class DeliveryMethodState(
    val items: List<AvailableDeliveryOptionItemModel> = emptyList(),
    val event: ConsumableEvent<DeliveryMethodEvent>? = null,
) {
    /** The rows the sheet's list shows. */
    val options: List<DeliveryOptionItem> get() = items.map { DeliveryOptionItem(it.deliveryType, it.title, it.isSelected) }
}

sealed class DeliveryMethodEvent {
    /** The picked method, for the summary. */
    data class ResultSelected(val deliveryMethod: CheckoutDeliveryOptionType) : DeliveryMethodEvent()
    data object Dismiss : DeliveryMethodEvent()
    data class ShowError(val message: Throwable) : DeliveryMethodEvent()
}

sealed class DeliveryMethodAction {
    data class Items(val items: List<AvailableDeliveryOptionItemModel>) : DeliveryMethodAction()
    data class Event(val event: DeliveryMethodEvent) : DeliveryMethodAction()
    data class Failure(val error: Throwable) : DeliveryMethodAction()
}

package com.raldarel.android.checkout.delivery.ui.options

/** The delivery screen's one-shot events: where to go next, or what went wrong. */
sealed class DeliveryEvent {
    data object ContinueClickError : DeliveryEvent()
    data class ApiErrorMessage(val message: String?) : DeliveryEvent()
    data class ErrorMessage(val message: String?) : DeliveryEvent()
    data object ChoosePickUpPointNavigation : DeliveryEvent()
    data object ChooseStoreNavigation : DeliveryEvent()
    data class ServerErrorMessage(val message: String?) : DeliveryEvent()
    data object EnterAddressNavigation : DeliveryEvent()
}

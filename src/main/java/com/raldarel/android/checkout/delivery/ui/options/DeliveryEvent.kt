package com.raldarel.android.checkout.delivery.ui.options

import progress.ProgressStepState

/** The delivery screen's one-shot events: where to go next, or what went wrong. */
sealed class DeliveryEvent {
    data object ContinueClickError : DeliveryEvent()
    data class ApiErrorMessage(val message: String?) : DeliveryEvent()
    data class ErrorMessage(val message: String?) : DeliveryEvent()
    data object ChoosePickUpPointNavigation : DeliveryEvent()
    data object ChooseStoreNavigation : DeliveryEvent()
    /** A step of the checkout toolbar's progress, tapped. */
    data class ServerErrorMessage(val message: ProgressStepState) : DeliveryEvent()
    data object EnterAddressNavigation : DeliveryEvent()
}

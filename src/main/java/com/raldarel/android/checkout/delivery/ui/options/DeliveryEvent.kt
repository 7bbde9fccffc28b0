package com.raldarel.android.checkout.delivery.ui.options

import com.raldarel.android.core.ui.address.model.ContactDetailsParams
import progress.ProgressStepState

/** The delivery screen's one-shot events: where to go next, or what went wrong. */
sealed class DeliveryEvent {
    data object ContinueClickError : DeliveryEvent()
    data class ApiErrorMessage(val message: String?) : DeliveryEvent()
    /** No courier address yet: core's contact form for it. */
    data class ErrorMessage(val message: ContactDetailsParams) : DeliveryEvent()
    data object ChoosePickUpPointNavigation : DeliveryEvent()
    data object ChooseStoreNavigation : DeliveryEvent()
    /** A step of the checkout toolbar's progress, tapped. */
    data class ServerErrorMessage(val message: ProgressStepState) : DeliveryEvent()
    data object EnterAddressNavigation : DeliveryEvent()
}

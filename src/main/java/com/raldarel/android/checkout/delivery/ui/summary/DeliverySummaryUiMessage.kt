package com.raldarel.android.checkout.delivery.ui.summary

import addressform.FormErrorState
import com.raldarel.android.checkout.common.ui.profiles.model.ShippingAddressParams
import com.raldarel.android.core.ui.address.model.ContactDetailsParams
import com.raldarel.android.core.ui.model.StringResource

/** The delivery summary's one-shot messages, as DeliverySummaryFragment renders them. */
sealed class DeliverySummaryUiMessage {
    data class NavigateToAddress(val data: ShippingAddressParams) : DeliverySummaryUiMessage()
    /** The delivery method sheet, opened at the checkout's method. */
    data class NavigateToStore(val data: Long?) : DeliverySummaryUiMessage()
    data object NavigateToStoreSearch : DeliverySummaryUiMessage()
    data object NavigateToPostSearch : DeliverySummaryUiMessage()
    /** Core's contact form, opened for [data] (the helpers' ServerErrorMessage). */
    data class ShowAccountMessage(val data: ContactDetailsParams) : DeliverySummaryUiMessage()
    data object NavigateToPaymentMethod : DeliverySummaryUiMessage()
    /** A step of the checkout's progress bar. */
    data class NavigateToCheckout(val data: Int) : DeliverySummaryUiMessage()
    data class ShowFormError(val error: FormErrorState?, val emailError: StringResource?) : DeliverySummaryUiMessage()
    data class ShowRetry(val data: String?) : DeliverySummaryUiMessage()
}

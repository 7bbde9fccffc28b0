/*
 * Sends the chosen delivery option, the address (as both shipping and billing address) and the
 * guest e-mail to the checkout repository, stores the returned checkout in the view model, then
 * emits one continue result. Nothing runs until the flow is collected.
 */
package com.raldarel.android.checkout.delivery.ui.summary

import com.raldarel.android.core.data.network.error.FromServerErrors
import requests.CheckoutUpdateRequest
import kotlinx.coroutines.flow.flow
import servererrors.getFirstErrorMessage

@Suppress("FunctionName")
internal fun UpdateCheckoutFlow(
    viewModel: DeliverySummaryViewModel,
    orderId: Long?,
    deliveryOptionId: Long?,
    addressId: Long?,
    guestEmail: String?
) = flow {
    val (hasGuestEmailError, errorMessage) = try {
        viewModel.checkoutRepository.updateCheckout(
            CheckoutUpdateRequest(
                shippingMethodId = deliveryOptionId,
                shippingAddressId = addressId,
                billingAddressId = addressId,
                guestEmail = guestEmail
            )
        ).let(viewModel.checkoutItem::set)
        false to null
    } catch (fromServerErrors: FromServerErrors) {
        // Any server error counts as a guest e-mail error, so it leads to ShowError even when it
        // carries no guest_email message.
        true to fromServerErrors.getFirstErrorMessage("guest_email")
    }

    // A guest's non-empty e-mail is saved whether or not the update succeeded.
    if (!viewModel.userSession.isAuthorized && !guestEmail.isNullOrEmpty()) {
        viewModel.setGuestEmailUserCase.invoke(guestEmail)
    }

    emit(
        if (hasGuestEmailError) {
            DeliverySummaryViewModel.ContinueResult.ShowError(errorMessage.orEmpty())
        } else {
            DeliverySummaryViewModel.ContinueResult.NavigateToPayment
        }
    )
}

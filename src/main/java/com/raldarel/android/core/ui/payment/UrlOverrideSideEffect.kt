/*
 * Reports an exception describing the payment method and request to the view model's error
 * reporter when any query parameter name is in ErrorQueryKeys.keys.
 */
package com.raldarel.android.core.ui.payment

import android.net.Uri

import paymentstate.ErrorQueryKeys

internal class UrlOverrideSideEffect(
    private val viewModel: AuthConsentViewModel,
) : suspend (Pair<Uri, Set<String>>) -> Unit {
    override suspend fun invoke(pair: Pair<Uri, Set<String>>) {
        val (url, queryParamNames) = pair

        // Returns without reporting when no name matches.
        val error = queryParamNames.firstOrNull { param -> param in ErrorQueryKeys.keys } ?: return
        // A null paymentMethod makes id and name print as "null" in the message.
        val id = viewModel.params.paymentMethod?.identifier
        val name = viewModel.params.paymentMethod?.name

        var message = "CheckoutPaymentWeView  screen. Identifier of payment method: $id\n" +
                "Payment method name: $name" +
                "\nRequest: $url"
        viewModel.errorReporter().report(NoSuchFieldException(message))
    }
}

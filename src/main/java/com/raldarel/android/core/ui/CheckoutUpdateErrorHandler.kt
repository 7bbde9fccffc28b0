/*
 * Builds a handler that marks the checkout update as failed and then shows the message as a
 * warning alert.
 */
package com.raldarel.android.core.ui

import com.raldarel.android.core.views.alerts.SenukaiAlertType
import checkout.CheckoutUpdateState

fun CheckoutUpdateErrorHandler(
    viewModel: MainViewModel,
): suspend (String) -> Unit = { message ->
    viewModel.updateCheckoutState(CheckoutUpdateState.CheckoutUpdateFailed, false)
    viewModel.alerts.show(message, SenukaiAlertType.WARNING, false)
}

package com.raldarel.android.checkout.delivery.ui.summary

import com.raldarel.android.checkout.cart.ui.TransformedFlow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onStart

/**
 * Updates the checkout with the given change and forwards the resulting actions,
 * announcing the start and reporting any failure as a server error.
 */
private suspend fun DeliverySummaryViewModel.checkoutChangesFlow(
    action: DeliverySummaryViewModel.CheckoutChange,
    flow: FlowCollector<DeliverySummaryAction>,
) {
    // Done on start sets isUpdatingCheckout; a failure upstream emits ServerErrorOccurred, which
    // clears it.
    flow.emitAll(
        TransformedFlow(
            updateCheckoutFlow(
                originAddressId = action.originAddressId,
                changes = action.change,
                userInteraction = action.loaderType,
                action = action.action,
            ),
            2,
        )
            .onStart { emit(DeliverySummaryAction.Done) }
            .catch {
                // catch only sees upstream failures, and turning them into an action lets the flow
                // complete normally instead of failing the collector.
                errorLogger().log(it)
                emit(DeliverySummaryAction.ServerErrorOccurred(it))
            },
    )
}

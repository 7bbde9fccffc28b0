/*
 * Catch handler that only logs a failure through the view model's logger and emits nothing, so the
 * failed flow simply completes.
 */
package com.raldarel.android.checkout.delivery.ui.summary

import kotlinx.coroutines.flow.FlowCollector

internal class ShippingAddressChangesFlowCatch(
    private val viewModel: DeliverySummaryViewModel
) : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable) {
        viewModel.errorLogger().log(cause)
    }
}

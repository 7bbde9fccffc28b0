package com.raldarel.android.checkout.delivery.ui.summary

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import summarymodel.OptionalServiceItem

internal class OptionalServiceChangesTransform(
    private val viewModel: DeliverySummaryViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<DeliverySummaryAction>, value: OptionalServiceItem) {
        // A deselected service is removed right away; a selected one is added and then the services are refreshed
        val valueFlow = if (!value.isSelected) {
            // Removal runs while the flow is collected, so its exceptions reach the catch below.
            flowOf(Unit).onEach { viewModel.checkoutInteractor.disableOptionalServiceInCheckout(value.id).first() }
        } else {
            // The refresh runs after each value the add flow emits.
            flow { emit(viewModel.checkoutInteractor.enableOptionalServiceInCheckout(value.id)) }.onEach { OptionalServicesRefresher(viewModel)() }
        }
        // Every upstream value maps to Cancelled; failures in add, refresh or onStart become
        // ShowFailure.
        collector.emitAll(
            flow<DeliverySummaryAction> { valueFlow.collect(OptionalServiceChangesCollector(this)) }
                .onStart {
                    // Reset is always emitted first, before any mapped value.
                    ServerErrorOnStart().invoke(this)
                }.catch { cause ->
                    OptionalServiceErrorHandler(viewModel).invoke(this, cause)
                }
        )
    }
}

/*
 * Suspending helpers feed values into collectors supplied by the shipping addresses view model: a
 * Unit event, an initial trigger, and repository address flows. Each repository flow raises the
 * view model's loading flag on start, clears it on completion, and hands errors to showError.
 */
package com.raldarel.android.profile.presentation.shippingaddresses

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal suspend fun emitNavigationEvent(viewModel: ShippingAddressesViewModel) {
    viewModel.events.emit(Unit)
}

// Emits one trigger so the address list loads before any refresh is requested.
internal suspend fun emitInitialTrigger(flowCollector: FlowCollector<Unit>) {
    flowCollector.emit(Unit)
}

internal suspend fun loadAddressesFlow(
    flowCollector: FlowCollector<List<ShippingAddress>>,
    viewModel: ShippingAddressesViewModel,
) {
    // Addresses are sorted by name on every emission. Since catch follows onCompletion, a failure
    // still clears loading first, and then ends the flow quietly.
    val flow = viewModel.shippingAddressesRepository.addressesFlow()
        .map { addresses -> addresses.sortedWith(ShippingAddressComparator.ByName) }
        .onStart { viewModel.loading.value = true }
        .onCompletion { viewModel.loading.value = false }
        .catch { throwable -> viewModel.showError(throwable) }

    // Suspends until the repository flow completes.
    flowCollector.emitAll(flow)
}

internal suspend fun loadAddressFlow(
    flowCollector: FlowCollector<ShippingAddress>,
    addressId: Long,
    viewModel: ShippingAddressesViewModel,
) {
    // Same loading and error handling as the list, without sorting.
    val flow = viewModel.shippingAddressesRepository.addressFlow(addressId)
        .onStart { viewModel.loading.value = true }
        .onCompletion { viewModel.loading.value = false }
        .catch { throwable -> viewModel.showError(throwable) }

    flowCollector.emitAll(flow)
}

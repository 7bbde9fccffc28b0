package com.raldarel.android.profile.presentation.shippingaddresses

import com.raldarel.android.core.ui.address.sendAddressDataUpdated
import events.ConsumableEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import viewmodel.ShippingDeleteAddressViewModel

/**
 * Observes the address with [addressId] and emits a [ConsumableEvent] for every update.
 * The loading state is set while observing, an event is posted on completion and errors
 * are passed to the view model.
 */
internal suspend fun FlowCollector<Any?>.collectAddressDataUpdates(
    addressId: Long,
    viewModel: ShippingDeleteAddressViewModel
) {
    val addressDataUpdates = viewModel.repository.observeAddress(addressId)
        .onStart { viewModel.isLoading.value = true }
        .onCompletion {
            viewModel.isLoading.value = false
            // onCompletion also runs after an error or cancellation, so this is called however
            // observation ends.
            viewModel.events.channel.sendAddressDataUpdated(Unit)
        }
        .catch { error ->
            viewModel.isLoading.value = false
            // Placed after onCompletion, catch absorbs the error here, so the caller's collection
            // ends without throwing.
            viewModel.onError(error, null)
        }

    AddressDataUpdatedMapCollector<Unit>(this).emitAll(addressDataUpdates)
}

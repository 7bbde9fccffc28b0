/*
 * Computes the next contact details screen state from the previous state and one intent, changing
 * only the fields each intent names.
 */
package com.raldarel.android.core.ui.address

import tr.ContactDetailsUiState
import events.ConsumableEvent

fun reduceContactDetailsState(
    state: ContactDetailsUiState,
    intent: ContactDetailsIntent,
): ContactDetailsUiState = when (intent) {
    is ContactDetailsIntent.ErrorReceived ->
        state.copy(errorMessage = intent.message, isLoading = false, isSaved = false)
    
    ContactDetailsIntent.LoadingStarted ->
        state.copy(isLoading = true)
    
    is ContactDetailsIntent.AddressLoaded -> state.copy(
        title = intent.details.title,
        isLoading = false,
        event = ConsumableEvent(ContactDetailsEffect.AddressSaved(intent.details)),
    )
    ContactDetailsIntent.Saved ->
        state.copy(isSaved = true)
    
    is ContactDetailsIntent.ParamsReady -> state.copy(
        errorMessage = null,
        isSaved = false,
        event = ConsumableEvent(
            ContactDetailsEffect.OpenForm(
                params = intent.params,
                isPersonal = intent.isPersonal,
                hasAddressId = intent.hasAddressId
            )
        ),
    )
    is ContactDetailsIntent.Failure -> state.copy(
        event = ConsumableEvent(intent.effect)
    )
}

/*
 * Folds each DeleteAccountEvent into a copy of the previous DeleteAccountState. One-shot UI
 * actions (AccountDeleted, ShowError, FocusEmail) are placed in the state's event field inside a
 * ConsumableEvent, and Dismiss replaces that field with an empty wrapper.
 */
package com.raldarel.android.profile.presentation.deleteaccount

import events.ConsumableEvent
import state.DeleteAccountState

internal class DeleteAccountStateReducer(
    private val viewModel: DeleteAccountFragmentVM,
) : suspend (DeleteAccountState, DeleteAccountEvent) -> DeleteAccountState {

    override suspend fun invoke(
        state: DeleteAccountState,
        event: DeleteAccountEvent,
    ): DeleteAccountState {
        return when (event) {
            is DeleteAccountEvent.EmailChanged -> {
                // Typing clears a previous mismatch error but leaves loading and any pending event
                // as they were.
                state.copy(credentialsError = null)
            }
            is DeleteAccountEvent.DeleteAccountConfirmed -> {
                state.copy(isLoading = true, credentialsError = null)
            }
            is DeleteAccountEvent.Success -> {
                state.copy(
                    isLoading = false,
                    credentialsError = null,
                    event = ConsumableEvent(DeleteAccountEvent.AccountDeleted),
                )
            }
            is DeleteAccountEvent.Failed -> {
                state.copy(
                    isLoading = false,
                    credentialsError = null,
                    event = ConsumableEvent(DeleteAccountEvent.ShowError(event.cause.message)),
                )
            }
            is DeleteAccountEvent.CredentialsFailed -> {
                // Ends loading and keeps the error so the email field can show it while focus
                // moves there.
                state.copy(
                    isLoading = false,
                    credentialsError = event.error,
                    event = ConsumableEvent(DeleteAccountEvent.FocusEmail),
                )
            }
            is DeleteAccountEvent.Dismiss -> {
                // Only the pending event changes; loading and errors stay as they were.
                state.copy(event = ConsumableEvent(null))
            }
        }
    }
}

/*
 * Turns one delete request into a sequence of DeleteAccountEvent values for the reducer. It looks
 * up the session, compares the typed email with it, then emits either a credentials failure or a
 * confirmed delete whose results are mapped to events.
 */
package com.raldarel.android.profile.presentation.deleteaccount

import com.raldarel.android.core.utils.currentValue
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onStart

// Handles one delete request: checks the typed email against the session before deleting.
internal suspend fun FlowCollector<DeleteAccountEvent>.deleteAccountFlow(
    viewModel: DeleteAccountFragmentVM,
) {
    val inputEmail = viewModel.emailInput.currentValue()
    // A failed session lookup is reported and ends the request with a single Failed event, before
    // any email check.
    val session = runCatching { viewModel.sessionSource.observeSession().first() }
        .getOrElse { viewModel.errorReporter.report(it); return emit(DeleteAccountEvent.Failed(it)) }
    // A null session yields a null email, so a non-null input counts as a mismatch and nothing is
    // deleted.
    val events = if (inputEmail != session?.email) {
        flowOf<DeleteAccountEvent>(
            DeleteAccountEvent.CredentialsFailed(CredentialsError.EMAIL_DOES_NOT_MATCH)
        )
    } else {
        flow<DeleteAccountEvent> {
            viewModel.promoCategories
                .flow()
                .collect(ResultToEventCollector(this))
        }
            .onStart { emit(DeleteAccountEvent.DeleteAccountConfirmed) }
            .catch {
                // Only upstream failures land here, including those thrown by the cast in
                // ResultToEventCollector.
                viewModel.errorReporter.report(it)
                emit(DeleteAccountEvent.Failed(it))
            }
    }
    emitAll(events)
}

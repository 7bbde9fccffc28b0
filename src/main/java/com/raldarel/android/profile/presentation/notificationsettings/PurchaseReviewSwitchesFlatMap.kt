/*
 * Runs once per purchase-review switch value. It awaits the user session, and for a logged-in user
 * it sends a consent update that carries only this flag. The result is prefixed with a loading
 * state and passed through PurchaseReviewSwitchesCatch, so failures reach the screen as emitted
 * states.
 */
package com.raldarel.android.profile.presentation.notificationsettings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.onStart

// Emits nothing for a logged-out user, otherwise the consent update for the latest switch value.
internal class PurchaseReviewSwitchesFlatMap(private val viewModel: ConsentSettingsViewModel) :
    suspend (FlowCollector<ConsentSettingsState>, Boolean) -> Unit {
    override suspend operator fun invoke(
        flowCollector: FlowCollector<ConsentSettingsState>,
        isEnabled: Boolean
    ) {
        // Awaited on each switch value, so every toggle checks the current login state.
        val session = viewModel.userSession.awaitSession()
        var switchesFlow: Flow<ConsentSettingsState>
        val isLoggedIn = session.isLoggedIn
        if (!isLoggedIn) {
            switchesFlow = emptyFlow<ConsentSettingsState>()
        } else {
            // Only the fourth argument carries the switch value; the first three are null.
            val afterReview = viewModel.consentsInteractor.updateConsents(null, null, null, isEnabled)
            val offerConsentFlow = OfferConsentFlow(afterReview, 3)
            val flowWithCleanup = offerConsentFlow as Flow<ConsentSettingsState>
            // Loading is emitted before the update flow is collected, so the screen can show
            // progress first.
            switchesFlow = flowWithCleanup.onStart({ emit(ConsentSettingsState.PurchaseReviewLoading) })
            // Applied last, so errors from both the update and onStart go to the handler.
            switchesFlow = switchesFlow.catch(
                PurchaseReviewSwitchesCatch(viewModel)
            )
        }
        // For a logged-out user this completes immediately with no emission.
        flowCollector.emitAll(switchesFlow)
    }
}

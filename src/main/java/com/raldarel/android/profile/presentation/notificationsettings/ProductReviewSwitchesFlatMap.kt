/*
 * Runs once per product-review switch value. It waits for the user session, and for a logged-in
 * user it sends a consent update that carries only this flag. The update is wrapped in a loading
 * state and guarded by ProductReviewSwitchesCatch, so a failure becomes an error state instead of
 * an exception.
 */
package com.raldarel.android.profile.presentation.notificationsettings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.onStart

// Emits nothing for a logged-out user, otherwise the consent update for the latest switch value.
internal class ProductReviewSwitchesFlatMap(private val viewModel: ConsentSettingsViewModel) :
    suspend (FlowCollector<ConsentSettingsState>, Boolean) -> Unit {
    override suspend operator fun invoke(
        flowCollector: FlowCollector<ConsentSettingsState>,
        isEnabled: Boolean
    ) {
        // The session is awaited on every invocation, so a login-state change between toggles is
        // picked up.
        val isLoggedIn = viewModel.userSession.awaitSession().isLoggedIn
        var switchesFlow: Flow<ConsentSettingsState>
        if (!isLoggedIn) {
            switchesFlow = emptyFlow<ConsentSettingsState>()
        } else {
            // Only the third argument carries the switch value; the other three are null.
            val pushIn = viewModel.consentsInteractor.updateConsents(null, null, isEnabled, null)
            val productReviewSwitchesMap2 = LoginSwitchMapper(pushIn, 4)
            switchesFlow = (productReviewSwitchesMap2 as Flow<ConsentSettingsState>).onStart({ emit(ConsentSettingsState.ProductReviewLoading) })
            // This is applied after onStart, so a failure in the loading emission is handled as
            // well as a failure in the update.
            switchesFlow = switchesFlow.catch(
                ProductReviewSwitchesCatch(viewModel)
            )
        }
        // For a logged-out user this completes at once without emitting anything.
        flowCollector.emitAll(switchesFlow)
    }
}

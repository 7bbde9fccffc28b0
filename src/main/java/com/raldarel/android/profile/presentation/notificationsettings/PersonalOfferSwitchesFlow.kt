/*
 * For logged-in users, streams brand offers into the collector after a Refreshed state, and passes
 * any upstream failure to PersonalOfferSwitchesCatch.
 */
package com.raldarel.android.profile.presentation.notificationsettings

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.onStart

internal suspend inline fun FlowCollector<Any?>.emitPersonalOfferSwitches(
    enabled: Boolean,
    viewModel: ConsentSettingsViewModel,
) {
    // Logged-out users get no personal offer switches
    val flow = if (!viewModel.userSession.awaitSession().isLoggedIn) {
        emptyFlow()
    } else {
        ProductsFlowAdapter(viewModel.consentsInteractor.brandOffers(enabled = enabled), 2)
            .onStart { emit(value = ConsentSettingsState.Refreshed) }
            .catch { cause -> PersonalOfferSwitchesCatch(viewModel)(this, cause) }
    }
    emitAll(flow = flow)
}

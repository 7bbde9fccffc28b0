/*
 * Handles one trigger by reading the latest values of two nullable boolean state flows and, when
 * both are set, running the repository's consent update. The resulting flow emits Loading first,
 * then ConsentNavigate for each update value, or a logged Failure on error.
 */
package com.raldarel.android.auth.ui.authconsent

import com.raldarel.android.core.utils.DebounceUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class ConsentUpdateFlatMap(
    private val first: StateFlow<Boolean?>,
    private val second: StateFlow<Boolean?>,
    private val viewModel: AuthConsentFragmentVM
) {
    suspend operator fun invoke(
        collector: FlowCollector<ConsentEvent>,
        value: Unit
    ) {
        val lifecycle = DebounceUtils.latestValue(first)
        val privacy = DebounceUtils.latestValue(second)

        collector.emitAll(
            if (lifecycle != null && privacy != null) {
                viewModel.consentRepository.updateConsent(lifecycle, privacy)
                    .map<_, ConsentEvent> { ConsentEvent.ConsentNavigate }
                    .onStart { emit(ConsentEvent.Loading) }
                    .catch { throwable ->
                        viewModel.errorLogger().log(throwable)
                        emit(ConsentEvent.Failure(throwable))
                    }
            } else {
                // If either value is still null, nothing is emitted for this trigger, not even
                // Loading.
                emptyFlow()
            }
        )
    }
}

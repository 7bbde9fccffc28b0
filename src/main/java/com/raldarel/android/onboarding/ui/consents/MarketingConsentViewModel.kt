/*
 * Turns three button clicks into the consent screen's state. Each handler pushes Unit into its own
 * shared flow. The merged clicks go through acceptAllFlow, rejectAllFlow or personalizeFlow, and
 * mapState folds them into a ConsentViewState. screen() then turns that state's event Key into a
 * one-shot navigation. stateIn with SharingStarted.Eagerly collects from construction, starting
 * from a state with no navigation.
 */
package com.raldarel.android.onboarding.ui.consents

import androidx.lifecycle.viewModelScope
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.onboarding.domain.interactor.ConsentsRepository
import events.ConsumableEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.stateIn
import viewstate.ConsentViewState

/** The consent choice as the screen shows it: the one-shot step to take. */
data class MarketingConsentFragmentState(val navigation: ConsumableEvent<MarketingConsentNavigation>? = null)

sealed class MarketingConsentNavigation {
    object Back : MarketingConsentNavigation()
    object Personalize : MarketingConsentNavigation()
    data class ShowMessage(val message: String?) : MarketingConsentNavigation()
}

/** What a choice leads to: done, the personalize screen, or an error. */
sealed class Key {
    object Done : Key()
    object Personalize : Key()
    data class Error(val cause: Throwable) : Key()
}

sealed class MarketingConsentState {
    data class Push(val key: Key) : MarketingConsentState()
}

/**
 * The consent choice over the onboarding's first page: accept all or reject all keeps both
 * consents and closes it; personalize opens the screen that sets them one by one.
 */
class MarketingConsentViewModel @Inject constructor(
    val consentsInteractor: ConsentsRepository,
) : BaseViewModel() {

    /**
     * One buffer slot lets tryEmit hand over a click while the collector is busy; a click arriving
     * while the slot is full is dropped, since tryEmit's Boolean is ignored.
     */
    private val acceptAllClicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    private val rejectAllClicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    private val personalizeClicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /**
     * Compared by identity, so only a new event object produces a new navigation, even if its
     * content equals the last one.
     */
    private var lastKey: ConsumableEvent<Key>? = null

    private var lastNavigation: ConsumableEvent<MarketingConsentNavigation>? = null

    val viewState = ScreenState(
        merge(
            acceptAllClicks.map { acceptAllFlow(this) },
            rejectAllClicks.map { rejectAllFlow(this) },
            personalizeClicks.map { personalizeFlow() },
        ).catch { handleStateError(this@MarketingConsentViewModel, this, it) }
            .scan(ConsentViewState(), ::mapState)
            .map(::screen)
            .stateIn(viewModelScope, SharingStarted.Eagerly, MarketingConsentFragmentState()),
    )

    class ScreenState(val state: StateFlow<MarketingConsentFragmentState>)

    fun handleAcceptAll() {
        acceptAllClicks.tryEmit(Unit)
    }

    fun handleRejectAll() {
        rejectAllClicks.tryEmit(Unit)
    }

    fun handlePersonalize() {
        personalizeClicks.tryEmit(Unit)
    }

    /**
     * Example: Key.Error whose cause has the message "timeout" gives ShowMessage("timeout"); a
     * cause with no message gives ShowMessage(null); a null event gives no navigation. While the
     * same event object keeps coming back, the cached lastNavigation instance is returned rather
     * than a fresh wrapper. Key is sealed, so adding a subtype fails to compile here until this
     * when maps it.
     */
    private fun screen(state: ConsentViewState): MarketingConsentFragmentState {
        if (state.event !== lastKey) {
            lastKey = state.event
            lastNavigation = state.event?.peekContent()?.let {
                ConsumableEvent(
                    when (it) {
                        Key.Done -> MarketingConsentNavigation.Back
                        Key.Personalize -> MarketingConsentNavigation.Personalize
                        is Key.Error -> MarketingConsentNavigation.ShowMessage(it.cause.message)
                    },
                )
            }
        }
        return MarketingConsentFragmentState(lastNavigation)
    }
}

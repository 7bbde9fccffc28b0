/*
 * Turns the Save choice and two read-more taps into one screen state. Save sends both checkbox
 * values as a pair through saveClicks, and the pipeline calls save with that pair and then
 * saveResult. The two read-more flows map to analyticsReadMore and advertisingReadMore. mapToEvent
 * folds the results into a StateEvent, and screen() converts its Message into a one-shot event.
 * stateIn with SharingStarted.Eagerly starts collecting at construction, with no event at first.
 */
package com.raldarel.android.onboarding.ui.consents.personalize

import androidx.lifecycle.viewModelScope
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.core.ui.model.StringResource
import com.raldarel.android.onboarding.domain.interactor.ConsentsRepository
import errors.ErrorReporter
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
import uistate.StateEvent

/** The personalize screen as it shows it: the one-shot step to take. */
data class MarketingConsentPersonalizeFragmentState(val event: ConsumableEvent<MarketingConsentPersonalizeEvent>? = null)

sealed class MarketingConsentPersonalizeEvent {
    object Completed : MarketingConsentPersonalizeEvent()
    data class ShowError(val message: String?) : MarketingConsentPersonalizeEvent()
    data class ShowDescription(val title: StringResource, val description: StringResource) : MarketingConsentPersonalizeEvent()
}

/** What a step of the screen led to: saved, a read-more text to show, or an error. */
sealed class Message {
    object NoMessage : Message()
    data class ServerErrorMessage(val titleRes: StringResource, val messageRes: StringResource) : Message()
    data class ApiService(val error: Throwable) : Message()
}

sealed class State {
    data class ToBeContinued(val content: Message) : State()
}

/**
 * The consents one by one: Save keeps the analytics and the personalised-marketing choice (in the
 * settings, and at the shop for a member); each read-more opens its description.
 */
class MarketingConsentPersonalizeViewModel @Inject constructor(
    val checkPasswordInteractor: ConsentsRepository,
) : BaseViewModel() {

    /**
     * A getter with no backing field: each read calls errorLogger() again.
     */
    val errorLogger: ErrorReporter get() = errorLogger()

    /**
     * Carries (isPersonalizedMarketingEnabled, isTrackingEnabled). It has one buffer slot, and a
     * second Save while that slot is full is dropped because tryEmit's result is ignored.
     */
    private val saveClicks = MutableSharedFlow<Pair<Boolean, Boolean>>(extraBufferCapacity = 1)

    private val analyticsReadMoreClicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    private val advertisingReadMoreClicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    private var lastMessage: ConsumableEvent<Message>? = null

    private var lastEvent: ConsumableEvent<MarketingConsentPersonalizeEvent>? = null

    /**
     * save runs to completion inside map before saveResult, so a save that throws skips saveResult
     * and reaches catch. After catch runs, the merged click flows are cancelled and later clicks
     * produce no new state.
     */
    val store = Store(
        merge(
            saveClicks.map { save(it); saveResult() },
            analyticsReadMoreClicks.map { analyticsReadMore() },
            advertisingReadMoreClicks.map { advertisingReadMore() },
        ).catch { handleStateError(this, it) }
            .scan(StateEvent()) { state, result -> result.mapToEvent(state) }
            .map(::screen)
            .stateIn(viewModelScope, SharingStarted.Eagerly, MarketingConsentPersonalizeFragmentState()),
    )

    class Store(val state: StateFlow<MarketingConsentPersonalizeFragmentState>)

    /** The pair goes advertising first, as save reads it. */
    fun save(isTrackingEnabled: Boolean, isPersonalizedMarketingEnabled: Boolean) {
        // Example: save(isTrackingEnabled = true, isPersonalizedMarketingEnabled = false) emits
        // the pair (false, true).
        saveClicks.tryEmit(isPersonalizedMarketingEnabled to isTrackingEnabled)
    }

    fun showAnalyticsDescription() {
        analyticsReadMoreClicks.tryEmit(Unit)
    }

    fun showAdvertisingDescription() {
        advertisingReadMoreClicks.tryEmit(Unit)
    }

    /**
     * Works by identity of the event object: NoMessage becomes Completed, ServerErrorMessage
     * becomes ShowDescription with its two string resources, and ApiService becomes ShowError with
     * the throwable's message, which may be null. A repeated event object returns the cached
     * lastEvent instead of a new wrapper.
     */
    private fun screen(state: StateEvent): MarketingConsentPersonalizeFragmentState {
        if (state.event !== lastMessage) {
            lastMessage = state.event
            lastEvent = state.event?.peekContent()?.let {
                ConsumableEvent(
                    when (it) {
                        Message.NoMessage -> MarketingConsentPersonalizeEvent.Completed
                        is Message.ServerErrorMessage -> MarketingConsentPersonalizeEvent.ShowDescription(it.titleRes, it.messageRes)
                        is Message.ApiService -> MarketingConsentPersonalizeEvent.ShowError(it.error.message)
                    },
                )
            }
        }
        return MarketingConsentPersonalizeFragmentState(lastEvent)
    }
}

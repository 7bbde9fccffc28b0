/*
 * Folds the fragment's three signals into one state that carries a single event at a time. Each
 * signal flow is mapped to a result, the three are merged, and scan turns every result into a new
 * state through reduce. An activation request yields Activate, while activated and skipped both go
 * through next.
 */
package com.raldarel.android.onboarding.ui.onboardingnotifications

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.raldarel.android.core.domain.models.user.UserRole
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.stateIn
import events.ConsumableEvent as Event

class OnboardingNotificationsViewModel @Inject constructor(
    private val currentUser: GetCurrentUserUseCase,
    private val onboardingStepProvider: OnboardingStepProvider
) : BaseViewModel<OnboardingNotificationsFragmentState>() {

    /**
     * One spare buffer slot lets the fragment's tryEmit succeed without suspending while a value
     * is pending; a further emit before it is taken returns false.
     */
    val activationRequested = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    val activated = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    val activationSkipped = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    private val _state = run {
        val activate: suspend (Unit) -> NotificationsResult = {
            NotificationsResult.Success(OnboardingNotificationsEvent.Activate)
        }
        // Trace: if consent is available and the role is MEMBER, the event is Home; with any other
        // role, SignUp; if consent is not available, Consent. The user is fetched first in every
        // case.
        val next: suspend (Unit) -> NotificationsResult = {
            val role = currentUser().role
            NotificationsResult.Success(
                if (onboardingStepProvider.get().steps.isConsentAvailable()) {
                    if (role == UserRole.MEMBER) OnboardingNotificationsEvent.Home
                    else OnboardingNotificationsEvent.SignUp
                } else OnboardingNotificationsEvent.Consent
            )
        }
        merge(
            activationRequested.map(activate),
            activated.map(next),
            activationSkipped.map(next)
        ).catch { cause ->
            logger.log(cause)
            // After catch emits, the merged flow has completed, so later signals no longer change
            // the state.
            emit(NotificationsResult.Success(OnboardingNotificationsEvent.Error(cause)))
        }.scan(OnboardingNotificationsFragmentState(), ::reduce)
    }

    /**
     * Eagerly starts the pipeline at once in viewModelScope, before the fragment collects.
     */
    override val state = _state.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        OnboardingNotificationsFragmentState()
    )

    // Stores each result as a one-shot event on the current state.
    private fun reduce(
        state: OnboardingNotificationsFragmentState,
        result: NotificationsResult
    ): OnboardingNotificationsFragmentState = when (result) {
        is NotificationsResult.Success -> state.copy(event = Event(result.value))
    }
}

package com.raldarel.android.onboarding.ui.onboardingconsent

import androidx.lifecycle.viewModelScope
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.core.domain.session.UserSession
import com.raldarel.android.onboarding.domain.interactor.ConsentsRepository
import common.StateHolder
import errors.ErrorReporter
import events.ConsumableEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.transform

/** The consent step as the screen shows it: the progress, and the one-shot step to take. */
data class OnboardingConsentFragmentState(
    val showProgress: Boolean = false,
    val event: ConsumableEvent<ApiService>? = null,
)

/** The consent step's ways on: the sign-up, the end of the onboarding, or a message. */
sealed class ApiService {
    object ServerErrorMessage : ApiService()
    object ComparisonAttributeGroupViewHolder : ApiService()
    data class NoMessage(val message: String?) : ApiService()
}

/** What the consent step did: started, failed, or chose the next step (with or without saving). */
sealed class ConsentEvent {
    object Loading : ConsentEvent()
    data class Failure(val cause: Throwable) : ConsentEvent()
    data class Result(val action: ConsentAction) : ConsentEvent()
    data class Update(val action: ConsentAction) : ConsentEvent()
}

/** The next step: a member's onboarding ends, anyone else goes on to the sign-up. */
sealed class ConsentAction {
    object Member : ConsentAction()
    object Business : ConsentAction()
    data class Error(val cause: Throwable) : ConsentAction()
}

data class ScreenState(val loading: Boolean, val event: ConsumableEvent<ConsentAction>?)

/**
 * The onboarding's consent step: Allow keeps the consent (in the settings, and at the shop for a
 * member), Don't allow keeps nothing; then a member's onboarding ends and anyone else signs up.
 */
class OnboardingConsentViewModel @Inject constructor(
    val checkPasswordInteractor: ConsentsRepository,
    val userSession: UserSession,
) : BaseViewModel() {

    @get:JvmName("errorReporterValue")
    val errorReporter: ErrorReporter get() = errorReporter()

    val allowClicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    val dontAllowClicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    private var lastAction: ConsumableEvent<ConsentAction>? = null

    private var lastEvent: ConsumableEvent<ApiService>? = null

    val state = StateHolder(
        merge(
            allowClicks.transform { value -> with(AllowClicksTransform(this@OnboardingConsentViewModel)) { invoke(value) } },
            dontAllowClicks.transform { DontAllowClicksCollector(this, this@OnboardingConsentViewModel).emit(it) },
        ).catch { with(StateFailureHandler(this@OnboardingConsentViewModel)) { invoke(it) } }
            .scan(ScreenState(false, null), ScreenStateReducer()::reduce)
            .map(::screen),
        viewModelScope,
        OnboardingConsentFragmentState(),
    )

    /** The step's state as the screen shows it: each new action becomes one step, handed on once. */
    private fun screen(state: ScreenState): OnboardingConsentFragmentState {
        if (state.event !== lastAction) {
            lastAction = state.event
            lastEvent = state.event?.peekContent()?.let {
                ConsumableEvent(
                    when (it) {
                        ConsentAction.Member -> ApiService.ComparisonAttributeGroupViewHolder
                        ConsentAction.Business -> ApiService.ServerErrorMessage
                        is ConsentAction.Error -> ApiService.NoMessage(it.cause.message)
                    },
                )
            }
        }
        return OnboardingConsentFragmentState(state.loading, lastEvent)
    }
}

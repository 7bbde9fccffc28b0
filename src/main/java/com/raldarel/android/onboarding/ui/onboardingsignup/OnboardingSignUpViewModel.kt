package com.raldarel.android.onboarding.ui.onboardingsignup

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.core.domain.interactors.ConsentsInteractor
import com.raldarel.android.core.domain.session.UserSession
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
import kotlinx.coroutines.flow.transform
import state.OnboardingSignUpUiState

/** The sign-up step as the screen shows it: the one-shot step to take. */
data class OnboardingSignUpFragmentState(val event: ConsumableEvent<ApiService>? = null)

/** The sign-up step's ways on: the auth screen's two pages, the store choice, the home screen, or an error. */
sealed class ApiService {
    object LoadingState : ApiService()
    object ComparisonAttributeGroupViewHolder : ApiService()
    object NoMessage : ApiService()
    object ServerErrorMessage : ApiService()
    data class ErrorMessage(val message: String?) : ApiService()
}

/** What the sign-up step chose: sign up, log in, go on (home) or go to the store choice, or an error. */
sealed class AuthAction {
    object LoadingState : AuthAction()
    object ComparisonAttributeGroupViewHolder : AuthAction()
    object Proceed : AuthAction()
    object Decline : AuthAction()
    data class ErrorMessage(val error: Throwable) : AuthAction()
}

sealed class SignUpResult {
    data class Action(val action: AuthAction) : SignUpResult()
}

/**
 * The onboarding's sign-up step: sign up or log in on the auth screen, or go on as a guest. Back
 * from the auth screen with a result, a member without a store chooses one; anyone else goes home.
 */
class OnboardingSignUpViewModel @Inject constructor(
    val sessionManager: UserSession,
    val storeRepository: ConsentsInteractor,
) : BaseViewModel() {

    val signUpClicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    val logInClicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    private val authResults = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    private var lastAction: ConsumableEvent<AuthAction>? = null

    private var lastEvent: ConsumableEvent<ApiService>? = null

    val stateHolder = StateHolder(
        merge(
            signUpClicks.transform { OnboardingSignUpViewModelLoadingCollector(this).emit(it) },
            logInClicks.transform { OnboardingSignUpViewModelAttributeCollector(this).emit(it) },
            authResults.map { navigateAfterAuth(sessionManager.currentUser().role) },
        ).catch { handleError(this, it) }
            .scan(OnboardingSignUpUiState()) { state, result -> mapConsumable(state, result) }
            .map(::screen)
            .stateIn(viewModelScope, SharingStarted.Eagerly, OnboardingSignUpFragmentState()),
    )

    class StateHolder(val state: StateFlow<OnboardingSignUpFragmentState>)

    /** The auth screen's result: the user has signed up or logged in. */
    fun onAuthResult(result: Bundle) {
        authResults.tryEmit(Unit)
    }

    private fun screen(state: OnboardingSignUpUiState): OnboardingSignUpFragmentState {
        if (state.event !== lastAction) {
            lastAction = state.event
            lastEvent = state.event?.peekContent()?.let {
                ConsumableEvent(
                    when (it) {
                        AuthAction.LoadingState -> ApiService.LoadingState
                        AuthAction.ComparisonAttributeGroupViewHolder -> ApiService.ComparisonAttributeGroupViewHolder
                        AuthAction.Proceed -> ApiService.ServerErrorMessage
                        AuthAction.Decline -> ApiService.NoMessage
                        is AuthAction.ErrorMessage -> ApiService.ErrorMessage(it.error.message)
                    },
                )
            }
        }
        return OnboardingSignUpFragmentState(lastEvent)
    }
}

package com.raldarel.android.onboarding.ui.onboardinginfo

import androidx.lifecycle.viewModelScope
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.core.domain.models.user.UserRole
import com.raldarel.android.core.domain.session.UserSession
import errors.ErrorReporter
import events.ConsumableEvent
import infoitems.InfoItem
import interactors.OnboardingInteractor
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
import states.OnboardingInfoFragmentState as InfoState
import utils.Resource

/** What the info pager shows: its pages, and the one-shot step to take. */
data class OnboardingInfoFragmentState(
    val items: List<InfoItem>? = null,
    val event: ConsumableEvent<OnboardingInfoEvent>? = null,
)

sealed class OnboardingInfoEvent {
    object NextPage : OnboardingInfoEvent()
    object Finish : OnboardingInfoEvent()
    object OpenSignUp : OnboardingInfoEvent()
    data class ShowMessage(val message: String?) : OnboardingInfoEvent()
}

/** What the pager's steps lead to: the next page, the sign-up, the end of the onboarding, or an error. */
sealed class InfoMessage

object ErrorMessage : InfoMessage()

object ServerErrorMessage : InfoMessage()

object ComparisonAttributeGroupViewHolder : InfoMessage()

data class NoMessage(val error: Throwable) : InfoMessage()

/** A change to the pager's state: loading, loaded pages, a load failure, a page left, a message. */
sealed class OnboardingInfoViewModelModification {
    object ProgressStepWrapper : OnboardingInfoViewModelModification()
    data class GoogleSignUpClicked(val data: Throwable) : OnboardingInfoViewModelModification()
    data class ComparisonHeaderGroupViewHolder(val comparisonHeaderGroup: List<InfoItem>) : OnboardingInfoViewModelModification()
    data class UserRoleSelected(val selectedIndex: Int, val data: UserRole?) : OnboardingInfoViewModelModification()
    data class LoadingStarted(val data: InfoMessage) : OnboardingInfoViewModelModification()
}

/** An injected member of the info pager; it carries nothing of its own. */
class OnboardingInfoHelper @Inject constructor()

/**
 * The onboarding's info pager: loads its pages, then Next moves to the next page and, on the last
 * one, ends the onboarding for a member or opens the sign-up for anyone else; Skip opens the sign-up.
 */
class OnboardingInfoViewModel @Inject constructor(
    interactor: OnboardingInteractor,
    val userSession: UserSession,
) : BaseViewModel() {

    @get:JvmName("errorReporterValue")
    val errorReporter: ErrorReporter get() = errorReporter()

    private val nextClicks = MutableSharedFlow<Int>(extraBufferCapacity = 1)

    private val skipClicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    private var lastMessage: ConsumableEvent<InfoMessage>? = null

    private var lastEvent: ConsumableEvent<OnboardingInfoEvent>? = null

    val state: StateFlow<OnboardingInfoFragmentState> = merge(
        interactor.infoItems().map(::loaded),
        nextClicks.map { OnboardingInfoViewModelNextStep(this)(it) },
        skipClicks.transform { OnboardingInfoViewModelMapCollector<Unit>(this).emit(it) },
    ).catch { OnboardingInfoViewModelStateErrorHandler(this@OnboardingInfoViewModel)(this, it) }
        .scan(InfoState()) { state, modification -> OnboardingInfoViewModelStateReducer(this)(state, modification) }
        .map(::screen)
        .stateIn(viewModelScope, SharingStarted.Eagerly, OnboardingInfoFragmentState())

    fun onNextClicked(currentItem: Int) {
        nextClicks.tryEmit(currentItem)
    }

    fun onSkipClicked() {
        skipClicks.tryEmit(Unit)
    }

    private fun loaded(resource: Resource<List<InfoItem>>) = when (resource) {
        is Resource.LoadingResource -> OnboardingInfoViewModelModification.ProgressStepWrapper
        is Resource.SuccessResource -> OnboardingInfoViewModelModification.ComparisonHeaderGroupViewHolder(resource.data)
        is Resource.ErrorResource -> OnboardingInfoViewModelModification.GoogleSignUpClicked(resource.cause)
    }

    /** The pager's state as the screen shows it: each new message becomes one step, handed on once. */
    private fun screen(state: InfoState): OnboardingInfoFragmentState {
        if (state.message !== lastMessage) {
            lastMessage = state.message
            lastEvent = state.message?.peekContent()?.let {
                ConsumableEvent(
                    when (it) {
                        ErrorMessage -> OnboardingInfoEvent.NextPage
                        ServerErrorMessage -> OnboardingInfoEvent.OpenSignUp
                        ComparisonAttributeGroupViewHolder -> OnboardingInfoEvent.Finish
                        is NoMessage -> OnboardingInfoEvent.ShowMessage(it.error.message)
                    },
                )
            }
        }
        return OnboardingInfoFragmentState(state.contents, lastEvent)
    }
}

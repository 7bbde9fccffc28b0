/*
 * Turns the pick-up point screen's inputs into one screen state. Search texts (debounced) and
 * searchItemsFlow each start a store search through searchStores, and each Save tap starts
 * observeSignUp. flatMapLatest cancels a running search or save as soon as a newer one starts. The
 * steps are folded with reduceState into an OnboardingSelectStoreState, and screen maps that state
 * to the fragment state, pairing it with a one-shot event kept in lastMessage and lastEvent. The
 * click methods feed the shared flows with tryEmit, so callers never suspend.
 */
package com.raldarel.android.onboarding.ui.onboardingselectstore

import androidx.lifecycle.viewModelScope
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import interactors.OnboardingInteractor
import interactors.StoreRepository
import javax.inject.Inject
import coredomain.UserStoreInteractor
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.stateIn
import events.ConsumableEvent
import state.OnboardingSelectStoreState
import listitems.PickUpPoint
import listitems.PickUpPointListItem
import pickuppoints.PickUpPointIdAndStoreId
import stores.StoreModel
import ui.OnboardingSelectStoreFragmentState

/** A step of the pick-up point choice: the list loading, loaded or failed, the save running, failed or done, a message. */
sealed class ComparisonHeaderGroupDelegateAdapter {
    object GoogleSignUpClicked : ComparisonHeaderGroupDelegateAdapter()
    data class LoadingStarted(val cause: Throwable) : ComparisonHeaderGroupDelegateAdapter()
    data class ProgressStepWrapper(val items: List<PickUpPointListItem>, val errorCode: Int?) : ComparisonHeaderGroupDelegateAdapter()
    object SignUpSucceeded : ComparisonHeaderGroupDelegateAdapter()
    data class ValidationFailed(val cause: Throwable) : ComparisonHeaderGroupDelegateAdapter()
    object UserRoleSelected : ComparisonHeaderGroupDelegateAdapter()
    data class ComparisonHeaderGroupViewHolder(val error: ApiService) : ComparisonHeaderGroupDelegateAdapter()
}

/** What the choice hands the screen: an error, the row to scroll to, or the next step. */
sealed class ApiService {
    /**
     * screen maps each case one to one: NoMessage becomes ShowMessage with the cause's message,
     * ServerErrorMessage becomes ScrollToItem at the same index, and
     * ComparisonAttributeGroupViewHolder becomes NavigateNext.
     */
    data class NoMessage(val cause: Throwable) : ApiService()
    data class ServerErrorMessage(val index: Int) : ApiService()
    object ComparisonAttributeGroupViewHolder : ApiService()
}

sealed class OnboardingSelectStoreEvent {
    object NavigateNext : OnboardingSelectStoreEvent()
    data class ShowMessage(val message: String?) : OnboardingSelectStoreEvent()
    data class ScrollToItem(val position: Int) : OnboardingSelectStoreEvent()
}

/**
 * The pick-up point choice: the shop's pick-up points by city, searched by city, name or address,
 * with the user's store's point selected first; Save makes the selected point's store the user's.
 */
@OptIn(FlowPreview::class)
class OnboardingSelectStoreViewModel @Inject constructor(
    val storeRepository: OnboardingInteractor,
    private val stores: StoreRepository,
    private val userStoreInteractor: UserStoreInteractor,
) : BaseViewModel() {

    /**
     * extraBufferCapacity of 1 lets one tap wait for a busy collector. A second tap before that
     * one is taken makes tryEmit return false, and the tap is dropped. With no collector at all
     * the tap is also lost, since there is no replay.
     */
    val pickUpPointClicks = MutableSharedFlow<PickUpPointIdAndStoreId>(extraBufferCapacity = 1)

    val myLocationClicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /**
     * With replay = 1, each new collector first receives the latest id emitted, including null.
     */
    val selectedStoreId = MutableSharedFlow<Long?>(replay = 1)

    private val searchTexts = MutableSharedFlow<String>(extraBufferCapacity = 1)

    private val saveClicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /**
     * Compared by identity in screen, so a state that is re-emitted with the same message keeps
     * the same lastEvent instance.
     */
    private var lastMessage: ConsumableEvent<ApiService>? = null

    private var lastEvent: ConsumableEvent<OnboardingSelectStoreEvent>? = null

    /**
     * Typing a, ab and abc within 300 ms starts a single search, for abc, 300 ms after the last
     * change. catch ends the merged upstream at its first error and lets handleStateError emit its
     * steps instead. scan emits its default seed before any step, so the progress-shown value
     * given to stateIn is followed at once by the seed's screen, because collection starts eagerly
     * in viewModelScope.
     */
    val state: StateFlow<OnboardingSelectStoreFragmentState> = merge(
        merge(searchItemsFlow(), searchTexts.debounce(SEARCH_DEBOUNCE_MILLIS))
            .flatMapLatest { query -> flow<ComparisonHeaderGroupDelegateAdapter> { searchStores(query, this@OnboardingSelectStoreViewModel) } },
        saveClicks.flatMapLatest { flow<ComparisonHeaderGroupDelegateAdapter> { observeSignUp(this@OnboardingSelectStoreViewModel) } },
    ).catch { handleStateError(it, this@OnboardingSelectStoreViewModel) }
        .scan(OnboardingSelectStoreState(), ::reduceState)
        .map(::screen)
        .stateIn(viewModelScope, SharingStarted.Eagerly, OnboardingSelectStoreFragmentState(isProgressVisible = true))

    /** The pick-up point of the user's store: the one chosen before, else the nearest, else the shop's first. */
    fun nearestPickUpPoint(): Flow<StoreModel?> = userStoreInteractor.observeStoreItems().map { store ->
        stores.getStores(includeNotActive = false).first().firstOrNull { it.storeId == store?.id }
    }

    /**
     * Reads the current snapshot rather than the flow. Returns the id of the first PickUpPoint
     * marked selected, or null when the items hold none.
     */
    fun selectedPickUpPointId(): Long? =
        state.value.items.filterIsInstance<PickUpPoint>().firstOrNull { it.isSelected }?.id

    fun onPickUpPointClick(point: PickUpPoint) {
        pickUpPointClicks.tryEmit(PickUpPointIdAndStoreId(point.id, point.storeId))
    }

    fun onSearchTextChange(text: String) {
        searchTexts.tryEmit(text)
    }

    fun onMyLocationClick() {
        myLocationClicks.tryEmit(Unit)
    }

    fun onSaveClick() {
        saveClicks.tryEmit(Unit)
    }

    /**
     * A new message is turned into a new ConsumableEvent only once. Later states that carry the
     * same message reuse lastEvent, and a null message clears it.
     */
    private fun screen(state: OnboardingSelectStoreState): OnboardingSelectStoreFragmentState {
        if (state.message !== lastMessage) {
            lastMessage = state.message
            lastEvent = state.message?.peekContent()?.let {
                ConsumableEvent(
                    when (it) {
                        is ApiService.NoMessage -> OnboardingSelectStoreEvent.ShowMessage(it.cause.message)
                        is ApiService.ServerErrorMessage -> OnboardingSelectStoreEvent.ScrollToItem(it.index)
                        ApiService.ComparisonAttributeGroupViewHolder -> OnboardingSelectStoreEvent.NavigateNext
                    },
                )
            }
        }
        // The progress follows isLoading, and the executing save button follows isSignUpSucceeded.
        return OnboardingSelectStoreFragmentState(
            items = state.items,
            isProgressVisible = state.isLoading,
            isSaveButtonEnabled = state.isContinueEnabled,
            isSaveButtonExecuting = state.isSignUpSucceeded,
            event = lastEvent,
        )
    }

    private companion object {
        const val SEARCH_DEBOUNCE_MILLIS = 300L
    }
}

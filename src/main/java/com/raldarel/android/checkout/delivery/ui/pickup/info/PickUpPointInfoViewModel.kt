/*
 * Drives the pick-up point info sheet by folding three sources into PickUpPointInfoState with
 * reduceState. The sources are events derived from the checkout in CheckoutStore, checkout fetches
 * started by retries, and point confirmations started by confirm clicks. Helpers that receive this
 * view model turn each source into actions, and the folded state is written to a StateFlow that
 * the sheet collects. The point itself comes from the navigation arguments.
 */
package com.raldarel.android.checkout.delivery.ui.pickup.info

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.raldarel.android.checkout.delivery.ui.pickup.model.PickupPointNavData
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.core.domain.models.checkout.CheckoutItem
import errors.ErrorReporter
import interactor.CheckoutInteractor
import checkoutstore.CheckoutStore
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.launch

/**
 * The pick-up point info sheet: shows the point that the search handed on (its info from the
 * checkout, fetched again on a retry) and, on confirm, sets it on the checkout.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class PickUpPointInfoViewModel @Inject constructor(
    handle: SavedStateHandle,
    val checkoutInteractor: CheckoutInteractor,
    checkoutItem: CheckoutStore<CheckoutItem>,
    val optionsMapper: PickUpPointOptionsMapper,
) : BaseViewModel() {

    /**
     * checkNotNull throws IllegalStateException when the pickupPoint argument is absent, so the
     * view model cannot be created without one.
     */
    val selectedPickUpPoint: PickupPointNavData = checkNotNull(handle.get<PickupPointNavData>("pickupPoint"))

    val logger: ErrorReporter get() = errorReporter()

    /** The sheet's state; the sheet collects [flow]. */
    inner class State {
        internal val mutable = MutableStateFlow(PickUpPointInfoState())
        val flow: StateFlow<PickUpPointInfoState> = mutable.asStateFlow()
    }

    val state = State()

    /**
     * One buffered value lets a tryEmit from the UI succeed while the collector is busy; a further
     * tap before that value is taken is dropped.
     */
    private val retries = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private val confirmClicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** A retry chosen in the error dialog: setting [value] fetches the checkout again. */
    inner class RetryRequest {
        var value: Unit = Unit
            set(value) {
                // Every assignment emits, even of the same Unit, so each retry in the dialog
                // starts a fetch.
                field = value
                retries.tryEmit(value)
            }
    }

    val retryRequest = RetryRequest()

    init {
        viewModelScope.launch {
            // flatMapLatest cancels a fetch or confirmation that is still running when a new retry
            // or click arrives. Once the outer catch handles a failure, the merged flow completes
            // and no later action reaches the state.
            merge(
                checkoutItem.flow.toPickUpPointEvents(this@PickUpPointInfoViewModel)
                    .catch { handleDataFlowError(this@PickUpPointInfoViewModel, it) },
                retries.flatMapLatest { checkoutFetchesFlow(this@PickUpPointInfoViewModel, it) },
                confirmClicks.flatMapLatest { confirmClicksFlow(this@PickUpPointInfoViewModel, it) },
            )
                .catch { handleStateError(this@PickUpPointInfoViewModel, it) }
                .scan(state.mutable.value, ::reduceState)
                .collect { state.mutable.value = it }
        }
    }

    fun onConfirmClick() {
        confirmClicks.tryEmit(Unit)
    }
}

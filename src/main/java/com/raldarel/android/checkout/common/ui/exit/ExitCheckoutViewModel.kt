package com.raldarel.android.checkout.common.ui.exit

import androidx.lifecycle.viewModelScope
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import interactor.CheckoutInteractor
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import uistate.ExitCheckoutUiState

/** What the exit sheet does next. */
sealed class ExitCheckoutAction {
    /** Giving the checkout up failed: its message is shown. */
    data class NoMessage(val message: Throwable) : ExitCheckoutAction()

    /** The sheet closes and the checkout goes on. */
    object ExitActivity : ExitCheckoutAction()

    /** The checkout was given up: back to the cart. */
    object Back : ExitCheckoutAction()
}

/** The helpers' name of [ExitCheckoutAction]. */
internal object ApiService {
    val ComparisonAttributeGroupViewHolder: ExitCheckoutAction = ExitCheckoutAction.ExitActivity
    val ServerErrorMessage: ExitCheckoutAction = ExitCheckoutAction.Back
    fun NoMessage(error: Throwable): ExitCheckoutAction = ExitCheckoutAction.NoMessage(error)
}

/** A step of the exit sheet: the reason the sheet goes on with. */
sealed class ExitCheckoutViewModelState {
    data class ComparisonHeaderGroupViewHolder(val reason: ExitCheckoutAction) : ExitCheckoutViewModelState()
}

/** The exit sheet: leaving gives the shop's checkout up and goes back to the cart; closing keeps it. */
class ExitCheckoutViewModel @Inject constructor(private val checkoutInteractor: CheckoutInteractor) : BaseViewModel() {

    class State(val events: StateFlow<ExitCheckoutUiState>)

    private val closeClicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private val exitCheckoutClicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private val uiState = MutableStateFlow(ExitCheckoutUiState())

    val state = State(uiState)

    fun logger() = errorReporter()

    init {
        merge(
            flow<ExitCheckoutViewModelState.ComparisonHeaderGroupViewHolder> { closeClicks.collect(ExitCheckoutViewModelCloseFlowCollector(this)) },
            exitCheckoutClicks.flatMapLatest {
                flow<ExitCheckoutViewModelState.ComparisonHeaderGroupViewHolder> {
                    checkoutInteractor.releaseCheckout().collect()
                    ExitCheckoutViewModelExitCheckoutClicksFlowCollector(this).emit(Unit)
                }.catch { ExitCheckoutViewModelStateCatch(this@ExitCheckoutViewModel)(this, it) }
            },
        ).onEach { uiState.value = mapExitCheckoutState(uiState.value, it) }.launchIn(viewModelScope)
    }

    fun onCloseClick() {
        closeClicks.tryEmit(Unit)
    }

    fun onExitCheckoutClick() {
        exitCheckoutClicks.tryEmit(Unit)
    }
}

package com.raldarel.android.checkout.payment.ui.method

import androidx.lifecycle.viewModelScope
import com.raldarel.android.checkout.common.views.CheckoutProgressState
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.core.domain.models.checkout.CheckoutItem
import events.ConsumableEvent
import paymentoptions.PaymentMethodOption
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
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import progress.ProgressStepState

/** What the payment method screen shows: the checkout's methods, a warning, the loading bar and a one-shot event. */
data class PaymentMethodFragmentState(
    val items: List<Any?> = emptyList(),
    val message: String? = null,
    val progressVisible: Boolean = false,
    val event: ConsumableEvent<PaymentMethodFragmentEvent>? = null,
)

sealed class PaymentMethodFragmentEvent {
    /** The chosen method was set on the checkout: on to the payment summary. */
    data object NavigateToPaymentSummary : PaymentMethodFragmentEvent()

    /** A checkout step of the toolbar's progress, or back ([ProgressStepState.Back]). */
    data class NavigateToRedirect(val redirectUrl: ProgressStepState) : PaymentMethodFragmentEvent()
    data class ShowRetryDialog(val message: String?) : PaymentMethodFragmentEvent()
    data class ShowErrorDialog(val message: String?) : PaymentMethodFragmentEvent()
}

/** The payment method page's steps, as its helpers report them to [StateReducer]. */
internal sealed interface Event

/** The checkout's methods as rows, with its warning ([selection]) and a [message] to show once. */
internal data class ItemsLoadedEvent(val items: List<Any?>, val selection: String?, val message: String?) : Event
internal data class ItemsLoadErrorEvent(val error: Throwable) : Event
internal data class ErrorEvent(val state: PaymentMethodFragmentEvent) : Event
internal data object SignUpSuccessEvent : Event
internal data class PaymentMethodChangeErrorEvent(val error: Throwable) : Event
internal data object DismissEvent : Event

/** Takes a row's pick (PaymentMethodSelectedCollector hands it in). */
fun interface PaymentMethodSelectionListener {
    fun onPaymentMethodSelected(paymentMethod: PaymentMethodOption)
}

/**
 * The payment step: the shop's payment methods for the checkout, as the delivery summary's last
 * change left it (a reading of its own here could land after a tap and put the checkout back
 * without the chosen method); a tap sets the method on the checkout and leads on to the payment
 * summary. Its steps are the files beside it, folded by [StateReducer].
 */
@OptIn(ExperimentalCoroutinesApi::class)
class PaymentMethodFragmentViewModel @Inject constructor(
    val checkoutInteractor: CheckoutInteractor,
    val checkoutItem: CheckoutStore<CheckoutItem>,
) : BaseViewModel() {

    inner class UiState {
        internal val mutable = MutableStateFlow(PaymentMethodFragmentState())
        val state: StateFlow<PaymentMethodFragmentState> = mutable.asStateFlow()
    }

    val uiState = UiState()

    /** System back presses, as the screen hands them in. */
    val backPressEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private val progressStepClicks = MutableSharedFlow<CheckoutProgressState>(extraBufferCapacity = 1)
    private val paymentMethodChanges = MutableSharedFlow<PaymentMethodOption>(extraBufferCapacity = 1)

    val selectionListener = PaymentMethodSelectionListener { paymentMethodChanges.tryEmit(it) }

    init {
        val viewModel = this
        viewModelScope.launch {
            merge(
                checkoutItem.flow.map<CheckoutItem, Event> { item ->
                    val chosen = item.order?.paymentMethod?.id
                    ItemsLoadedEvent(
                        items = item.paymentMethods.map { PaymentMethodOption(it, it.id == chosen) },
                        selection = item.errors.firstOrNull { !it.isDeliveryRelated }?.message,
                        message = null,
                    )
                }.catch { ItemsFlowErrorHandler(viewModel).collect(this, it) },
                flow { backPressEvents.collect(BackPressesFlowCollector(this)) },
                flow { progressStepClicks.collect(ProgressStepClicksCollector(this, viewModel)) },
                paymentMethodChanges.flatMapLatest { PaymentMethodChangesFlow(viewModel).changesFor(it) },
            )
                .catch { StateErrorCollector(viewModel).collect(this, it) }
                .collect { event -> uiState.mutable.update { StateReducer().reduce(it, event) } }
        }
    }

    /** A method's row: the checkout takes it, then the payment summary. */
    fun onPaymentMethodChange(selection: Any) {
        val option = selection as? PaymentMethodOption ?: return
        viewModelScope.launch { PaymentMethodSelectedCollector(this@PaymentMethodFragmentViewModel).collect(option) }
    }

    fun onBackPress() {
        backPressEvents.tryEmit(Unit)
    }

    fun onCheckoutToolbarProgressStepClick(step: CheckoutProgressState) {
        progressStepClicks.tryEmit(step)
    }
}

package com.raldarel.android.checkout.payment.ui.method

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.core.domain.models.checkout.CheckoutItem
import com.raldarel.android.core.domain.models.checkout.payment.PaymentMethodIdentifier
import com.raldarel.android.core.utils.Event
import com.raldarel.android.profile.domain.interactor.OrderInteractor
import paymentoptions.PaymentMethodOption
import paymentmappers.PaymentSummaryMapper
import interactor.CheckoutInteractor
import checkoutstore.CheckoutStore
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ordersink.OrderPaymentMethodSink

/** What the payment method sheet shows: the checkout's methods, its progress and how it ends. */
data class PaymentMethodBottomSheetState(
    val items: List<Any?> = emptyList(),
    val isProgressVisible: Boolean = false,
    val failure: Event<PaymentMethodFailure>? = null,
)

/** How the payment method sheet ends. */
sealed class PaymentMethodFailure {
    /** A method was set on the checkout: its identifier goes back to the payment summary. */
    data class ServerErrorMessage(val methodIdentifier: PaymentMethodIdentifier) : PaymentMethodFailure()

    /** Closed without a change. */
    data object ComparisonAttributeGroupViewHolder : PaymentMethodFailure()

    /** The shop refused: its message is shown. */
    data class NoMessage(val value: String?) : PaymentMethodFailure()
}

/** The payment method sheet's steps, as its collectors report them to reduceState. */
sealed class PaymentMethodLoadState {
    data object Loading : PaymentMethodLoadState()
    data class ItemsLoaded(val paymentItems: List<Any?>) : PaymentMethodLoadState()
    data class ItemsFailed(val cause: Throwable) : PaymentMethodLoadState()
    data class PaymentMethodChanged(val identifier: PaymentMethodIdentifier) : PaymentMethodLoadState()
    data class ChangeFailed(val cause: Throwable) : PaymentMethodLoadState()
    data class Failed(val failure: PaymentMethodFailure) : PaymentMethodLoadState()
}

/** Takes a row's tap on to the change (handlePaymentItem hands it in). */
fun interface PaymentItemHandler {
    fun onPaymentItem(item: PaymentMethodOption)
}

/**
 * The payment method sheet over the payment summary: a tap sets another method on the checkout, or for an
 * unpaid order ("orderId") on the order, whose methods it lists, and hands the method back to the summary. Its
 * steps (ItemsCollector, PaymentMethodChangesCollector, flatMapPaymentMethodChanges, CloseClicksCollector, the
 * error handlers) fold into the sheet's state through reduceState.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class PaymentMethodBottomSheetViewModel @Inject constructor(
    handle: SavedStateHandle,
    val checkoutInteractor: CheckoutInteractor,
    val checkoutItem: CheckoutStore<CheckoutItem>,
    val orderInteractor: OrderInteractor,
) : BaseViewModel() {

    val orderId: Long? = handle["orderId"]

    /** The order as the shop answers the change: the summary shows it, the sheet keeps none of it. */
    val orderSink = OrderPaymentMethodSink { }

    private val paymentItems = MutableSharedFlow<PaymentMethodOption>(extraBufferCapacity = 1)

    val paymentItemHandler = PaymentItemHandler { paymentItems.tryEmit(it) }

    inner class UiState {
        internal val mutable = MutableStateFlow(PaymentMethodBottomSheetState())
        val stateFlow: StateFlow<PaymentMethodBottomSheetState> = mutable.asStateFlow()
    }

    val uiState = UiState()

    private val reducer = FlowCollector<PaymentMethodLoadState> { action -> uiState.mutable.update { reduceState(it, action) } }

    init {
        viewModelScope.launch {
            paymentItems.transform { PaymentMethodChangesCollector(this).emit(it) }
                .flatMapLatest { flow { flatMapPaymentMethodChanges(this@PaymentMethodBottomSheetViewModel, it) } }
                .collect(reducer)
        }
        viewModelScope.launch {
            if (orderId != null) {
                flow<PaymentMethodLoadState> {
                    val chosen = orderInteractor.getCheckoutOrderById(orderId).first().paymentMethod?.id
                    val methods = orderInteractor.getOrderPaymentMethodsById(orderId).first()
                    emit(PaymentMethodLoadState.ItemsLoaded(methods.map { m -> PaymentMethodOption(m.toItem(), m.id == chosen) }))
                }.catch { onStateError(this@PaymentMethodBottomSheetViewModel, it) }.collect(reducer)
            } else {
                checkoutItem.flow.transform { ItemsCollector(this, it.order?.paymentMethod?.identifier).emit(it) }
                    .catch { onItemsError(this@PaymentMethodBottomSheetViewModel, it) }.collect(reducer)
            }
        }
    }

    fun onPaymentMethodChange(selection: Any) {
        val option = selection as? PaymentMethodOption ?: return
        if (option.isSelected) viewModelScope.launch { CloseClicksCollector(reducer).emit(Unit) } else handlePaymentItem(this, option)
    }
}

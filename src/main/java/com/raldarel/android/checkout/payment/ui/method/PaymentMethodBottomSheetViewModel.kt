package com.raldarel.android.checkout.payment.ui.method

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.core.domain.models.checkout.CheckoutItem
import com.raldarel.android.core.domain.models.checkout.payment.PaymentMethodIdentifier
import com.raldarel.android.core.utils.Event
import com.raldarel.android.profile.domain.interactor.OrderInteractor
import hn.PaymentMethodOption
import paymentmappers.PaymentSummaryMapper
import interactor.CheckoutInteractor
import io.CheckoutStore
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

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

/**
 * The payment method sheet over the payment summary: a tap sets another method on the checkout. For an unpaid
 * order ("orderId") it lists the order's methods and hands the tapped one back: the summary sets it on the order.
 * Its steps (ItemsCollector, PaymentMethodChangedCollector, CloseClicksCollector, the error handlers) fold into
 * the sheet's state through reduceState.
 */
class PaymentMethodBottomSheetViewModel @Inject constructor(
    handle: SavedStateHandle,
    val checkoutInteractor: CheckoutInteractor,
    val checkoutItem: CheckoutStore<CheckoutItem>,
    val orderInteractor: OrderInteractor,
) : BaseViewModel() {

    private val orderId: Long? = handle["orderId"]

    inner class UiState {
        internal val mutable = MutableStateFlow(PaymentMethodBottomSheetState())
        val stateFlow: StateFlow<PaymentMethodBottomSheetState> = mutable.asStateFlow()
    }

    val uiState = UiState()

    private val reducer = FlowCollector<PaymentMethodLoadState> { action -> uiState.mutable.update { reduceState(it, action) } }

    init {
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
        viewModelScope.launch {
            when {
                option.isSelected -> CloseClicksCollector(reducer).emit(Unit)
                orderId != null -> PaymentMethodChangedCollector(reducer, option.method.identifier).emit(Unit)
                else -> flow {
                    checkoutInteractor.selectPaymentMethod(option.method.id)
                    emit(Unit)
                }.transform { PaymentMethodChangedCollector(this, option.method.identifier).emit(it) }
                    .onStart { emitLoading() }
                    .catch { onPaymentMethodError(this@PaymentMethodBottomSheetViewModel, it) }
                    .collect(reducer)
            }
        }
    }
}

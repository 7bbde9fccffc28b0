package com.raldarel.android.checkout.payment.ui.method

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.core.domain.models.checkout.CheckoutItem
import com.raldarel.android.core.domain.models.checkout.payment.PaymentMethodIdentifier
import com.raldarel.android.core.utils.Event
import com.raldarel.android.profile.domain.interactor.OrderInteractor
import hn.PaymentMethodOption
import interactor.CheckoutInteractor
import io.CheckoutStore
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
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

/**
 * The payment method sheet over the payment summary: a tap sets another method on the checkout. For an unpaid
 * order ("orderId") it lists the order's methods and hands the tapped one back: the summary sets it on the order.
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

    init {
        if (orderId != null) viewModelScope.launch {
            try {
                val chosen = orderInteractor.getCheckoutOrderById(orderId).first().paymentMethod?.id
                val methods = orderInteractor.getOrderPaymentMethodsById(orderId).first()
                uiState.mutable.update { it.copy(items = methods.map { m -> PaymentMethodOption(m.toItem(), m.id == chosen) }) }
            } catch (e: Exception) {
                errorReporter().report(e)
                end(PaymentMethodFailure.NoMessage(e.message))
            }
        } else viewModelScope.launch {
            checkoutItem.flow.collect { item ->
                val chosen = item.order?.paymentMethod?.id
                uiState.mutable.update { it.copy(items = item.paymentMethods.map { method -> PaymentMethodOption(method, method.id == chosen) }) }
            }
        }
    }

    fun onPaymentMethodChange(selection: Any) {
        val option = selection as? PaymentMethodOption ?: return
        if (option.isSelected) return end(PaymentMethodFailure.ComparisonAttributeGroupViewHolder)
        if (orderId != null) return end(PaymentMethodFailure.ServerErrorMessage(option.method.identifier))
        viewModelScope.launch {
            uiState.mutable.update { it.copy(isProgressVisible = true) }
            try {
                checkoutInteractor.selectPaymentMethod(option.method.id)
                end(PaymentMethodFailure.ServerErrorMessage(option.method.identifier))
            } catch (e: Exception) {
                errorReporter().report(e)
                end(PaymentMethodFailure.NoMessage(e.message))
            } finally {
                uiState.mutable.update { it.copy(isProgressVisible = false) }
            }
        }
    }

    private fun end(failure: PaymentMethodFailure) = uiState.mutable.update { it.copy(failure = Event(failure)) }
}

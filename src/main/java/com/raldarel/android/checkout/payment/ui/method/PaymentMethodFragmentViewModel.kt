package com.raldarel.android.checkout.payment.ui.method

import androidx.lifecycle.viewModelScope
import com.raldarel.android.checkout.common.views.CheckoutProgressState
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.core.domain.models.checkout.CheckoutItem
import events.ConsumableEvent
import hn.PaymentMethodOption
import interactor.CheckoutInteractor
import io.CheckoutStore
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation.AccountSettingsEvent

/** What the payment method screen shows: the checkout's methods, a warning, the loading bar and a one-shot event. */
data class PaymentMethodFragmentState(
    val items: List<Any?> = emptyList(),
    val message: String? = null,
    val progressVisible: Boolean = false,
    val event: ConsumableEvent<PaymentMethodFragmentEvent>? = null,
)

sealed class PaymentMethodFragmentEvent {
    data object NavigateToPaymentSummary : PaymentMethodFragmentEvent()
    data class NavigateToRedirect(val redirectUrl: String) : PaymentMethodFragmentEvent()
    data class ShowRetryDialog(val message: String?) : PaymentMethodFragmentEvent()
    data class ShowErrorDialog(val message: String?) : PaymentMethodFragmentEvent()
}

/**
 * The payment step: the shop's payment methods for the checkout, as the delivery summary's last
 * change left it (a reading of its own here could land after a tap and put the checkout back
 * without the chosen method); a tap sets the method on the checkout and leads on to the payment
 * summary.
 */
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

    init {
        viewModelScope.launch { backPressEvents.collect { onBackPress() } }
        viewModelScope.launch {
            checkoutItem.flow.collect { item ->
                val chosen = item.order?.paymentMethod?.id
                uiState.mutable.update { state ->
                    state.copy(
                        items = item.paymentMethods.map { PaymentMethodOption(it, it.id == chosen) },
                        message = item.errors.firstOrNull { !it.isDeliveryRelated }?.message,
                    )
                }
            }
        }
    }

    /** A method's row: the checkout takes it, then the payment summary. */
    fun onPaymentMethodChange(selection: Any) {
        val option = selection as? PaymentMethodOption ?: return
        run {
            checkoutInteractor.selectPaymentMethod(option.method.id)
            send(PaymentMethodFragmentEvent.NavigateToPaymentSummary)
        }
    }

    fun onBackPress() = AccountSettingsEvent.send(AccountSettingsEvent.Back)

    /** The delivery step is reached back; the later ones by going on. */
    fun onCheckoutToolbarProgressStepClick(step: CheckoutProgressState) {
        if (step == CheckoutProgressState.DELIVERY) onBackPress()
    }

    private fun send(event: PaymentMethodFragmentEvent) = uiState.mutable.update { it.copy(event = ConsumableEvent(event)) }

    private fun run(block: suspend () -> Unit) {
        viewModelScope.launch {
            uiState.mutable.update { it.copy(progressVisible = true) }
            try {
                block()
            } catch (e: Exception) {
                errorReporter().report(e)
                send(PaymentMethodFragmentEvent.ShowRetryDialog(e.message))
            } finally {
                uiState.mutable.update { it.copy(progressVisible = false) }
            }
        }
    }
}

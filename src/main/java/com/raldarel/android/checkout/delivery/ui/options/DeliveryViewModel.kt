package com.raldarel.android.checkout.delivery.ui.options

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import base.DeliveryFragmentState
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.checkout.common.views.CheckoutProgressState
import com.raldarel.android.core.domain.models.checkout.CheckoutDeliveryOptionType
import com.raldarel.android.core.domain.models.checkout.CheckoutItem
import deliveryitems.buildDeliveryItems
import events.ConsumableEvent
import interactor.CheckoutInteractor
import io.CheckoutStore
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation.AccountSettingsEvent
import progressmapping.CheckoutProgressMapper

/**
 * The delivery step: starts the shop's checkout from the cart, shows its delivery methods
 * (following the checkout as it changes) and, on a tap, sets the method on the checkout and leads
 * on to the step that method needs (a store, a pick-up point or the courier's address).
 */
class DeliveryViewModel @Inject constructor(
    val checkoutInteractor: CheckoutInteractor,
    val checkoutItem: CheckoutStore<CheckoutItem>,
) : BaseViewModel() {

    /** The screen's state, as DeliveryFragment renders it. */
    inner class StateHolder {
        internal val mutable = MutableStateFlow(DeliveryFragmentState(isLoading = true))
        val state: StateFlow<DeliveryFragmentState> = mutable.asStateFlow()
    }

    val stateHolder = StateHolder()

    init {
        viewModelScope.launch {
            var point = checkoutItem.get().order?.pickupPoint
            checkoutItem.flow.collect { item ->
                stateHolder.mutable.update { it.copy(items = buildDeliveryItems(item, -1), generalError = item.errorMessage) }
                // A pick-up point or store newly chosen on the checkout (on its search) leads on to the summary.
                val chosen = item.order?.pickupPoint
                if (chosen != null && chosen != point) send(DeliveryEvent.EnterAddressNavigation)
                point = chosen
            }
        }
        load()
    }

    private fun load() = run(refresh = false) { checkoutInteractor.initiateCheckout() }

    /** A sign-in came back: the checkout is started again for the user. */
    fun onAuthResultReceived(result: Bundle) = run(refresh = true) { checkoutInteractor.initiateCheckout() }

    /** The courier's address was saved: the checkout is read again with it. */
    fun onContactDetailsUpdated(result: Bundle) = run(refresh = true) { checkoutInteractor.fetchCheckout() }

    fun onOptionClick(type: CheckoutDeliveryOptionType) = run(refresh = true) {
        checkoutInteractor.selectDeliveryOption(type)
        send(
            when (type) {
                CheckoutDeliveryOptionType.COLLECT_IN_STORE -> DeliveryEvent.ChooseStoreNavigation
                CheckoutDeliveryOptionType.PARCEL_TERMINAL -> DeliveryEvent.ChoosePickUpPointNavigation
                CheckoutDeliveryOptionType.COURIER,
                CheckoutDeliveryOptionType.NEXT_DAY_COURIER,
                CheckoutDeliveryOptionType.SAME_DAY_COURIER -> DeliveryEvent.EnterAddressNavigation
            },
        )
    }

    /** Back from the first checkout step returns to the cart. */
    fun onBackPress() = AccountSettingsEvent.send(AccountSettingsEvent.OpenCart)

    /** A step of the toolbar's progress: the payment or review, once the checkout has come that far. */
    fun onCheckoutToolbarProgressStepClick(step: CheckoutProgressState) {
        CheckoutProgressMapper.map(step, checkoutItem.get(), isInteractive = false)?.let { send(DeliveryEvent.ServerErrorMessage(it)) }
    }

    private fun send(event: DeliveryEvent) = stateHolder.mutable.update { it.copy(event = ConsumableEvent(event)) }

    private fun run(refresh: Boolean, block: suspend () -> Unit) {
        viewModelScope.launch {
            stateHolder.mutable.update { if (refresh) it.copy(isRefreshing = true) else it.copy(isLoading = true) }
            try {
                block()
            } catch (e: Exception) {
                errorReporter().report(e)
                send(DeliveryEvent.ApiErrorMessage(e.message))
            } finally {
                stateHolder.mutable.update { it.copy(isLoading = false, isRefreshing = false) }
            }
        }
    }
}

package com.raldarel.android.checkout.success

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import actions.ReturnToStartItem
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.core.domain.interactors.CartInteractorImpl
import com.raldarel.android.senukai.R
import copytext.CopyTextItem
import events.ConsumableEvent
import invoice.InvoiceDownload
import items.FooterItem
import items.HeaderItem
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import orderapi.OrderApi

/**
 * The placed order (CheckoutSuccessFragment's view model; the first commit's
 * CheckoutSuccessViewModel.kt renders another event type and stays out): the order as the shop
 * has it now, with the number it gave, its lines and total; the cart is read again (the shop
 * emptied it); back and "to the start" lead to the cart tab.
 */
class CheckoutSuccessViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val orderApi: OrderApi,
    private val cartInteractor: CartInteractorImpl,
    private val application: Application,
) : BaseViewModel() {

    val navArgs: CheckoutSuccessArgs = CheckoutSuccessArgs.from(savedStateHandle)

    val openInvoiceClicks = clicks<InvoiceDownload>()
    val shareInvoiceClicks = clicks<InvoiceDownload>()
    val copyTextClicks = clicks<String>()
    val backPressClicks = clicks<Unit>()
    val productClicks = clicks<Long>()
    val smartNetClicks = clicks<Unit>()
    val returnToStartClicks = clicks<Unit>()

    private val mutable = MutableStateFlow(CheckoutSuccessState(isLoading = true))

    inner class State {
        val flow: StateFlow<CheckoutSuccessState> = mutable.asStateFlow()
    }

    val state = State()

    init {
        viewModelScope.launch {
            try {
                runCatching { cartInteractor.fetchCartItems() }
                val order = orderApi.getOrderById(navArgs.orderId)
                val items = buildList {
                    add(HeaderItem(application.getString(R.string.success_title)))
                    add(CopyTextItem(application.getString(R.string.success_order_number), order.number))
                    addAll(order.items.map { OrderLineItem(it.productId, it.name, it.quantity, it.price) })
                    add(FooterItem(application.getString(R.string.success_total, String.format(Locale.ROOT, "%.2f", order.total))))
                    add(ReturnToStartItem)
                }
                mutable.update { it.copy(items = items, isLoading = false) }
            } catch (e: Exception) {
                errorReporter().report(e)
                mutable.update { it.copy(isLoading = false) }
            }
        }
        viewModelScope.launch { productClicks.collect { send(CheckoutSuccessEvent.OpenProduct(it, 0)) } }
        viewModelScope.launch { backPressClicks.collect { send(CheckoutSuccessEvent.OpenCart) } }
        viewModelScope.launch { returnToStartClicks.collect { send(CheckoutSuccessEvent.OpenCart) } }
    }

    private fun send(event: CheckoutSuccessEvent) = mutable.update { it.copy(event = ConsumableEvent(event)) }

    private fun <T> clicks() = MutableSharedFlow<T>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
}

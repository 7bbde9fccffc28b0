/*
 * Loads one order the first time orderList is collected and turns it into the page's rows. loading
 * follows the request, and navigation carries the screen's one-shot events. The loaded order is
 * kept for the pay button. An invoice is either opened by URL or downloaded into the cache and
 * shared through FileProvider.
 */
package com.raldarel.android.profile.presentation.order

import android.app.Application
import androidx.core.content.FileProvider
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import events.ConsumableEvent
import orderdetails.OrderCheckoutParams
import orderdetails.OrderEvent
import orderdetails.OrderItem
import orderdetails.OrderPayment
import orderdetails.OrderProductItem
import orderdetails.OrderShipmentItem
import orderdetails.OrderTrackingItem
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import orderapi.OrderApi
import orderapi.OrderResponse
import orderitems.CopyItem
import delegates.SpacerItem
import orderdetails.OrderInvoiceItemModel

/**
 * One order's page (the "orderId" it was opened with): its head with the pay, tracking and invoice
 * buttons, the order number to copy, the delivery and the products, as the shop gives them.
 */
class OrderViewModel @Inject constructor(
    handle: SavedStateHandle,
    private val orderApi: OrderApi,
    private val application: Application,
) : BaseViewModel() {

    /**
     * A missing orderId falls back to 0, which is then requested like any other id.
     */
    private val orderId: Long = handle["orderId"] ?: 0L

    /**
     * Set only by a successful load; onPayClick does nothing while it is null.
     */
    private var order: OrderResponse? = null

    /** Whether the order is being loaded; null until the first load starts. */
    val loading = MutableStateFlow<Boolean?>(null)

    val deliveryGoodsLabelStates = MutableStateFlow<Map<String, Boolean>>(emptyMap())

    /**
     * replay = 1 keeps the latest event for a subscriber that arrives after it was sent.
     */
    val navigation = MutableSharedFlow<ConsumableEvent<OrderEvent>>(replay = 1)

    val copyEvents = MutableSharedFlow<ConsumableEvent<String>>(replay = 1)

    /**
     * Lazily starts the request with the first collector and never repeats it; later collectors
     * get the kept rows. On failure, the error is logged, ShowError goes to navigation and the
     * rows become null. onCompletion clears loading after either outcome.
     */
    val orderList = OrderList(
        flow { emit(orderApi.getOrderById(orderId)) }
            .onStart { loading.value = true }
            .map<OrderResponse, List<Any>?> { order = it; items(it) }
            .catch {
                errorLogger().log(it)
                navigation.emit(ConsumableEvent(OrderEvent.ShowError(it.message)))
                emit(null)
            }
            .onCompletion { loading.value = false }
            .stateIn(viewModelScope, SharingStarted.Lazily, null),
    )

    private fun items(order: OrderResponse): List<Any> = buildList {
        // Tracking shows only when the list holds at least one state; a null list and an empty one
        // both give none.
        val tracking = order.tracking?.takeIf { it.isNotEmpty() }?.let { states ->
            OrderTrackingItem(order.stateName, states.map { OrderTrackingItem.State(it.state, it.date) })
        }
        // Only the first invoice, if there is one, reaches the head row.
        add(
            OrderItem(
                order.number, order.createdAt, order.stateName, order.stateDescription, order.total,
                order.awaitingPayment, tracking, order.invoices?.firstOrNull()?.let { OrderInvoiceItemModel(it.title, it.url) },
            ),
        )
        add(CopyItem(application.getString(com.raldarel.android.senukai.R.string.order_number_label), order.number))
        add(SpacerItem)
        // The delivery row appears only when there is a shipping method. Each ordered item then
        // adds one product row, in the order's own sequence.
        order.shippingMethod?.let { add(OrderShipmentItem(application.getString(com.raldarel.android.senukai.R.string.order_delivery, it))) }
        order.items.forEach { add(OrderProductItem(it.productId, it.name, it.quantity, it.price, it.imageUrl)) }
    }

    /** An unpaid order goes to its payment. */
    fun onPayClick() {
        val order = order ?: return
        navigation.tryEmit(ConsumableEvent(OrderEvent.OpenCheckout(OrderCheckoutParams(OrderPayment(order.id, order.number)))))
    }

    fun onCopyClick(text: String) {
        copyEvents.tryEmit(ConsumableEvent(text))
    }

    fun onOpenInvoiceClick(invoice: OrderInvoiceItemModel) {
        navigation.tryEmit(ConsumableEvent(OrderEvent.OpenUrl(invoice.url)))
    }

    /** Fetches the invoice into the app's cache and hands it to the share sheet. */
    fun requestShare(invoice: OrderInvoiceItemModel) {
        viewModelScope.launch {
            val event = try {
                val file = withContext(Dispatchers.IO) {
                    // The file is named after the URL's last path segment, so .../docs/inv.pdf is
                    // saved as invoices/inv.pdf, and a later download with the same name
                    // overwrites it.
                    File(application.cacheDir, "invoices").apply { mkdirs() }
                        .resolve(invoice.url.substringAfterLast('/'))
                        .apply { orderApi.download(invoice.url).byteStream().use { input -> outputStream().use(input::copyTo) } }
                }
                // getUriForFile throws unless a FileProvider with this authority is declared and
                // its paths cover the invoices folder. That exception lands in the catch below.
                OrderEvent.ShareFile(FileProvider.getUriForFile(application, application.packageName + ".files", file))
            } catch (e: Exception) {
                // Any failure of the download, the write or the URI is logged and turned into a
                // ShowError event.
                errorLogger().log(e)
                OrderEvent.ShowError(e.message)
            }
            navigation.emit(ConsumableEvent(event))
        }
    }

    /** The page's rows; null until the order has come. */
    class OrderList(val items: StateFlow<List<Any>?>)
}

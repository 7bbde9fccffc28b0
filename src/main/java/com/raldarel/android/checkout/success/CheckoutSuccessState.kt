/*
 * Holds the placed-order screen's data types and the delegate that draws its lines.
 * CheckoutSuccessPartialState values describe single steps such as items or an invoice loading,
 * loaded or failing. CheckoutSuccessEvent values travel inside the state wrapped in a
 * ConsumableEvent. CheckoutSuccessArgs.from rebuilds the screen's arguments from a
 * SavedStateHandle. ProductDelegate shows each OrderLineItem as one text line and passes the
 * tapped product's id to its callback.
 */
package com.raldarel.android.checkout.success

import android.net.Uri
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.SavedStateHandle
import androidx.recyclerview.widget.RecyclerView
import com.google.android.play.core.review.ReviewInfo
import com.raldarel.android.core.ui.model.navigation.CheckoutSuccessSource
import events.ConsumableEvent
import kotlinx.coroutines.flow.StateFlow
import java.util.Locale

/** The placed order's screen: its rows, loading and a one-shot event (StateCollector's render). */
data class CheckoutSuccessState(
    val items: List<Any?> = emptyList(),
    val isLoading: Boolean = false,
    val isLoadingMore: Boolean = false,
    val event: ConsumableEvent<CheckoutSuccessEvent>? = null,
)

sealed class CheckoutSuccessEvent {
    data class ShareInvoice(val file: Uri) : CheckoutSuccessEvent()
    data class OpenInvoice(val file: Uri) : CheckoutSuccessEvent()
    data class OpenPayment(val url: String) : CheckoutSuccessEvent()
    data class OpenProduct(val productId: Long, val variantId: Long) : CheckoutSuccessEvent()
    data class GoToPayment(val orderId: Long) : CheckoutSuccessEvent()
    data object GoToOrders : CheckoutSuccessEvent()
    data object OpenCart : CheckoutSuccessEvent()
    data class OpenUrl(val url: String) : CheckoutSuccessEvent()
    data object RateApp : CheckoutSuccessEvent()
    /**
     * Carries the Play Core ReviewInfo that the in-app review flow needs.
     */
    data class RequestReview(val reviewInfo: ReviewInfo) : CheckoutSuccessEvent()
    data class CopyText(val text: String) : CheckoutSuccessEvent()
    data object SmartNet : CheckoutSuccessEvent()
    data class ShowError(val error: Throwable) : CheckoutSuccessEvent()
}

/** The view model's state as the screen collects it. */
class CheckoutSuccessStateFlow(val flow: StateFlow<CheckoutSuccessState>)

/** One step of the placed order's screen, folded into its state. */
sealed class CheckoutSuccessPartialState {
    data object Loading : CheckoutSuccessPartialState()
    data class ItemsFailed(val error: Throwable) : CheckoutSuccessPartialState()
    data class ItemsLoaded(val items: List<Any?>) : CheckoutSuccessPartialState()
    data object InvoiceLoading : CheckoutSuccessPartialState()
    data class InvoiceFailed(val error: Throwable) : CheckoutSuccessPartialState()
    data class InvoiceEffect(val effect: CheckoutSuccessEvent) : CheckoutSuccessPartialState()
    data class Effect(val effect: CheckoutSuccessEvent) : CheckoutSuccessPartialState()
}

/** The screen's arguments: the placed order and where it was placed from. */
data class CheckoutSuccessArgs(val orderId: Long, val source: CheckoutSuccessSource) {
    companion object {
        /**
         * The order id is required, so checkNotNull throws IllegalStateException when the handle
         * lacks it. A missing source falls back to CHECKOUT. A source name that matches no
         * constant makes valueOf throw IllegalArgumentException.
         */
        fun from(handle: SavedStateHandle) = CheckoutSuccessArgs(
            checkNotNull(handle.get<Long>("orderId")),
            handle.get<String>("source")?.let(CheckoutSuccessSource::valueOf) ?: CheckoutSuccessSource.CHECKOUT,
        )
    }
}

/** One line of the placed order. */
data class OrderLineItem(val productId: Long, val name: String, val quantity: Int, val price: Double)

/** The placed order's lines; a tap opens the product. */
class ProductDelegate(private val onClick: (Long) -> Unit) :
    adapters.DelegateAdapter<OrderLineItem, RecyclerView.ViewHolder>(OrderLineItem::class.java) {
    /**
     * Each row is a TextView built in code, with 16 raw pixels of padding above and below and no
     * dp conversion.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(0, 16, 0, 16) }) {}

    override fun onBindViewHolder(item: OrderLineItem, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) {
        (viewHolder.itemView as TextView).apply {
            // Locale.ROOT keeps a dot as the decimal separator on every device. For example, name
            // "Drill", quantity 2 and price 49.5 give "Drill × 2  49.50 €".
            text = String.format(Locale.ROOT, "%s × %d  %.2f €", item.name, item.quantity, item.price)
            // The listener is set again on each bind, so a recycled row opens the product it
            // currently shows.
            setOnClickListener { onClick(item.productId) }
        }
    }
}

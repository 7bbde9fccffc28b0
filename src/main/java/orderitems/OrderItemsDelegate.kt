/*
 * Binds the order page's head row from an OrderItem. Text views take the number, date, state and
 * sum, and each action button is shown only when its data exists, passing that data to the
 * matching callback. The view holder is anonymous and has no fields, so each bind looks up the
 * views again with findViewById.
 */
package orderitems

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.raldarel.android.senukai.R
import orderdetails.OrderItem
import orderdetails.OrderTrackingItem
import orderdetails.OrderInvoiceItemModel

/** The order's head: number, date, state and sum, with its pay, tracking and invoice buttons. */
class OrderItemsDelegate(
    private val onPay: () -> Unit,
    private val onTracking: (OrderTrackingItem) -> Unit,
    private val onOpenInvoice: (OrderInvoiceItemModel) -> Unit,
    private val onShareInvoice: (OrderInvoiceItemModel) -> Unit,
) : adapters.DelegateAdapter<OrderItem, RecyclerView.ViewHolder>(OrderItem::class.java) {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_order_details_head, parent, false),
    ) {}

    override fun onBindViewHolder(item: OrderItem, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) {
        val view = viewHolder.itemView
        val context = view.context
        view.findViewById<TextView>(R.id.orderNumberTv).text = context.getString(R.string.profile_order_number, item.number)
        // take(10) keeps at most the first ten characters of the date string.
        view.findViewById<TextView>(R.id.orderDateTv).text = item.date.take(10)
        view.findViewById<TextView>(R.id.orderStateTv).text = item.stateName
        // A null state description is shown as empty text rather than the word null.
        view.findViewById<TextView>(R.id.orderStateDescriptionTv).text = item.stateDescription.orEmpty()
        view.findViewById<TextView>(R.id.orderAmountTv).text = context.getString(R.string.order_amount, item.total)
        view.findViewById<View>(R.id.orderPayBtn).apply {
            isVisible = item.awaitingPayment
            setOnClickListener { onPay() }
        }
        view.findViewById<View>(R.id.orderTrackingBtn).apply {
            isVisible = item.tracking != null
            // The click checks tracking for null again, so onTracking only ever receives a
            // non-null item, even though visibility already hides the button.
            setOnClickListener { item.tracking?.let(onTracking) }
        }
        view.findViewById<View>(R.id.orderInvoiceBtn).apply {
            // Both invoice buttons depend on the same invoice, so open and share appear together
            // or not at all.
            isVisible = item.invoice != null
            setOnClickListener { item.invoice?.let(onOpenInvoice) }
        }
        view.findViewById<View>(R.id.orderShareInvoiceBtn).apply {
            isVisible = item.invoice != null
            setOnClickListener { item.invoice?.let(onShareInvoice) }
        }
    }
}

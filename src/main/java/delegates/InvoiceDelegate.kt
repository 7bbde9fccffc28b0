/*
 * Shows the placed order's head in a layout built in code, and bind reads its children by index.
 * Child 0 is the thanks text, 1 the order number, 2 the delivery method and 3 a row with open and
 * share buttons. Adding or reordering children in onCreateViewHolder would break those index
 * lookups and casts.
 */
package delegates

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.raldarel.android.senukai.R
import invoice.InvoiceDownload
import items.CheckoutSummaryItem

/** The placed order's head: thanks, its number, its delivery, and its invoice to open or share. */
class InvoiceDelegate(private val onOpen: (InvoiceDownload) -> Unit, private val onShare: (InvoiceDownload) -> Unit) :
    adapters.DelegateAdapter<CheckoutSummaryItem, RecyclerView.ViewHolder>(CheckoutSummaryItem::class.java) {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(
        LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { setText(R.string.success_title) })
            addView(TextView(context).apply { id = R.id.copyTextRow })
            addView(TextView(context))
            addView(LinearLayout(context).apply {
                addView(TextView(context).apply { id = R.id.invoiceOpenButton; setText(R.string.success_invoice_open) })
                addView(TextView(context).apply { setText(R.string.success_invoice_share); setPadding(32, 0, 0, 0) })
            })
        },
    ) {}

    override fun onBindViewHolder(item: CheckoutSummaryItem, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) {
        // The order number reads as the success_order_number string, then one space, then the
        // number.
        val row = viewHolder.itemView as LinearLayout
        (row.getChildAt(1) as TextView).text = row.context.getString(R.string.success_order_number) + " " + item.orderNumber
        (row.getChildAt(2) as TextView).text = item.shippingMethodTitle
        val invoice = row.getChildAt(3) as LinearLayout
        // With no invoice, the button row is hidden and keeps whatever listeners an earlier bind
        // set. With an invoice, both buttons pass the same download.
        invoice.isVisible = item.invoice != null
        item.invoice?.let { download ->
            invoice.getChildAt(0).setOnClickListener { onOpen(download) }
            invoice.getChildAt(1).setOnClickListener { onShare(download) }
        }
    }
}

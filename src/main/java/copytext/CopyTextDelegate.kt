/*
 * Builds a plain TextView in code and fills it on each bind: one line for each bank account, then
 * a line with the payment reference. A tap passes the order number to onCopy.
 */
package copytext

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raldarel.android.senukai.R
import invoice.PaymentDetailsItem

/** The order's bank transfer details; a tap hands the order's number, the transfer's reference, to [onCopy]. */
class CopyTextDelegate(private val onCopy: (String) -> Unit) :
    adapters.DelegateAdapter<PaymentDetailsItem, RecyclerView.ViewHolder>(PaymentDetailsItem::class.java) {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(item: PaymentDetailsItem, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) {
        (viewHolder.itemView as TextView).apply {
            // Each bank's non-null fields are joined with ", "; a bank "A" with no company and
            // account "B" gives "A, B".
            val accounts = item.payment.banks.map { listOfNotNull(it.bank, it.company, it.account).joinToString(", ") }
            // The reference line always comes last, and lines are joined with newlines; with no
            // banks, only the reference shows.
            text = (accounts + context.getString(R.string.success_payment_reference, item.orderNumber)).joinToString("\n")
            setOnClickListener { onCopy(item.orderNumber) }
        }
    }
}

package delegates

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raldarel.android.senukai.R

/** An alert of the payment summary: the shop's message about the checkout. */
data class PaymentSummaryItem(val message: String)

/** The payment summary's alerts; a tap on one goes to [onClick]. */
class PaymentSummaryItemDelegate(private val onClick: () -> Unit) :
    adapters.DelegateAdapter<PaymentSummaryItem, RecyclerView.ViewHolder>(PaymentSummaryItem::class.java) {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context).apply { setBackgroundResource(R.drawable.alert_warning_background) }) {}

    override fun onBindViewHolder(item: PaymentSummaryItem, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) {
        (viewHolder.itemView as TextView).apply {
            text = item.message
            setOnClickListener { onClick() }
        }
    }
}

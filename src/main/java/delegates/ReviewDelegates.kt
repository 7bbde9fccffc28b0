/*
 * Rows of the checkout review. AlertMessageRow and PayRow are data classes, so two rows with equal
 * fields compare equal. Their delegates turn each row into a single view built in code: an alert
 * TextView or the pay Button.
 */
package delegates

import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raldarel.android.senukai.R

/** An alert of the shop about the checkout; a tap goes to [AlertMessageDelegate]'s listener. */
data class AlertMessageRow(val message: String)

/** The pay button, with the order's [total]; enabled once the checkout can be submitted. */
data class PayRow(val total: String, val isEnabled: Boolean)

/**
 * A tap passes the alert's own message text to onClick.
 */
class AlertMessageDelegate(private val onClick: (String) -> Unit) :
    adapters.DelegateAdapter<AlertMessageRow, RecyclerView.ViewHolder>(AlertMessageRow::class.java) {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context).apply { setBackgroundResource(R.drawable.alert_warning_background) }) {}

    override fun onBindViewHolder(item: AlertMessageRow, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) {
        (viewHolder.itemView as TextView).apply {
            text = item.message
            setOnClickListener { onClick(item.message) }
        }
    }
}

/**
 * The button gets the fixed id reviewPayButton when created, so it can be found by that id
 * wherever it is shown.
 */
class PayDelegate(private val onClick: () -> Unit) : adapters.DelegateAdapter<PayRow, RecyclerView.ViewHolder>(PayRow::class.java) {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(Button(parent.context).apply { id = R.id.reviewPayButton }) {}

    override fun onBindViewHolder(item: PayRow, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) {
        (viewHolder.itemView as Button).apply {
            // The total is put into the review_pay string as its format argument.
            text = context.getString(R.string.review_pay, item.total)
            // A disabled button ignores taps, so onClick fires only while isEnabled is true.
            isEnabled = item.isEnabled
            setOnClickListener { onClick() }
        }
    }
}

/*
 * Binds one order of the profile's order list into an inflated row. It fills text views from the
 * OrderModel and sends taps back through the two callbacks given at construction, so the delegate
 * keeps no state of its own.
 */
package orderitems

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raldarel.android.senukai.R
import orders.OrderModel

/** An order's row: its number, state, date and sum; a tap opens it, an unpaid one offers to pay. */
class OrderDelegate(
    private val onPay: (OrderModel) -> Unit,
    private val onOrderClick: (Long) -> Unit,
) : adapters.DelegateAdapter<OrderModel, RecyclerView.ViewHolder>(OrderModel::class.java) {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_profile_order, parent, false),
    ) {}

    override fun onBindViewHolder(item: OrderModel, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) {
        val view = viewHolder.itemView
        view.findViewById<TextView>(R.id.orderNumberTv).text = view.context.getString(R.string.profile_order_number, item.number)
        view.findViewById<TextView>(R.id.orderStateTv).text = item.stateName
        // take(10) keeps at most the first ten characters of createdAt, so a longer timestamp
        // string is cut to its leading part. A shorter one is shown whole.
        view.findViewById<TextView>(R.id.orderDateTv).text = item.createdAt.take(10)
        view.findViewById<TextView>(R.id.orderAmountTv).text = view.context.getString(R.string.order_amount, item.amount)
        view.findViewById<View>(R.id.orderPayBtn).apply {
            // GONE hides the pay button without leaving space unless the order awaits payment, but
            // its click listener is still set on each bind.
            visibility = if (item.awaitingPayment) View.VISIBLE else View.GONE
            setOnClickListener { onPay(item) }
        }
        view.setOnClickListener { onOrderClick(item.id) }
    }
}

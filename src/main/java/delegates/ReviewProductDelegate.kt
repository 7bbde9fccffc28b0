/*
 * Shows one review line as a single TextView. ReviewProductDelegate writes the name, quantity and
 * price into one string and passes the whole item on tap.
 */
package delegates

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import formatting.formatPrice
import java.math.BigDecimal

/** A line of the order under review. */
data class ReviewProductItem(val productId: Long, val name: String, val quantity: Long, val price: BigDecimal)

/** The review's goods; a tap opens the product. */
class ReviewProductDelegate(private val onClick: (ReviewProductItem) -> Unit) :
    adapters.DelegateAdapter<ReviewProductItem, RecyclerView.ViewHolder>(ReviewProductItem::class.java) {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(0, 16, 0, 16) }) {}

    override fun onBindViewHolder(item: ReviewProductItem, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) {
        (viewHolder.itemView as TextView).apply {
            // The price is shown as stored, not multiplied by the quantity. For example, name
            // Drill with quantity 2 gives "Drill × 2", then two spaces and the formatted price
            // with a euro sign.
            text = "${item.name} × ${item.quantity}  ${item.price.formatPrice()} €"
            setOnClickListener { onClick(item) }
        }
    }
}

/*
 * Builds the delivery option rows in code instead of from a layout. Each row is one
 * CheckedTextView wrapped in an OptionViewHolder, and binding hands the item and the tap listener
 * to that holder.
 */
package delegates

import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import com.raldarel.android.senukai.R
import deliveryitems.DeliveryOptionItem
import delegates.OptionViewHolder

/** The delivery options list's rows: [DeliveryOptionItem]s, a tap on one goes to [listener]. */
class OptionDelegate(private val listener: (DeliveryOptionItem) -> Unit) :
    adapters.DelegateAdapter<DeliveryOptionItem, OptionViewHolder>(DeliveryOptionItem::class.java) {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        OptionViewHolder(CheckedTextView(parent.context).apply {
            setCheckMarkDrawable(R.drawable.checkout_check_mark)
            // Padding values are raw pixels, so the row's height is not scaled to screen density.
            setPadding(0, 24, 0, 24)
        })

    /**
     * The cast holds because onCreateViewHolder above only ever creates an OptionViewHolder.
     */
    override fun onBindViewHolder(item: DeliveryOptionItem, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) =
        (viewHolder as OptionViewHolder).bind(item, listener)
}

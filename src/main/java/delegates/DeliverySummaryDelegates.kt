/*
 * Builds checkout summary rows in code. Delivery times and optional services share a
 * CheckedTextView row with a check-mark drawable, while footer and header rows are bare TextViews
 * showing one string. Checked rows show the item's isSelected state and report taps to callbacks.
 * A CheckedTextView does not toggle itself on click, so a new tick appears only when the list is
 * rebound with new items.
 */
package delegates

import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raldarel.android.senukai.R
import summarymodel.CourierTimeItem
import items.FooterItem
import items.HeaderItem
import summarymodel.OptionalServiceItem

private class CheckedHolder(val view: CheckedTextView) : RecyclerView.ViewHolder(view)

private fun checkedRow(parent: ViewGroup) = CheckedHolder(CheckedTextView(parent.context).apply {
    setCheckMarkDrawable(R.drawable.checkout_check_mark)
    /**
     * Padding is in pixels: 16 above and below, none at the sides.
     */
    setPadding(0, 16, 0, 16)
})

/** The courier's delivery times: a tap on one chooses it ([onTimeClick]); [onShippingMethodClick] takes the courier's method. */
class CourierDeliveryTimeDelegate(
    private val onShippingMethodClick: (CourierTimeItem) -> Unit,
    private val onTimeClick: (CourierTimeItem) -> Unit,
) : adapters.DelegateAdapter<CourierTimeItem, RecyclerView.ViewHolder>(CourierTimeItem::class.java) {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = checkedRow(parent)

    override fun onBindViewHolder(item: CourierTimeItem, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) {
        (viewHolder as CheckedHolder).view.apply {
            text = item.interval
            isChecked = item.isSelected
            // The tapped item goes back exactly as bound, selected or not; deciding which time
            // becomes selected is left to the callback's owner.
            setOnClickListener { onTimeClick(item) }
        }
    }
}

/** An optional service, ticked when the order has it; a tap hands it on with the other choice. */
class OptionalServiceDelegate(private val onChange: (OptionalServiceItem) -> Unit) :
    adapters.DelegateAdapter<OptionalServiceItem, RecyclerView.ViewHolder>(OptionalServiceItem::class.java) {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = checkedRow(parent)

    override fun onBindViewHolder(item: OptionalServiceItem, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) {
        (viewHolder as CheckedHolder).view.apply {
            // The name and the price's string form are joined by one space.
            text = "${item.name} ${item.price}"
            isChecked = item.isSelected
            // The callback gets a copy with isSelected flipped, which is the state the user asked
            // for. An unticked service arrives with isSelected = true and a ticked one with false.
            // The bound item and the tick stay as they are.
            setOnClickListener { onChange(item.copy(isSelected = !item.isSelected)) }
        }
    }
}

/** A closing line of [itemClass] (the placed order's total). */
class FooterDelegate(itemClass: Class<FooterItem>) : adapters.DelegateAdapter<FooterItem, RecyclerView.ViewHolder>(itemClass) {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(item: FooterItem, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) {
        (viewHolder.itemView as TextView).text = item.text
    }
}

/** A heading row of [itemClass]. */
class HeaderDelegate(itemClass: Class<HeaderItem>) : adapters.DelegateAdapter<HeaderItem, RecyclerView.ViewHolder>(itemClass) {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(item: HeaderItem, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) {
        (viewHolder.itemView as TextView).text = item.title
    }
}

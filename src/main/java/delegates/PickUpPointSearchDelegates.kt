package delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raldarel.android.checkout.delivery.ui.pickup.model.PointFilterItem
import com.raldarel.android.checkout.delivery.ui.pickup.model.PointItem
import com.raldarel.android.senukai.R
import extensions.dpToPx

/** The pick-up point search's "all cities" filter; a tap shows every point. */
class FilterItemDelegate(onClick: (PointFilterItem) -> Unit) :
    FilterDelegate<PointFilterItem.All>(PointFilterItem.All::class.java, onClick, { it.context.getString(R.string.pick_up_point_filter_all) })

/** A city's filter of the pick-up point search; a tap shows that city's points. */
class FilterChipDelegate(onClick: (PointFilterItem) -> Unit) :
    FilterDelegate<PointFilterItem.City>(PointFilterItem.City::class.java, onClick, { null })

/** A filter chip: its title, marked while selected. */
open class FilterDelegate<T : PointFilterItem>(
    itemClass: Class<T>,
    private val onClick: (PointFilterItem) -> Unit,
    private val title: (View) -> String?,
) : adapters.DelegateAdapter<T, RecyclerView.ViewHolder>(itemClass) {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_pick_up_point_filter, parent, false),
    ) {}

    override fun onBindViewHolder(item: T, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) {
        (viewHolder.itemView as TextView).apply {
            text = title(this) ?: (item as PointFilterItem.City).name
            isSelected = item.isSelected
            setOnClickListener { onClick(item) }
        }
    }
}

/** A pick-up point of the search: its name and address, marked when the checkout has it; a tap opens its info. */
class PointDelegate(private val onClick: (PointItem) -> Unit) :
    adapters.DelegateAdapter<PointItem, RecyclerView.ViewHolder>(PointItem::class.java) {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_pick_up_point, parent, false),
    ) {}

    override fun onBindViewHolder(item: PointItem, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) {
        val row = viewHolder.itemView
        row.findViewById<RadioButton>(R.id.itemPickUpPointRb).isChecked = item.isSelected
        row.findViewById<TextView>(R.id.itemPickUpPointTvName).text = item.name
        row.findViewById<TextView>(R.id.itemPickUpPointTvAddress).text = item.address
        row.setOnClickListener { onClick(item) }
    }
}

/** A grey row standing for an item of [itemClass] that is still loading. */
class PlaceholderDelegate<T : Any>(itemClass: Class<T>) : adapters.DelegateAdapter<T, RecyclerView.ViewHolder>(itemClass) {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(
        View(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 48.dpToPx()).apply { setMargins(16.dpToPx(), 8.dpToPx(), 16.dpToPx(), 8.dpToPx()) }
            setBackgroundResource(R.color.grey)
        },
    ) {}

    override fun onBindViewHolder(item: T, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) = Unit
}

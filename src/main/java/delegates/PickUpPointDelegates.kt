/*
 * Two delegates for the pick-up point list. ItemClickDelegate fills the item_pick_up_point layout
 * from a PickUpPoint and reports taps. ItemDelegate shows any item of a caller-chosen class as one
 * line of text. Each row's views are looked up by id on every bind.
 */
package delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raldarel.android.senukai.R
import listitems.PickUpPoint

/** A pick-up point row: its name and address, marked when selected; a tap picks it. */
class ItemClickDelegate(private val onClick: (PickUpPoint) -> Unit) :
    adapters.DelegateAdapter<PickUpPoint, RecyclerView.ViewHolder>(PickUpPoint::class.java) {

    /**
     * The view is inflated with attachToRoot false, because RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_pick_up_point, parent, false),
    ) {}

    override fun onBindViewHolder(item: PickUpPoint, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) {
        val row = viewHolder.itemView
        // Set on every bind so a reused row does not keep the previous point's check.
        row.findViewById<RadioButton>(R.id.itemPickUpPointRb).isChecked = item.isSelected
        row.findViewById<TextView>(R.id.itemPickUpPointTvName).text = item.name
        row.findViewById<TextView>(R.id.itemPickUpPointTvAddress).text = item.address
        // The click passes the whole point, not only an id.
        row.setOnClickListener { onClick(item) }
    }
}

/** A plain text row for the items of [itemClass], such as a city's header. */
class ItemDelegate<T : Any>(itemClass: Class<T>) : adapters.DelegateAdapter<T, RecyclerView.ViewHolder>(itemClass) {

    /**
     * The root of item_pick_up_point_header must be a TextView, because onBindViewHolder casts it
     * to one.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_pick_up_point_header, parent, false),
    ) {}

    /**
     * A listitems.Header shows its title. Any other item falls back to toString(), so a plain
     * String item shows as itself.
     */
    override fun onBindViewHolder(item: T, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) {
        (viewHolder.itemView as TextView).text = (item as? listitems.Header)?.title ?: item.toString()
    }
}

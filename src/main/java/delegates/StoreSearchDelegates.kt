/*
 * Store search rows reuse the pick-up point layout. StoreItemDelegate puts line1 in the name field
 * and a combined text in the address field, and hands the whole StoreRow to onClick on tap.
 */
package delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raldarel.android.senukai.R
import storelist.StoreRow

/** A store of the store search: its name, address and what it offers; a tap picks it. */
class StoreItemDelegate(private val onClick: (StoreRow) -> Unit) :
    adapters.DelegateAdapter<StoreRow, RecyclerView.ViewHolder>(StoreRow::class.java) {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_pick_up_point, parent, false),
    ) {}

    override fun onBindViewHolder(item: StoreRow, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) {
        val row = viewHolder.itemView
        row.findViewById<RadioButton>(R.id.itemPickUpPointRb).isChecked = item.isSelected
        row.findViewById<TextView>(R.id.itemPickUpPointTvName).text = item.line1
        // Empty values among line2 and availableOptions are dropped, and the rest are joined with
        // a line break. Both filled gives two lines, one empty gives just the other, and both
        // empty gives "".
        row.findViewById<TextView>(R.id.itemPickUpPointTvAddress).text =
            listOf(item.line2, item.availableOptions).filter { it.isNotEmpty() }.joinToString("\n")
        row.setOnClickListener { onClick(item) }
    }
}

/*
 * Shows each InformationItem as one TextView row and passes its url and text to onClick when
 * tapped.
 */
package common

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raldarel.android.senukai.R
import informationitems.InformationItem

/** An information link's row: its title; a tap hands on its url and title. */
class ComparisonHeaderGroupDelegateAdapter(private val onClick: (String, String) -> Unit) :
    adapters.DelegateAdapter<InformationItem, RecyclerView.ViewHolder>(InformationItem::class.java) {

    /**
     * The layout's root must be a TextView, since the bind casts itemView to it.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_profile_information, parent, false),
    ) {}

    override fun onBindViewHolder(item: InformationItem, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) {
        (viewHolder.itemView as TextView).text = item.text
        // The url comes first, then the title. The listener is set again on every bind, so a
        // recycled row reports its current item.
        viewHolder.itemView.setOnClickListener { onClick(item.url, item.text) }
    }
}

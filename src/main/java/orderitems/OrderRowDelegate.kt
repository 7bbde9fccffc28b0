/*
 * Base for order page rows that show only a text. The holder inflates item_order_row, and each
 * bind looks up the orderRowTv TextView and hands it, with the item, to the subclass's bind.
 */
package orderitems

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raldarel.android.senukai.R

/** A one-line row of the order page (layout item_order_row), bound by [bind]. */
abstract class OrderRowDelegate<T>(itemClass: Class<out T>) : adapters.DelegateAdapter<T, RecyclerView.ViewHolder>(itemClass) {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_order_row, parent, false),
    ) {}

    /**
     * The holder keeps no view reference, so the lookup runs on every bind. The payload is never
     * read, so each bind rewrites the whole row.
     */
    override fun onBindViewHolder(item: T, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) =
        bind(item, viewHolder.itemView.findViewById(R.id.orderRowTv))

    abstract fun bind(item: T, view: TextView)
}

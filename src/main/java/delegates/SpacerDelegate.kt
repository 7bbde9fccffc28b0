/*
 * A fixed vertical gap. SpacerItem is a singleton marker, and SpacerDelegate draws it as an empty
 * View.
 */
package delegates

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import utils.dp

/** A gap between a page's sections. */
object SpacerItem

class SpacerDelegate : adapters.DelegateAdapter<SpacerItem, RecyclerView.ViewHolder>(SpacerItem::class.java) {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(View(parent.context).apply { layoutParams = ViewGroup.LayoutParams(1, 16.dp) }) {}

    /**
     * There is nothing to bind.
     */
    override fun onBindViewHolder(item: SpacerItem, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) = Unit
}

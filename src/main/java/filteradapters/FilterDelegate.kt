/*
 * Shows each promotions' category filter as a full-width CheckBox built in code, with no layout
 * inflated. Binding writes the title and count into its text, checks it when the filter is
 * selected, and hands the filter's id to onClick on a tap.
 */
package filteradapters

import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.raldarel.android.core.ui.navigation.models.promo.PromotionFiltersItem

/** A promotions' category filter: its title and number of promotions, checked when chosen; a tap hands its id to [onClick]. */
class FilterDelegate(private val onClick: (Long) -> Unit) :
    adapters.DelegateAdapter<PromotionFiltersItem, RecyclerView.ViewHolder>(PromotionFiltersItem::class.java) {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(
        CheckBox(parent.context).apply { layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) },
    ) {}

    override fun onBindViewHolder(item: PromotionFiltersItem, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) {
        (viewHolder.itemView as CheckBox).apply {
            // A filter titled Tools with a count of 12 reads "Tools (12)".
            text = "${item.title} (${item.count})"
            isChecked = item.selected
            // The listener is set again on each bind, so a recycled box reports the id of the item
            // bound to it last.
            setOnClickListener { onClick(item.id) }
        }
    }
}

package delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raldarel.android.senukai.R

/** A sub-category of the interim categories screen (a promotion's, with its [promoId]). */
data class InterimCategory(val id: Long, val name: String, val image: String?, val promoId: Long?)

/** The interim categories screen's first row: all of the category's (or promotion's) products. */
data class InterimCategoryHeader(val id: Long, val name: String, val promoId: Long?)

/** A sub-category tile; a tap hands it to [onClick]. */
class CategoryItemDelegate(private val onClick: (InterimCategory) -> Unit) :
    adapters.DelegateAdapter<InterimCategory, RecyclerView.ViewHolder>(InterimCategory::class.java) {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = tile(parent)

    override fun onBindViewHolder(item: InterimCategory, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) {
        (viewHolder.itemView as TextView).apply {
            text = item.name
            setOnClickListener { onClick(item) }
        }
    }
}

/** The "all products" tile; a tap hands it to [onClick]. */
class CategoryHeaderDelegate(private val onClick: (InterimCategoryHeader) -> Unit) :
    adapters.DelegateAdapter<InterimCategoryHeader, RecyclerView.ViewHolder>(InterimCategoryHeader::class.java) {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = tile(parent)

    override fun onBindViewHolder(item: InterimCategoryHeader, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) {
        (viewHolder.itemView as TextView).apply {
            setText(R.string.interim_all_products)
            setOnClickListener { onClick(item) }
        }
    }
}

private fun tile(parent: ViewGroup) = object : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.item_interim_category, parent, false),
) {}

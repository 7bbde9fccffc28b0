/*
 * Inflates item_promo and binds a BasePromoItemModel to it: the row shows the name and heading,
 * and a tap hands the item to onClick.
 */
package promoitems

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raldarel.android.core.domain.models.promo.BasePromoItemModel
import com.raldarel.android.senukai.R

/** A promotion's row: its name and heading; a tap hands it to [onClick]. */
class PromoItemDelegate(private val onClick: (BasePromoItemModel) -> Unit) :
    adapters.DelegateAdapter<BasePromoItemModel, RecyclerView.ViewHolder>(BasePromoItemModel::class.java) {

    /**
     * The bind casts the inflated root to TextView, so the root of item_promo must be a TextView.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_promo, parent, false),
    ) {}

    override fun onBindViewHolder(item: BasePromoItemModel, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) {
        (viewHolder.itemView as TextView).apply {
            // Empty parts are dropped so no blank line shows: name "Sale" with an empty heading
            // gives just "Sale", and both empty give empty text.
            text = listOf(item.name, item.heading).filter { it.isNotEmpty() }.joinToString("\n")
            // The listener is replaced on each bind, so a recycled row reports its current item.
            setOnClickListener { onClick(item) }
        }
    }
}

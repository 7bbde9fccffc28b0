/*
 * Inflates item_promo_header for each row and rebinds all of it on every bind: message, button
 * label and click listener come from the PromoCategoriesHeader each time, so a recycled row keeps
 * nothing from its earlier item. The views are looked up on each bind rather than kept in the
 * holder.
 */
package common

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.raldarel.android.categoriespage.presentation.promo.promocategories.PromoCategoriesHeader
import com.raldarel.android.core.domain.models.promo.BasePromoItemModel
import com.raldarel.android.senukai.R

/**
 * The promotions list's header row: how many categories narrow the list, with a button that
 * clears them ([onClearFilterClick]), or, after a failed load, a button that retries ([onRetryClick]).
 * The header lists no promotion of its own, so [onPromoItemClick] and [lifecycle] go unused.
 */
class AuthConsentViewModel(
    @Suppress("unused") private val onPromoItemClick: (BasePromoItemModel) -> Unit,
    private val onClearFilterClick: () -> Unit,
    @Suppress("unused") private val lifecycle: Lifecycle,
    private val onRetryClick: () -> Unit,
) : adapters.DelegateAdapter<PromoCategoriesHeader, RecyclerView.ViewHolder>(PromoCategoriesHeader::class.java) {

    /**
     * An empty holder; it keeps no view references, so the bind finds the views by id each time.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_promo_header, parent, false),
    ) {}

    override fun onBindViewHolder(item: PromoCategoriesHeader, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) {
        val text = viewHolder.itemView.findViewById<TextView>(R.id.promoHeaderText)
        val action = viewHolder.itemView.findViewById<Button>(R.id.promoHeaderAction)
        val context = viewHolder.itemView.context
        // A failure takes precedence over filters: failed with 3 filters still shows the retry
        // text and button.
        when {
            item.failed -> {
                text.text = context.getString(R.string.promotions_failed)
                action.text = context.getString(R.string.promotions_retry)
                action.setOnClickListener { onRetryClick() }
            }
            else -> {
                // selectedFilters fills the count in the formatted string, e.g. 2 gives the
                // two-category message.
                text.text = context.getString(R.string.promotions_filtered, item.selectedFilters)
                action.text = context.getString(R.string.catalog_clean)
                action.setOnClickListener { onClearFilterClick() }
            }
        }
        // Shown only when the load failed or at least one filter is set; not failed with 0 filters
        // hides the header.
        viewHolder.itemView.isVisible = item.failed || item.selectedFilters > 0
        viewHolder.itemView.layoutParams = viewHolder.itemView.layoutParams.apply {
            // Height follows visibility, zero when hidden and wrapping its content when shown;
            // assigning layoutParams back makes the view ask for a new layout.
            height = if (viewHolder.itemView.isVisible) ViewGroup.LayoutParams.WRAP_CONTENT else 0
        }
    }
}

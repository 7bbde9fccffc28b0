/*
 * SearchRow is the search screen's one view holder, and the shop, keyword and product delegates
 * here each create and bind it. bind resets the text, the row tap, the action and the favourite
 * mark, so a recycled row keeps nothing from its last item. Only the delegates that need the
 * action or the check box turn them back on after bind.
 */
package searchsuggestions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raldarel.android.core.ui.model.FilterParameter
import com.raldarel.android.senukai.R
import suggest.KeywordItem
import suggest.ProductItem
import suggest.ProductRowItem

/** A row of the search screen (layout item_search_row). */
class SearchRow(parent: ViewGroup) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_search_row, parent, false)) {

    val text: TextView = itemView.findViewById(R.id.searchRowText)
    private val actionView: TextView = itemView.findViewById(R.id.searchRowAction)
    val favorite: CheckBox = itemView.findViewById(R.id.searchRowFavorite)

    fun bind(title: String, onClick: (() -> Unit)?): SearchRow = apply {
        text.text = title
        // A null onClick sets a null listener, clearing any earlier one; otherwise the callback is
        // wrapped to ignore the view argument.
        itemView.setOnClickListener(onClick?.let { { _: View -> it() } })
        // Both extras are hidden on every bind so a recycled row keeps no earlier item's action or
        // mark; action() and ProductDelegate make them visible again.
        actionView.visibility = View.GONE
        favorite.visibility = View.GONE
    }

    /**
     * Returns the row so the call chains after bind; label is a string resource id.
     */
    fun action(label: Int, onClick: () -> Unit): SearchRow = apply {
        actionView.visibility = View.VISIBLE
        actionView.setText(label)
        actionView.setOnClickListener { onClick() }
    }
}

/** A shop that has goods for the query; a tap searches for the query. */
class PreSuggestionDelegate(private val onClick: (String) -> Unit) :
    adapters.DelegateAdapter<ProductRowItem, RecyclerView.ViewHolder>(ProductRowItem::class.java) {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = SearchRow(parent)

    override fun onBindViewHolder(item: ProductRowItem, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) {
        val row = viewHolder as SearchRow
        // The string resource formats the shop title and quantity, but a tap sends the item's
        // searchQuery, not the shown text.
        row.bind(row.itemView.context.getString(R.string.search_store_goods, item.title, item.quantity)) { onClick(item.searchQuery) }
    }
}

/** A suggested keyword; a tap lists the products of its filter. */
class SuggestionDelegate(private val onClick: (String, FilterParameter) -> Unit) :
    adapters.DelegateAdapter<KeywordItem, RecyclerView.ViewHolder>(KeywordItem::class.java) {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = SearchRow(parent)

    /**
     * A keyword with no type gives an empty string as the filter's type.
     */
    override fun onBindViewHolder(item: KeywordItem, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) {
        (viewHolder as SearchRow).bind(item.name) { onClick(item.name, FilterParameter(item.keywordsType.orEmpty(), item.name, true)) }
    }
}

/** A suggested product: a tap opens it ([onClick] with the query), its mark toggles it in the wish list. */
class ProductDelegate(private val onClick: (Long, String) -> Unit, private val onFavoriteClick: (Long, Boolean) -> Unit) :
    adapters.DelegateAdapter<ProductItem, RecyclerView.ViewHolder>(ProductItem::class.java) {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = SearchRow(parent)

    override fun onBindViewHolder(item: ProductItem, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) {
        val row = viewHolder as SearchRow
        row.bind(row.itemView.context.getString(R.string.search_product_price, item.name, item.price)) { onClick(item.productId, item.searchQuery) }
        row.favorite.visibility = View.VISIBLE
        // The listener is removed before the box is unchecked; otherwise unchecking a recycled box
        // would fire the previous product's callback with false.
        row.favorite.setOnCheckedChangeListener(null)
        row.favorite.isChecked = false
        row.favorite.setOnCheckedChangeListener { _, checked -> onFavoriteClick(item.productId, checked) }
    }
}

/*
 * Product and category rows for the catalog. ProductAdapterDelegate binds a ProductItem.Product
 * into item_catalog_product, with a vertical layout for grid cards and a horizontal one for list
 * rows. ProductGridAdapterDelegate is the same delegate with grid fixed to true. Each product's
 * grid flag decides which of the two delegates takes it, so both can sit in one adapter.
 * CategoryAdapterDelegate shows a sub-category chip and reports its id on tap.
 */
package delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import category.CategoryModel
import com.bumptech.glide.Glide
import com.raldarel.android.senukai.R
import formatting.formatPrice
import product.ProductItem

/** A product of a list as a row; the grid's cards are [ProductGridAdapterDelegate]. */
open class ProductAdapterDelegate(
    private val onProductClick: (Long) -> Unit,
    private val onFavoriteClick: (Long, Boolean) -> Unit,
    private val onCompareClick: (Long, String?, Boolean) -> Unit,
    private val grid: Boolean = false,
) : adapters.DelegateAdapter<ProductItem.Product, RecyclerView.ViewHolder>(ProductItem.Product::class.java) {

    /**
     * Overrides the class check: a product is taken only when its grid flag equals this delegate's
     * flag. For example, an item with grid = true goes to ProductGridAdapterDelegate and not to
     * the plain delegate.
     */
    override fun isForItem(item: Any?): Boolean = item is ProductItem.Product && item.grid == grid

    /**
     * The layout root is cast to LinearLayout, so item_catalog_product must keep one at its root.
     * Orientation is set once per view holder, since grid never changes for a delegate.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_catalog_product, parent, false).apply {
                (this as LinearLayout).orientation = if (grid) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
            },
        ) {}

    override fun onBindViewHolder(item: ProductItem.Product, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) {
        val view = viewHolder.itemView
        val context = view.context
        view.setOnClickListener { onProductClick(item.id) }
        // Glide ties the request to the row view and loads into the same ImageView on each bind,
        // so a reused row's earlier request is replaced.
        Glide.with(view).load(item.image).into(view.findViewById<ImageView>(R.id.catalogProductImage))
        view.findViewById<TextView>(R.id.catalogProductName).text = item.name
        // The current price comes first, then the old price, each wrapped in the euro string and
        // joined by two spaces. If oldPrice is null, only the current price shows; if both are
        // null, the text is empty.
        view.findViewById<TextView>(R.id.catalogProductPrice).text = listOfNotNull(item.price, item.oldPrice)
            .joinToString("  ") { context.getString(R.string.price_euro_text_from_text, it.formatPrice()) }
        view.findViewById<TextView>(R.id.catalogProductFavorite).apply {
            text = context.getString(if (item.liked) R.string.front_page_liked else R.string.front_page_like)
            // Passes the wished state, which is the opposite of the current liked flag.
            setOnClickListener { onFavoriteClick(item.id, !item.liked) }
        }
        view.findViewById<TextView>(R.id.catalogProductCompare).apply {
            isSelected = item.inComparison
            setText(if (item.inComparison) R.string.catalog_compared else R.string.catalog_compare)
            // Unlike the favorite button, this passes the current inComparison flag unchanged,
            // together with the image. The receiver therefore gets the state from before the tap.
            setOnClickListener { onCompareClick(item.id, item.image, item.inComparison) }
        }
    }
}

/**
 * Only fixes grid to true; all binding and matching come from ProductAdapterDelegate.
 */
class ProductGridAdapterDelegate(
    onProductClick: (Long) -> Unit,
    onFavoriteClick: (Long, Boolean) -> Unit,
    onCompareClick: (Long, String?, Boolean) -> Unit,
) : ProductAdapterDelegate(onProductClick, onFavoriteClick, onCompareClick, grid = true)

/** A sub-category in the row above a product list. */
class CategoryAdapterDelegate(private val onCategoryClick: (Long) -> Unit) :
    adapters.DelegateAdapter<CategoryModel, RecyclerView.ViewHolder>(CategoryModel::class.java) {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_catalog_chip, parent, false),
        ) {}

    /**
     * The chip layout's root must be a TextView for the cast below. A tap reports only the
     * category id.
     */
    override fun onBindViewHolder(item: CategoryModel, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) {
        (viewHolder.itemView as TextView).apply {
            text = item.name
            setOnClickListener { onCategoryClick(item.id) }
        }
    }
}

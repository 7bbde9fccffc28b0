/*
 * Builds the comparison table's rows, where each row holds a horizontal RecyclerView of columns
 * 160 dp wide. ComparisonRowDelegateAdapter supplies that column list and a job map. When
 * scrolling stops, the list reports the first visible column and the row kind. The product card,
 * compact header and attribute rows fill their columns through ColumnsAdapter on bind. Each then
 * calls follow with collectScrollPosition, so every row runs one coroutine in the shared scope and
 * tracks sharedPositions.
 */
package com.raldarel.android.comparison.presentation.adapters

import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.raldarel.android.senukai.R
import comparisonitems.AttributeGroup
import comparisonitems.ComparedProduct
import comparisonitems.ComparisonCell
import comparisonitems.ComparisonCellDiffers
import comparisonitems.HeaderGroup
import comparisonitems.HeaderGroupItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** The width of one compared product's column. */
private fun columnWidth(view: View) = (160 * view.resources.displayMetrics.density).toInt()

/** A row of the table: its columns scroll sideways, and every row follows the one the user scrolled. */
abstract class ComparisonRowDelegateAdapter<T>(
    itemClass: Class<T>,
    private val scope: CoroutineScope,
    private val onScrollStateChanged: (Int, Int) -> Unit,
    sharedPositions: Flow<Int>,
) : adapters.DelegateAdapter<T, RecyclerView.ViewHolder>(itemClass) {

    /** The first column every row shows. */
    val scrollPosition: Flow<Int> = sharedPositions

    // Keeps the coroutine that follow started for each bound holder, so that a rebind can cancel
    // it first.
    private val jobs = mutableMapOf<RecyclerView.ViewHolder, Job>()

    /** A sideways list of columns, which tells the first column it rests on. */
    protected fun columns(parent: ViewGroup, row: Int) = RecyclerView(parent.context).apply {
        layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Reports only once the scroll settles, which sends one position per gesture
                // rather than one per frame. For example, a header row flung to column 3 reports
                // (3, 1) on idle.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when no
                    // column is laid out.
                    onScrollStateChanged((layoutManager as LinearLayoutManager).findFirstVisibleItemPosition(), row)
                }
            }
        })
    }

    /** While the row is shown, it follows the shared position. */
    protected fun follow(holder: RecyclerView.ViewHolder, job: suspend () -> Unit) {
        // Cancels the holder's previous job before launching a new one, so a rebound holder never
        // runs two collectors at once.
        jobs.remove(holder)?.cancel()
        jobs[holder] = scope.launch { job() }
    }
}

/** The sideways list's columns: a view a column, bound to its item. */
private class ColumnsAdapter<T>(
    private val items: List<T>,
    private val create: (ViewGroup) -> View,
    private val bind: (View, T) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = items.size

    /**
     * Every column gets the fixed column width and wraps its height, so columns in different rows
     * line up under the same scroll position.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(create(parent).apply { layoutParams = RecyclerView.LayoutParams(columnWidth(parent), ViewGroup.LayoutParams.WRAP_CONTENT) }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = bind(holder.itemView, items[position])
}

/**
 * The padding here is in raw pixels: 16 on the sides and 8 above and below.
 */
private fun text(parent: ViewGroup, size: Float = 14f) = TextView(parent.context).apply {
    textSize = size
    setPadding(16, 8, 16, 8)
}

/** The compared products as full cards, each under its picture: a name opens the product; the heart, cross and cart buttons act on it. */
class ComparisonProductGroupDelegateAdapter(
    private val onProductClick: (Long) -> Unit,
    private val onFavoriteClick: (Long, Boolean) -> Unit,
    private val onDeleteClick: (Long) -> Unit,
    private val onAddToCartClick: (Long) -> Unit,
    scope: CoroutineScope,
    onScrollStateChanged: (Int, Int) -> Unit,
    sharedPositions: Flow<Int>,
) : ComparisonRowDelegateAdapter<HeaderGroup>(HeaderGroup::class.java, scope, onScrollStateChanged, sharedPositions) {

    class Binding(val root: RecyclerView)

    class ComparisonProductGroupViewHolder(val binding: Binding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ComparisonProductGroupViewHolder(Binding(columns(parent, PRODUCTS_ROW)))

    override fun onBindViewHolder(item: HeaderGroup, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) {
        val holder = viewHolder as ComparisonProductGroupViewHolder
        /**
         * A new ColumnsAdapter replaces the previous one on every bind, so a recycled row shows
         * only this item's products.
         */
        holder.binding.root.adapter = ColumnsAdapter(item.entries.map { it.product }, ::card, ::bindCard)
        follow(holder) { collectScrollPosition(holder) }
    }

    private fun card(parent: ViewGroup) = LinearLayout(parent.context).apply {
        orientation = LinearLayout.VERTICAL
        // The picture is square, because its height equals the column width.
        addView(ImageView(parent.context), LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, columnWidth(parent)))
        addView(text(parent, 16f))
        addView(text(parent))
        // The buttons row holds favourite, remove and add to cart, in that order, and bindCard
        // finds them by index.
        addView(LinearLayout(parent.context).apply {
            gravity = Gravity.CENTER_VERTICAL
            addView(text(parent, 20f))
            addView(text(parent, 20f).apply { setText(R.string.comparison_remove) })
            addView(text(parent).apply { setText(R.string.wishlist_to_cart_action) })
        })
    }

    private fun bindCard(view: View, product: ComparedProduct) {
        // bindCard relies on the child order that card builds: 0 picture, 1 name, 2 price, 3
        // buttons row.
        val card = view as LinearLayout
        // The picture loads as the comparison bar loads it
        val image = card.getChildAt(0) as ImageView
        // Glide.with(image) ties the load to the view's lifecycle, and into(image) replaces any
        // earlier load on that view.
        Glide.with(image).load(product.imageUrl).into(image)
        (card.getChildAt(1) as TextView).apply {
            text = product.name
            setOnClickListener { onProductClick(product.id) }
        }
        (card.getChildAt(2) as TextView).text = product.price.orEmpty()
        val buttons = card.getChildAt(3) as LinearLayout
        (buttons.getChildAt(0) as TextView).apply {
            // The filled heart marks a favourite and the outline marks one that is not.
            text = if (product.favorite) "♥" else "♡"
            contentDescription = context.getString(R.string.comparison_favorite)
            // Sends the toggled value: a product with favorite true reports (id, false).
            setOnClickListener { onFavoriteClick(product.id, !product.favorite) }
        }
        buttons.getChildAt(1).setOnClickListener { onDeleteClick(product.id) }
        buttons.getChildAt(2).apply {
            // The cart button is disabled for products that cannot be sold.
            isEnabled = product.sellable
            // Sends the variant id, not the product id, because the cart works with variants.
            setOnClickListener { onAddToCartClick(product.variantId) }
        }
    }

    private companion object {
        /**
         * The row kinds are 0 for products, 1 for header and 2 for attributes. They go as the
         * second argument of the scroll callback, so it can tell which kind of row scrolled.
         */
        const val PRODUCTS_ROW = 0
    }
}

/** The compared products as a compact header: a name opens the product, the cross removes it. */
class ComparisonHeaderGroupDelegateAdapter(
    private val onProductClick: (Long) -> Unit,
    private val onDeleteClick: (Long) -> Unit,
    scope: CoroutineScope,
    onScrollStateChanged: (Int, Int) -> Unit,
    sharedPositions: Flow<Int>,
) : ComparisonRowDelegateAdapter<HeaderGroupItem>(HeaderGroupItem::class.java, scope, onScrollStateChanged, sharedPositions) {

    class Binding(val root: RecyclerView)

    class ComparisonHeaderGroupViewHolder(val binding: Binding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ComparisonHeaderGroupViewHolder(Binding(columns(parent, HEADER_ROW)))

    override fun onBindViewHolder(item: HeaderGroupItem, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) {
        val holder = viewHolder as ComparisonHeaderGroupViewHolder
        /**
         * In the compact header, the name has width 0 and weight 1, so it takes the spare width
         * and the remove cross sits at the column's end.
         */
        holder.binding.root.adapter = ColumnsAdapter(item.entries.map { it.product }, { parent ->
            LinearLayout(parent.context).apply {
                addView(text(parent), LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                addView(text(parent, 20f).apply { setText(R.string.comparison_remove) })
            }
        }) { view, product ->
            val row = view as LinearLayout
            (row.getChildAt(0) as TextView).apply {
                text = product.name
                setOnClickListener { onProductClick(product.id) }
            }
            row.getChildAt(1).setOnClickListener { onDeleteClick(product.id) }
        }
        follow(holder) { collectScrollPosition(holder) }
    }

    private companion object {
        const val HEADER_ROW = 1
    }
}

/**
 * The specs adapter name refers to the same class as the attribute adapter.
 */
typealias ComparisonSpecsGroupDelegateAdapter = ComparisonAttributeGroupDelegateAdapter

/** An attribute's row: its name over the products' values; values that differ stand out. */
class ComparisonAttributeGroupDelegateAdapter(
    private val scope: CoroutineScope,
    onScrollStateChanged: (Int, Int) -> Unit,
    sharedPositions: Flow<Int>,
) : ComparisonRowDelegateAdapter<AttributeGroup>(AttributeGroup::class.java, scope, onScrollStateChanged, sharedPositions) {

    class Binding(val root: LinearLayout, val title: TextView, val attributesRv: RecyclerView)

    class ComparisonAttributeGroupViewHolder(val binding: Binding) : RecyclerView.ViewHolder(binding.root) {

        /** The height of the row's tallest value, so that every column shows its whole value. */
        fun measureMaxHeight(attributes: List<ComparisonCell>): Int {
            // With layout params, so that setting the text again after a measure may ask for a new layout
            val probe = text(binding.root).apply { layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) }
            // The probe is measured at exactly the column width, so its text wraps as it does in a
            // real column. UNSPECIFIED height then gives the full height.
            val width = View.MeasureSpec.makeMeasureSpec(columnWidth(binding.root), View.MeasureSpec.EXACTLY)
            // Returns the largest measured height, for example 64 from 40, 64 and 52 px. An empty
            // cell list gives null here and falls back to WRAP_CONTENT.
            return attributes.maxOfOrNull { cell ->
                probe.text = cell.text
                probe.measure(width, View.MeasureSpec.UNSPECIFIED)
                probe.measuredHeight
            } ?: ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Passing the current typeface keeps its font family and only makes it bold.
        val title = text(parent).apply { setTypeface(typeface, Typeface.BOLD) }
        val values = columns(parent, ATTRIBUTES_ROW)
        val root = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            // RecyclerView.LayoutParams is used because this root is the outer table's item view.
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(title)
            addView(values)
        }
        return ComparisonAttributeGroupViewHolder(Binding(root, title, values))
    }

    override fun onBindViewHolder(item: AttributeGroup, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) {
        val holder = viewHolder as ComparisonAttributeGroupViewHolder
        holder.binding.title.text = item.title
        holder.binding.attributesRv.adapter = ColumnsAdapter(item.attributes, { parent -> text(parent) }) { view, cell ->
            (view as TextView).apply {
                text = cell.text
                // The style is reset on every bind, so a recycled cell that showed a differing
                // value returns to normal.
                setTypeface(null, if (cell is ComparisonCellDiffers) Typeface.BOLD else Typeface.NORMAL)
            }
        }
        // This launch runs in the scope apart from the follow job, so a rebind's cancellation does
        // not reach it.
        scope.launch { holder.setAttributesRvHeight(item) }
        follow(holder) { collectScrollPosition(holder) }
    }

    private companion object {
        const val ATTRIBUTES_ROW = 2
    }
}

/*
 * Builds a wishlist product row in code and binds a WishlistProductItem to it, wiring its taps to
 * the four callbacks. The view holder keeps no view fields, so onBindViewHolder finds every view
 * by its child position. The order in which onCreateViewHolder adds views (the text first, then a
 * strip holding the cart, remove and edit buttons) must therefore match the indices read at bind
 * time. Reordering or inserting a view there breaks the casts and listeners in the bind.
 */
package product

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cart.AddToCartRequest
import com.raldarel.android.core.ui.navigation.models.wishlistedit.WishlistProductEditBottomSheetArguments
import com.raldarel.android.senukai.R
import java.util.Locale

/** A product of a wishlist as its row shows it: [itemId] is the list's item. */
data class WishlistProductItem(
    val wishlistId: Long,
    val itemId: Long,
    val productId: Long,
    val name: String,
    val price: Double,
    val imageUrl: String?,
    val sellable: Boolean,
    val shareUrl: String,
)

/**
 * A wishlist product's row: a tap opens the product; its buttons put it in the cart (when it is
 * sold), take it out of the list, or open its sheet.
 */
class ProductDelegate(
    private val onShowOptionsClicked: (WishlistProductEditBottomSheetArguments) -> Unit,
    private val itemAddToCartClickEvent: (AddToCartRequest) -> Unit,
    private val onRemoveClickEvent: (Long) -> Unit,
    private val onClickEvent: (Long) -> Unit,
) : adapters.DelegateAdapter<WishlistProductItem, RecyclerView.ViewHolder>(WishlistProductItem::class.java) {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context = parent.context
        // Each action is a plain TextView in the active color; the padding values are raw pixels,
        // not dp.
        fun button(text: Int) = TextView(context).apply {
            setText(text)
            setPadding(0, 8, 32, 8)
            setTextColor(context.getColor(R.color.wishlist_active))
        }
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(32, 24, 32, 24)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Child 0 is the name and price text that the bind fills.
            addView(TextView(context))
            // Child 1 is the button strip; the buttons' order here gives the indices 0 (cart), 1
            // (remove) and 2 (edit) used in the bind.
            addView(LinearLayout(context).apply {
                addView(button(R.string.wishlist_to_cart_action))
                addView(button(R.string.wishlist_remove_action))
                addView(button(R.string.edit_product))
            })
        }
        // An anonymous holder with no stored views, so each bind looks them up by position.
        return object : RecyclerView.ViewHolder(row) {}
    }

    /**
     * The payload is ignored and the whole row is bound again. Every listener is set anew on each
     * bind, so a recycled row always reports the item it now shows.
     */
    override fun onBindViewHolder(item: WishlistProductItem, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) {
        // Locale.ROOT keeps a dot as the decimal separator: name "Lamp" with price 12.5 shows as
        // "Lamp", then "12.50 €".
        val row = viewHolder.itemView as LinearLayout
        (row.getChildAt(0) as TextView).text = String.format(Locale.ROOT, "%s\n%.2f €", item.name, item.price)
        row.setOnClickListener { onClickEvent(item.productId) }
        val buttons = row.getChildAt(1) as LinearLayout
        buttons.getChildAt(0).apply {
            // The enabled state is set on every bind, so a recycled row that was disabled becomes
            // enabled again for a sellable item.
            isEnabled = item.sellable
            setOnClickListener { itemAddToCartClickEvent(AddToCartRequest(item.productId, item.itemId)) }
        }
        // Removal reports the productId, not the list's itemId.
        buttons.getChildAt(1).setOnClickListener { onRemoveClickEvent(item.productId) }
        buttons.getChildAt(2).setOnClickListener {
            onShowOptionsClicked(
                WishlistProductEditBottomSheetArguments(item.wishlistId, item.itemId, item.productId, item.shareUrl, item.name, item.sellable),
            )
        }
    }
}

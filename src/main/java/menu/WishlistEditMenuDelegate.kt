/*
 * Two RecyclerView delegates draw the action rows of a wishlist's sheet and of a wishlist
 * product's sheet. Both build their rows with menuRow, a bare full-width TextView, so binding
 * casts itemView back to TextView, sets the string for the item's type and wires a click that
 * hands that type to the constructor's onClick.
 */
package menu

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raldarel.android.senukai.R
import com.raldarel.android.wishlist.presentation.models.WishlistEditMenuType
import com.raldarel.android.wishlist.presentation.models.WishlistProductEditMenuType
import menumodels.WishlistProductEditMenuItem
import menumodels.WishlistEditMenuItem

/** An action row of a wishlist's sheet; a tap tells its action. */
class WishlistEditMenuDelegate(
    private val onClick: (WishlistEditMenuType) -> Unit,
) : adapters.DelegateAdapter<WishlistEditMenuItem, RecyclerView.ViewHolder>(WishlistEditMenuItem::class.java) {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = menuRow(parent)

    /**
     * Runs on every rebind, so a recycled row's listener reports the item bound now, not an
     * earlier one.
     */
    override fun onBindViewHolder(item: WishlistEditMenuItem, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) {
        (viewHolder.itemView as TextView).apply {
            // The when is exhaustive over the enum, so a new action type won't compile until it is
            // given a string here.
            setText(
                when (item.type) {
                    WishlistEditMenuType.RENAME -> R.string.wishlist_rename_action
                    WishlistEditMenuType.SHARE -> R.string.wishlist_share_action
                    WishlistEditMenuType.REMOVE -> R.string.wishlist_remove_action
                },
            )
            setOnClickListener { onClick(item.type) }
        }
    }
}

/** An action row of a wishlist product's sheet; a tap tells its action. */
class WishlistProductEditMenuDelegate(
    private val onClick: (WishlistProductEditMenuType) -> Unit,
) : adapters.DelegateAdapter<WishlistProductEditMenuItem, RecyclerView.ViewHolder>(WishlistProductEditMenuItem::class.java) {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = menuRow(parent)

    /**
     * Same steps as the wishlist delegate; SHARE and REMOVE reuse its strings.
     */
    override fun onBindViewHolder(item: WishlistProductEditMenuItem, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) {
        (viewHolder.itemView as TextView).apply {
            setText(
                when (item.type) {
                    WishlistProductEditMenuType.ADD_TO_CART -> R.string.wishlist_to_cart_action
                    WishlistProductEditMenuType.SHARE -> R.string.wishlist_share_action
                    WishlistProductEditMenuType.REMOVE -> R.string.wishlist_remove_action
                },
            )
            setOnClickListener { onClick(item.type) }
        }
    }
}

private fun menuRow(parent: ViewGroup) = object : RecyclerView.ViewHolder(
    TextView(parent.context).apply {
        // Padding is in raw pixels, while textSize is read as sp.
        setPadding(0, 24, 0, 24)
        textSize = 16f
        // The row fills the list's width; its height wraps the text.
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    },
) {}

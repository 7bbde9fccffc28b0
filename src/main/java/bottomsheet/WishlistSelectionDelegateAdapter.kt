package bottomsheet

import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import wishlistitem.WishlistItem

/** A wishlist row of the wishlists sheet: its name with a tick; a tap tells the list's id and the new tick. */
class WishlistSelectionDelegateAdapter(
    private val clickListener: (Long, Boolean) -> Unit,
) : adapters.DelegateAdapter<WishlistItem, RecyclerView.ViewHolder>(WishlistItem::class.java) {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(CheckBox(parent.context).apply { setPadding(0, 16, 0, 16) }) {}

    override fun onBindViewHolder(item: WishlistItem, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) {
        (viewHolder.itemView as CheckBox).apply {
            text = item.name
            isChecked = item.inWishlist
            setOnClickListener { clickListener(item.id, isChecked) }
        }
    }
}

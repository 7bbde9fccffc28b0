/*
 * Shows one wishlist per RecyclerView row and sends the row's taps back through two callbacks.
 * onCreateViewHolder builds the row in code, a stretching text view and then a narrow edit button.
 * onBindViewHolder finds both again by child index, so that order (0 text, 1 button) must be kept.
 * A tap on the row passes the list's id and name to onClick, and a tap on the button passes only
 * the id to onEditClick.
 */
package wishlistitem

import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raldarel.android.senukai.R
import models.Wishlist

/** A row of the user's wishlists: a tap opens the list, its edit button opens the list's sheet. */
class WishlistItemCallbacks(
    private val onEditClick: (Long) -> Unit,
    private val onClick: (Long, String) -> Unit,
) : adapters.DelegateAdapter<Wishlist, RecyclerView.ViewHolder>(Wishlist::class.java) {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val row = LinearLayout(parent.context).apply {
            gravity = Gravity.CENTER_VERTICAL
            setPadding(32, 24, 16, 24)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Width 0 with weight 1 gives the text all the width the button leaves.
            addView(TextView(context), LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(TextView(context).apply {
                text = "⋮"
                textSize = 24f
                setPadding(24, 0, 24, 0)
                contentDescription = context.getString(R.string.edit_wishlist)
            })
        }
        return object : RecyclerView.ViewHolder(row) {}
    }

    override fun onBindViewHolder(item: Wishlist, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) {
        val row = viewHolder.itemView as LinearLayout
        val context = row.context
        (row.getChildAt(0) as TextView).text =
            listOfNotNull(item.name, item.description, context.resources.getQuantityString(R.plurals.products_items, item.itemCount, item.itemCount)).joinToString("\n")
        // Listeners are set on every bind, so a recycled row reports the item now bound and not an
        // earlier one.
        row.setOnClickListener { onClick(item.id, item.name) }
        row.getChildAt(1).setOnClickListener { onEditClick(item.id) }
    }
}

/*
 * Recommendation cards built entirely in code. Each Holder creates a vertical LinearLayout with an
 * image, a name, a price and two buttons, and onBindViewHolder fills them from a RecommendedItem
 * and wires each tap to its listener. Taps on the card and on the name both open the item, while
 * the cart and wish list buttons go to their own listeners.
 */
package delegates

import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.raldarel.android.senukai.R
import formatting.formatPrice
import recommendations.RecommendedItem

/**
 * A recommended product of a list: picture, name and price, with buttons that put it into the cart
 * or a wish list; a tap elsewhere opens it.
 */
class RecommendedItemsDelegate(
    private val actionCartListener: (RecommendedItem) -> Unit,
    private val actionWishlistListener: (RecommendedItem) -> Unit,
    private val recommendationsTitleClickListener: () -> Unit,
    private val recommendedItemClickListener: (RecommendedItem) -> Unit,
) : adapters.DelegateAdapter<RecommendedItem, RecyclerView.ViewHolder>(RecommendedItem::class.java) {

    /**
     * Keeps references to its child views so binding needs no lookups by id. The views are created
     * once per holder and reused on every bind.
     */
    private class Holder(val card: LinearLayout) : RecyclerView.ViewHolder(card) {
        val image = ImageView(card.context)
        val name = TextView(card.context)
        val price = TextView(card.context)
        val cart = Button(card.context).apply { setText(R.string.product_add_to_cart) }
        val wishlist = Button(card.context).apply { setText(R.string.product_favorite) }

        init {
            // The image gets a fixed square size. The other children are added with default
            // parameters, in the order they appear on the card.
            card.addView(image, LinearLayout.LayoutParams(IMAGE_SIZE, IMAGE_SIZE))
            listOf(name, price, cart, wishlist).forEach(card::addView)
        }
    }

    /**
     * The width is a fixed pixel count and the height wraps the content.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = Holder(LinearLayout(parent.context).apply {
        orientation = LinearLayout.VERTICAL
        layoutParams = RecyclerView.LayoutParams(CARD_WIDTH, ViewGroup.LayoutParams.WRAP_CONTENT)
        setPadding(PADDING, PADDING, PADDING, PADDING)
    })

    override fun onBindViewHolder(item: RecommendedItem, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) {
        val holder = viewHolder as Holder
        // Glide loads into the holder's own ImageView, so a recycled card shows the new item's
        // picture once the load finishes.
        Glide.with(holder.image).load(item.imageUrl).into(holder.image)
        holder.name.text = item.name
        // Uses the same listener as the card, so a tap on the name also opens the item.
        holder.name.setOnClickListener { recommendedItemClickListener(item) }
        // The value of price.amount() is formatted and wrapped in the euro string resource.
        holder.price.text = holder.price.context.getString(R.string.price_euro_text_from_text, item.price.amount().formatPrice())
        holder.cart.setOnClickListener { actionCartListener(item) }
        holder.wishlist.setOnClickListener { actionWishlistListener(item) }
        holder.card.setOnClickListener { recommendedItemClickListener(item) }
    }

    /**
     * All three sizes are raw pixels, not scaled to screen density.
     */
    private companion object {
        const val CARD_WIDTH = 400
        const val IMAGE_SIZE = 240
        const val PADDING = 16
    }
}

/*
 * Binds five kinds of cart screen rows into one shared row layout.
 * CartRowDelegate.onBindViewHolder first resets the reused view, then calls the subclass's bind.
 * Each bind fills the title, text and button through show and connects its constructor callbacks.
 * Only RecommendedDelegate keeps state of its own: a map of favourite marks by product, which
 * lasts as long as the delegate instance.
 */
package com.raldarel.android.checkout.cart.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.raldarel.android.core.views.amount.ProductAmountView
import com.raldarel.android.core.ui.navigation.models.terms.conditions.TermsAndConditionData
import com.raldarel.android.senukai.R
import delivery.DeliveryOptionTextHelper
import formatting.formatPrice
import java.math.BigDecimal
import cart.CartResponseItem
import recommendations.RecommendedItem

/** A line of the cart that can be ordered: its amount moves within [minQuantity]..[maxQuantity] by [quantityStep]. */
data class CartItemRow(
    val itemId: Long,
    val productId: Long,
    val name: String,
    val price: BigDecimal,
    val quantity: Long,
    val minQuantity: Long,
    val maxQuantity: Long,
    val quantityStep: Long,
)

/** A line of the cart that cannot be ordered as it is, with the shop's reason. */
data class ProductItemRow(val itemId: Long, val productId: Long, val name: String, val error: String)

/** Where the cart's goods can be picked up: the user's store. */
data class DeliveryOptionRow(val storeName: String?, val city: String?)

/** A recommended product; [line] is its line of the cart, when it is in the cart. */
data class RecommendedRow(val item: RecommendedItem, val line: CartResponseItem? = null)

/** The invitation to join the loyalty programme. */
object LoyaltySavingsRow

/** The cart's rows, each in the one row layout: a title, a text, an amount and a button. */
abstract class CartRowDelegate<T>(itemClass: Class<out T>) : adapters.DelegateAdapter<T, RecyclerView.ViewHolder>(itemClass) {

    /**
     * Looks up the five child views once for each inflated view, so binding never searches the
     * view tree again.
     */
    class Row(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.cartRowTitle)
        val text: TextView = view.findViewById(R.id.cartRowText)
        val amount: ProductAmountView = view.findViewById(R.id.cartRowAmount)
        val button: MaterialButton = view.findViewById(R.id.cartRowButton)
        val favorite: CheckBox = view.findViewById(R.id.cartRowFavorite)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        Row(LayoutInflater.from(parent.context).inflate(R.layout.item_cart_row, parent, false))

    /**
     * Holders are reused across row kinds, so anything one bind may set is reset here first.
     * Without this, a holder last used for a cart item would keep its amount view and listener
     * when bound as a delivery row. Clearing the favourite listener before bind also means the
     * next bind can set isChecked without firing the previous row's callback.
     */
    override fun onBindViewHolder(item: T, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) {
        val row = viewHolder as Row
        row.amount.isVisible = false
        row.amount.cartUpdateListener = null
        row.title.setOnClickListener(null)
        row.favorite.setOnCheckedChangeListener(null)
        row.favorite.isVisible = false
        row.bind(item)
    }

    abstract fun Row.bind(item: T)

    /**
     * Text is hidden when null or empty. A null button hides the button and keeps its old label
     * unset. The click listener is replaced on every call, even when the button is hidden.
     */
    protected fun Row.show(title: CharSequence?, text: CharSequence?, button: Int?, onClick: () -> Unit) {
        this.title.text = title
        this.text.text = text
        this.text.isVisible = !text.isNullOrEmpty()
        this.button.isVisible = button != null
        button?.let(this.button::setText)
        this.button.setOnClickListener { onClick() }
    }
}

class CartItemsDelegate(
    private val onConditionalDiscountPromoClick: (Long) -> Unit,
    private val onTermsConditionClick: (TermsAndConditionData) -> Unit,
    private val onServiceClick: (Long, Long, Boolean) -> Unit,
    private val onExpandStateServiceClickAction: (Long, Boolean) -> Unit,
    private val onRemoveItemFromCart: (Long, Long) -> Unit,
    private val onCartAmountChange: (Long, Long) -> Unit,
    private val onProductItemClick: (Long) -> Unit,
) : CartRowDelegate<CartItemRow>(CartItemRow::class.java) {

    override fun Row.bind(item: CartItemRow) {
        val context = itemView.context
        // The price is formatted first and then placed into the string resource, so the resource
        // gives the surrounding wording.
        show(item.name, context.getString(R.string.price_euro_text_from_text, item.price.formatPrice()), R.string.cart_remove) {
            onRemoveItemFromCart(item.itemId, item.productId)
        }
        title.setOnClickListener { onProductItemClick(item.productId) }
        amount.isVisible = true
        // The amount view gets the row's quantity bounds and step, plus the cart line's itemId.
        amount.configure(item.quantity, item.minQuantity, item.maxQuantity, item.quantityStep, item.itemId)
        amount.cartUpdateListener = onCartAmountChange
    }
}

/**
 * Rows that cannot be ordered show the shop's error as their text and have no amount view; the
 * reset in onBindViewHolder keeps it hidden.
 */
class ProductItemsDelegate(
    private val onConditionalDiscountPromoClick: (Long) -> Unit,
    private val onRemoveItemFromCart: (Long, Long) -> Unit,
    private val onProductItemClick: (Long) -> Unit,
) : CartRowDelegate<ProductItemRow>(ProductItemRow::class.java) {

    override fun Row.bind(item: ProductItemRow) {
        show(item.name, item.error, R.string.cart_remove) { onRemoveItemFromCart(item.itemId, item.productId) }
        title.setOnClickListener { onProductItemClick(item.productId) }
    }
}

class DeliveryOptionDelegate(
    private val deliveryOptionTextHelper: DeliveryOptionTextHelper,
    private val onChangeStoreClick: () -> Unit,
) : CartRowDelegate<DeliveryOptionRow>(DeliveryOptionRow::class.java) {

    override fun Row.bind(item: DeliveryOptionRow) {
        // The title and text come from the helper. The store name and city are passed through as
        // they are, even when null.
        show(deliveryOptionTextHelper.storePickUpTitle(), deliveryOptionTextHelper.storeText(item.storeName, item.city), R.string.cart_change_store) {
            onChangeStoreClick()
        }
    }
}

class RecommendedDelegate(
    private val onRecommendedAmountChange: (Long, Long, Long?) -> Unit,
    private val onRecommendedItemAddToCartClick: (RecommendedItem) -> Unit,
    private val onFavoriteClick: (Long, Boolean) -> Unit,
    private val onRecommendedProductItemClick: (Long) -> Unit,
) : CartRowDelegate<RecommendedRow>(RecommendedRow::class.java) {

    /** The favourite marks the user set, by product, so a row bound again shows them. */
    private val favorites = mutableMapOf<Long, Boolean>()

    override fun Row.bind(item: RecommendedRow) {
        val recommended = item.item
        val inCart = recommended.cartItemId != null
        // takeIf gives null when the product already has a cart item id, so show hides the
        // add-to-cart button. For example, a cartItemId of 42 means no button.
        show(recommended.name, itemView.context.getString(R.string.cart_recommended), R.string.add_to_cart.takeIf { !inCart }) {
            onRecommendedItemAddToCartClick(recommended)
        }
        title.setOnClickListener { onRecommendedProductItemClick(recommended.productId) }
        favorite.isVisible = true
        // A product missing from the map reads as unchecked. The mark is set before the new
        // listener is attached, so binding never reports a click.
        favorite.isChecked = favorites[recommended.productId] == true
        favorite.setOnCheckedChangeListener { _, checked ->
            favorites[recommended.productId] = checked
            onFavoriteClick(recommended.productId, checked)
        }
        // The amount view appears only when the product has a cart line; otherwise it stays hidden
        // from the reset.
        item.line?.let { line ->
            amount.isVisible = true
            amount.configure(line.quantity, line.minQuantity, line.maxQuantity, line.quantityStep, line.itemId)
            // The listener drops its second argument and reports the recommended id and product id
            // together with the new value.
            amount.cartUpdateListener = { value, _ -> onRecommendedAmountChange(recommended.id, recommended.productId, value) }
        }
    }
}

class LoyaltySavingsDelegate(private val onLoyaltySavingsClick: () -> Unit) :
    CartRowDelegate<LoyaltySavingsRow>(LoyaltySavingsRow::class.java) {

    /**
     * No text is passed, so show hides the text view and only the title and join button remain.
     */
    override fun Row.bind(item: LoyaltySavingsRow) {
        val context = itemView.context
        show(context.getString(R.string.cart_loyalty_join), null, R.string.cart_loyalty_join_button) { onLoyaltySavingsClick() }
    }
}

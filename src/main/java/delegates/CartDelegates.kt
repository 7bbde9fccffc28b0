/*
 * Describes the cart's discount-code and loyalty rows as marker objects or small data classes.
 * Each is paired with a CartRowDelegate subclass whose Row.bind fills the shared row through show,
 * passing a label, an optional second line, an action string resource and a click handler. Most
 * handlers take no argument; the remove-code handler gets the code to remove. NullDelegate stands
 * apart: it claims null items and binds an empty plain View.
 */
package delegates

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cart.CartLoyalty
import com.raldarel.android.checkout.cart.ui.adapters.CartRowDelegate
import com.raldarel.android.senukai.R
import formatting.formatPrice
import java.math.BigDecimal

/** The cart's discount code and loyalty rows. */
object AddDiscountCodeRow

/**
 * The code is shown as the row's label and handed back on remove; the discount fills the second
 * line through formatPrice.
 */
data class RemoveDiscountCodeRow(val code: String, val discount: BigDecimal)

object LoyaltyLoginRow

data class RedeemLoyaltyRow(val wallet: CartLoyalty)

data class RedeemLoyaltyDeleteRow(val amount: BigDecimal)

class AddDiscountCodeDelegate(private val onAddDiscountCodeClick: () -> Unit) :
    CartRowDelegate<AddDiscountCodeRow>(AddDiscountCodeRow::class.java) {
    override fun Row.bind(item: AddDiscountCodeRow) =
        show(itemView.context.getString(R.string.cart_discount_code), null, R.string.cart_add_discount_code) { onAddDiscountCodeClick() }
}

class RemoveDiscountCodeDelegate(private val onRemoveDiscountCodeClick: (String) -> Unit) :
    CartRowDelegate<RemoveDiscountCodeRow>(RemoveDiscountCodeRow::class.java) {
    override fun Row.bind(item: RemoveDiscountCodeRow) {
        val context = itemView.context
        // The second line is the cart_discount string filled with the formatted discount; it is
        // the only row in this file that passes a second line instead of null.
        show(item.code, context.getString(R.string.cart_discount, item.discount.formatPrice()), R.string.cart_remove) {
            onRemoveDiscountCodeClick(item.code)
        }
    }
}

class LoyaltyLoginDelegate(private val onLoyaltyLoginClick: () -> Unit) :
    CartRowDelegate<LoyaltyLoginRow>(LoyaltyLoginRow::class.java) {
    override fun Row.bind(item: LoyaltyLoginRow) =
        show(itemView.context.getString(R.string.cart_loyalty_login), null, R.string.log_in) { onLoyaltyLoginClick() }
}

class RedeemLoyaltyDelegate(private val onRedeemLoyaltyClick: () -> Unit) :
    CartRowDelegate<RedeemLoyaltyRow>(RedeemLoyaltyRow::class.java) {
    override fun Row.bind(item: RedeemLoyaltyRow) {
        val context = itemView.context
        // Only the wallet's balanceEuros is read; it is formatted into the balance label.
        show(context.getString(R.string.cart_loyalty_balance, item.wallet.balanceEuros.formatPrice()), null, R.string.cart_loyalty_redeem) {
            onRedeemLoyaltyClick()
        }
    }
}

class RedeemLoyaltyDeleteDelegate(private val onRedeemLoyaltyDeleteClick: () -> Unit) :
    CartRowDelegate<RedeemLoyaltyDeleteRow>(RedeemLoyaltyDeleteRow::class.java) {
    override fun Row.bind(item: RedeemLoyaltyDeleteRow) {
        val context = itemView.context
        show(context.getString(R.string.cart_loyalty_redeemed, item.amount.formatPrice()), null, R.string.cart_remove) {
            onRedeemLoyaltyDeleteClick()
        }
    }
}

/** An empty row for a list's null item, the [payload] of no row. */
class NullDelegate(private val payload: Any?) : adapters.DelegateAdapter<Any?, RecyclerView.ViewHolder>(Any::class.java) {
    /**
     * Matches only null items, which a check by item class could not match because null has no
     * class.
     */
    override fun isForItem(item: Any?): Boolean = item == null

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(View(parent.context)) {}

    /**
     * There is nothing to fill, since the row is an empty View.
     */
    override fun onBindViewHolder(item: Any?, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) = Unit
}

/*
 * Shows a cart service as a CartRowDelegate row: its name and its price, formatted with
 * formatPrice into a string resource, with null as the third value and an empty click action.
 */
package services

import com.raldarel.android.checkout.cart.ui.adapters.CartRowDelegate
import com.raldarel.android.senukai.R
import formatting.formatPrice
import java.math.BigDecimal

/** A service added to a line of the cart. */
data class ServiceRow(val name: String, val price: BigDecimal)

class ServiceDelegate : CartRowDelegate<ServiceRow>(ServiceRow::class.java) {
    override fun Row.bind(item: ServiceRow) =
        show(item.name, itemView.context.getString(R.string.price_euro_text_from_text, item.price.formatPrice()), null) {}
}

package delegate

import com.raldarel.android.checkout.cart.ui.adapters.CartRowDelegate

/** A city of the list; a tap picks it. */
class CityItemDelegate(private val onItemClick: (String) -> Unit) : CartRowDelegate<String>(String::class.java) {
    override fun Row.bind(item: String) {
        show(item, null, null) {}
        itemView.setOnClickListener { onItemClick(item) }
    }
}

package reviewrows

import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.raldarel.android.checkout.cart.ui.adapters.CartRowDelegate
import com.raldarel.android.senukai.R

// The checkout review's rows: the goods, the delivery, the payment and the terms.

/** The cart's goods: [count] items for [total]. */
data class ReviewCartItemsRow(val count: Int, val total: String)

/** The delivery method [title] and where the goods go. */
data class ReviewDeliveryRow(val title: String, val place: String?)

/** The payment method [title]. */
data class ReviewPaymentRow(val title: String, val description: String?)

/** The shop's terms at [url], ticked or not. */
data class TermsRow(val isChecked: Boolean, val url: String)

class ReviewCartItemsDelegate(private val onClick: () -> Unit) : CartRowDelegate<ReviewCartItemsRow>(ReviewCartItemsRow::class.java) {
    override fun Row.bind(item: ReviewCartItemsRow) = show(
        itemView.context.getString(R.string.review_goods, item.count), item.total, R.string.review_show,
    ) { onClick() }
}

class ChangeDeliveryMethodDelegate(private val onClick: () -> Unit) : CartRowDelegate<ReviewDeliveryRow>(ReviewDeliveryRow::class.java) {
    override fun Row.bind(item: ReviewDeliveryRow) = show(item.title, item.place, R.string.delivery_summary_change) { onClick() }
}

class ChangePaymentMethodDelegate(private val onClick: () -> Unit) : CartRowDelegate<ReviewPaymentRow>(ReviewPaymentRow::class.java) {
    override fun Row.bind(item: ReviewPaymentRow) = show(item.title, item.description, R.string.delivery_summary_change) { onClick() }
}

/** The terms' check box: a tick goes to [onCheck], its link to [onLinkClick]. */
class TermsDelegate(private val onCheck: (Boolean) -> Unit, private val onLinkClick: (String) -> Unit) :
    adapters.DelegateAdapter<TermsRow, RecyclerView.ViewHolder>(TermsRow::class.java) {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(CheckBox(parent.context).apply { setText(R.string.review_terms) }) {}

    override fun onBindViewHolder(item: TermsRow, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) {
        (viewHolder.itemView as CheckBox).apply {
            setOnCheckedChangeListener(null)
            isChecked = item.isChecked
            setOnCheckedChangeListener { _, checked -> onCheck(checked) }
            setOnLongClickListener { onLinkClick(item.url); true }
        }
    }
}

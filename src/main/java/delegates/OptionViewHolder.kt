package delegates

import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import deliveryitems.DeliveryOptionItem

/** A delivery option row: its title, checked when it is the chosen one; a tap hands the option on. */
class OptionViewHolder(private val view: CheckedTextView) : RecyclerView.ViewHolder(view) {
    fun bind(item: DeliveryOptionItem, listener: (DeliveryOptionItem) -> Unit) {
        view.text = item.title
        view.isChecked = item.isSelected
        view.setOnClickListener { listener(item) }
    }
}

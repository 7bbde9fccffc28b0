package orderitems

import orderitems.OrderRowDelegate
import android.widget.TextView

/** A value that a tap copies, with its label. */
data class CopyItem(val label: String, val value: String)

class CopyDelegate(private val onCopy: (String) -> Unit) : OrderRowDelegate<CopyItem>(CopyItem::class.java) {
    override fun bind(item: CopyItem, view: TextView) {
        view.text = "${item.label}: ${item.value}"
        view.setOnClickListener { onCopy(item.value) }
    }
}

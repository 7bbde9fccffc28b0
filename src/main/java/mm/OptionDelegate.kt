package mm

import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import deliveryitems.DeliveryOptionItem
import nm.OptionViewHolder

/** The delivery options list's rows: [DeliveryOptionItem]s, a tap on one goes to [listener]. */
class OptionDelegate(private val listener: (DeliveryOptionItem) -> Unit) :
    adapters.DelegateAdapter<DeliveryOptionItem, OptionViewHolder>(DeliveryOptionItem::class.java) {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        OptionViewHolder(CheckedTextView(parent.context).apply {
            setCheckMarkDrawable(android.R.drawable.checkbox_off_background)
            setPadding(0, 24, 0, 24)
        })

    override fun onBindViewHolder(item: DeliveryOptionItem, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) =
        (viewHolder as OptionViewHolder).bind(item, listener)
}

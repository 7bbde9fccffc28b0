/*
 * Two button rows for the placed-order list, each a plain Button made by buttonRow whose click,
 * set on bind, calls the constructor's callback.
 */
package actions

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.raldarel.android.senukai.R
import components.ButtonItem

/** The loyalty card's offer after an order. */
object SmartNetItem

/**
 * Builds the Button in code with a resource text and a view id; View.NO_ID leaves it without an
 * id.
 */
private fun buttonRow(parent: ViewGroup, text: Int, id: Int) =
    object : RecyclerView.ViewHolder(Button(parent.context).apply { setText(text); this.id = id }) {}

/** The placed order's button row: back to shopping. */
class ReturnToStartDelegate(private val onClick: () -> Unit) :
    adapters.DelegateAdapter<ButtonItem, RecyclerView.ViewHolder>(ButtonItem::class.java) {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = buttonRow(parent, R.string.navigate_to_start, R.id.returnToStartButton)

    override fun onBindViewHolder(item: ButtonItem, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) = with(viewHolder.itemView as Button) {
        // On each bind, the item's own text replaces the resource text set at creation.
        setText(item.text)
        setOnClickListener { onClick() }
    }
}

class SmartNetDelegate(private val onClick: () -> Unit) :
    adapters.DelegateAdapter<SmartNetItem, RecyclerView.ViewHolder>(SmartNetItem::class.java) {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = buttonRow(parent, R.string.success_smart_net, View.NO_ID)

    /**
     * SmartNetItem carries no data, so bind only sets the click, and the text stays the one set at
     * creation.
     */
    override fun onBindViewHolder(item: SmartNetItem, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) =
        viewHolder.itemView.setOnClickListener { onClick() }
}

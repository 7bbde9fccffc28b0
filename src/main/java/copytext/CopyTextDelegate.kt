package copytext

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** A [label] with a [text] the user may copy (the order's number). */
data class CopyTextItem(val label: String, val text: String)

/** A tap on the row hands its text to [onCopy]. */
class CopyTextDelegate(private val onCopy: (String) -> Unit) :
    adapters.DelegateAdapter<CopyTextItem, RecyclerView.ViewHolder>(CopyTextItem::class.java) {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(
        TextView(parent.context).apply { id = com.raldarel.android.senukai.R.id.copyTextRow },
    ) {}

    override fun onBindViewHolder(item: CopyTextItem, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) {
        (viewHolder.itemView as TextView).apply {
            text = "${item.label} ${item.text}"
            setOnClickListener { onCopy(item.text) }
        }
    }
}

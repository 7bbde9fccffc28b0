package delegates

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** A plain text row (a note among the options), shown in a view holder of [holderClass]'s list. */
class ClassDelegate(private val holderClass: Class<out RecyclerView.ViewHolder>) :
    adapters.DelegateAdapter<CharSequence, RecyclerView.ViewHolder>(CharSequence::class.java) {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(item: CharSequence, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) {
        (viewHolder.itemView as TextView).text = item
    }
}

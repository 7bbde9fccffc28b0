/*
 * One publication row: fills the name and date from a PublicationUiModel into item_publication and
 * passes the publication's id to onClick on tap.
 */
package delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.raldarel.android.senukai.R
import model.PublicationUiModel

/** A publication's row: its name and date; a tap opens it. */
class PublicationDelegateAdapter(
    private val onClick: (String) -> Unit,
) : adapters.DelegateAdapter<PublicationUiModel, RecyclerView.ViewHolder>(PublicationUiModel::class.java) {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_publication, parent, false),
        ) {}

    override fun onBindViewHolder(item: PublicationUiModel, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) {
        viewHolder.itemView.findViewById<TextView>(R.id.publicationName).text = item.name
        viewHolder.itemView.findViewById<TextView>(R.id.publicationDate).apply {
            text = item.date
            // A null or empty date hides the date view instead of leaving a blank line. Setting
            // this on every bind brings the view back on a reused row that had it hidden.
            isVisible = !item.date.isNullOrEmpty()
        }
        // Only the id is passed on, not the whole model.
        viewHolder.itemView.setOnClickListener { onClick(item.id) }
    }
}

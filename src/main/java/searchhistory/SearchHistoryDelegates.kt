/*
 * Two delegate adapters draw the search history in the shared SearchRow holder: a header with a
 * clear action, and one row per saved query with a remove action. Each creates a SearchRow, then
 * calls bind and action on it in that order. The order matters because bind hides the action view,
 * and action shows it again with its label.
 */
package searchhistory

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raldarel.android.senukai.R
import history.HeaderItem
import history.HistoryItem
import searchsuggestions.SearchRow

/** The history's header; its clear button calls [onClear]. */
class SearchHeaderDelegate(private val onClear: () -> Unit) :
    adapters.DelegateAdapter<HeaderItem, RecyclerView.ViewHolder>(HeaderItem::class.java) {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = SearchRow(parent)

    /**
     * The header passes null to bind, so the row itself has no tap listener; only its clear action
     * responds.
     */
    override fun onBindViewHolder(item: HeaderItem, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) {
        (viewHolder as SearchRow).bind(viewHolder.itemView.context.getString(R.string.search_history_title), null)
            .action(R.string.search_history_clear, onClear)
    }
}

/** A saved query: a tap hands its text to [onClick], its remove button its id to [onDelete]. */
class SearchItemDelegate(private val onDelete: (Long) -> Unit, private val onClick: (String) -> Unit) :
    adapters.DelegateAdapter<HistoryItem, RecyclerView.ViewHolder>(HistoryItem::class.java) {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = SearchRow(parent)

    override fun onBindViewHolder(item: HistoryItem, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) {
        (viewHolder as SearchRow).bind(item.value) { onClick(item.value) }
            .action(R.string.search_history_remove) { onDelete(item.id) }
    }
}

/*
 * Two list rows for paging states. LoadingDelegate shows a bare ProgressBar for
 * PagingDataHolder.PagingState.Loading. RetryDelegate shows a retry text for PagingState.Error,
 * and a tap on it calls onRetry. Neither row reads anything from the state object it is bound to.
 */
package delegates

import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raldarel.android.core.ui.paging.PagingDataHolder
import com.raldarel.android.senukai.R

/** The row of a page that is loading. */
class LoadingDelegate : adapters.DelegateAdapter<PagingDataHolder.PagingState.Loading, RecyclerView.ViewHolder>(
    PagingDataHolder.PagingState.Loading::class.java,
) {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(ProgressBar(parent.context)) {}

    /**
     * The spinner needs no data, so binding does nothing.
     */
    override fun onBindViewHolder(item: PagingDataHolder.PagingState.Loading, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) = Unit
}

/** The row of a page that failed to load; a tap loads it again. */
class RetryDelegate(private val onRetry: () -> Unit) : adapters.DelegateAdapter<PagingDataHolder.PagingState.Error, RecyclerView.ViewHolder>(
    PagingDataHolder.PagingState.Error::class.java,
) {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(
        TextView(parent.context).apply {
            // The text is fixed when the view is created, since it never depends on the item.
            setText(R.string.generic_retry)
            setPadding(32, 24, 32, 24)
        },
    ) {}

    /**
     * The listener is set again on each bind and replaces any earlier one on a reused view. The
     * error item itself is ignored.
     */
    override fun onBindViewHolder(item: PagingDataHolder.PagingState.Error, viewHolder: RecyclerView.ViewHolder, payload: ArrayList<Any>) =
        viewHolder.itemView.setOnClickListener { onRetry() }
}

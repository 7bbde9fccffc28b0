package scroll

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Tells the last row's position once the list is scrolled to its end (and the first's at its top). */
class ScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val onScrolledToLast: (Int) -> Unit,
    private val onScrolledToFirst: ((Int) -> Unit)?,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val last = layoutManager.findLastVisibleItemPosition()
        if (last != RecyclerView.NO_POSITION && last >= layoutManager.itemCount - 1) onScrolledToLast(last)
        if (layoutManager.findFirstVisibleItemPosition() == 0) onScrolledToFirst?.invoke(0)
    }
}

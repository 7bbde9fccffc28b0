package paging

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Hands the last visible position of a list to [onItemScroll] as it scrolls, so the pager loads the
 * next page near the end; nothing is handed on while [isLoading] says a load runs.
 */
class PagingScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val onItemScroll: (Int) -> Unit,
    private val isLoading: () -> Boolean,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (!isLoading()) onItemScroll(layoutManager.findLastVisibleItemPosition())
    }
}

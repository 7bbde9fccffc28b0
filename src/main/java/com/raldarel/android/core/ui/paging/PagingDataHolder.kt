package com.raldarel.android.core.ui.paging

import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.raldarel.android.core.ui.model.paging.LoadingDirection
import errors.ErrorReporter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * One paged list of a view model: its pages, the differ that takes them in (the screens show the
 * mapped items, so no adapter is attached), how loaded entries become the screen's items and how
 * a loading or error marker becomes one.
 */
class PagingDataHolder<out T : Any, Item : Any>(
    val pagingData: Flow<PagingData<@UnsafeVariance T>>,
    val errorReporter: ErrorReporter,
    private val mapper: (List<T>) -> List<Item>,
    private val wrapper: (PagingState) -> Item,
) {
    val differ: AsyncPagingDataDiffer<@UnsafeVariance T> = AsyncPagingDataDiffer(SameItems(), NoListUpdates)

    fun mapItems(items: List<@UnsafeVariance T>): List<Item> = mapper(items)

    fun PagingState.wrap(): Item = wrapper(this)

    fun refresh() = differ.refresh()

    /** Reading the entry at a seen position lets the pager load the next page near the end. */
    fun scrollToPosition(position: Int) {
        if (position in 0 until differ.itemCount) differ.getItem(position)
    }

    /** While collected: submits the pages and gives the list's result after each change. */
    fun results(placeholderCount: Int): Flow<PagingResult<Item>> = channelFlow {
        launch { submitPagingData() }
        differ.loadStateFlow
            .combine(differ.onPagesUpdatedFlow.onStart { emit(Unit) }) { states, _ -> states }
            .collect { send(itemsFlow(it.source, placeholderCount)) }
    }

    sealed class PagingState {
        data class Loading(val direction: LoadingDirection) : PagingState()
        data class Error(val direction: LoadingDirection) : PagingState()
    }
}

private class SameItems<T : Any> : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem
    override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
}

private object NoListUpdates : ListUpdateCallback {
    override fun onInserted(position: Int, count: Int) = Unit
    override fun onRemoved(position: Int, count: Int) = Unit
    override fun onMoved(fromPosition: Int, toPosition: Int) = Unit
    override fun onChanged(position: Int, count: Int, payload: Any?) = Unit
}

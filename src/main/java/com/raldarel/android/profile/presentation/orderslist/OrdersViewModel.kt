/*
 * Pages the user's orders from OrderApi through a Pager whose flow is cached in the view model's
 * scope and wrapped in PagingDataHolder, which maps each page's responses to OrderModel rows. Taps
 * on an order, on pay and on reload go into three shared flows. These flows and the paging results
 * merge into one stream of actions, which the reducer folds into OrdersState, starting from an
 * empty OrdersState. A pay tap runs its effect and then opens the order the same way an order tap
 * does.
 */
package com.raldarel.android.profile.presentation.orderslist

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.core.ui.paging.PagingDataHolder
import common.StateHolder
import errors.ErrorReporter
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.transform
import orderapi.OrderApi
import orderapi.OrderResponse
import orders.OrderModel
import ordersstate.OrdersState

/** The user's orders, newest first, a page at a time from the shop; an order opens its page. */
class OrdersViewModel @Inject constructor(private val orderApi: OrderApi) : BaseViewModel() {

    val errorLogger: ErrorReporter get() = errorLogger()

    /**
     * The first load is set to PAGE_SIZE because the source treats keys as page numbers. With
     * Paging's default first load of three pages, page 1 would bring 30 orders, and page 2 at size
     * 10 would then repeat orders 11 to 20.
     */
    val pagingHolder = PagingHolder(
        PagingDataHolder<OrderResponse, Any>(
            Pager(PagingConfig(PAGE_SIZE, initialLoadSize = PAGE_SIZE)) { OrdersSource() }.flow.cachedIn(viewModelScope),
            errorLogger(),
            { items -> items.map { OrderModel(it.id, it.number, it.stateName, it.createdAt, it.total, it.awaitingPayment) } },
            { it },
        ),
    )

    /**
     * A buffer of one lets tryEmit from a tap hold one value until the collector takes it. A
     * second tap before that is dropped. With no collector at all, the value is lost.
     */
    private val orderClicks = MutableSharedFlow<Long>(extraBufferCapacity = 1)

    private val payClicks = MutableSharedFlow<OrderModel>(extraBufferCapacity = 1)

    private val refreshes = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    private val reducer = OrdersViewModelStateReducer(this)

    /**
     * The paging branch catches its own errors, so a paging failure ends only that branch. The
     * merge keeps taking clicks and reloads. An error from any other branch reaches the outer
     * catch, which ends the whole stream.
     */
    val uiState = StateHolder(
        merge(
            pagingHolder.presenter.results(1).transform { OrdersFlowCollector(this).emit(it) }
                .catch { OrdersFlowErrorHandler(this@OrdersViewModel)(this, it) },
            orderClicks.transform { OrderClicksFlowCollector(this).emit(it) },
            // An unpaid order is paid on its own page, which the list opens.
            payClicks.onEach { PayClicksEffect(this@OrdersViewModel)(it) }.transform { OrderClicksFlowCollector(this).emit(it.id) },
            refreshes.onEach { RefreshesEffect(this@OrdersViewModel)(it) }.transform { RefreshesFlowCollector(this).emit(it) },
        )
            .catch { OrdersViewModelStateErrorHandler(this@OrdersViewModel)(this, it) }
            .scan(OrdersState()) { state, action -> reducer(state, action) },
        viewModelScope,
        OrdersState(),
    )

    /**
     * Returns at once. The tap is ignored if the buffer is still full.
     */
    fun onOrderClicked(id: Long) {
        orderClicks.tryEmit(id)
    }

    fun onPayClicked(order: OrderModel) {
        payClicks.tryEmit(order)
    }

    /**
     * Only signals the refreshes flow; the reload itself happens in that flow's effect.
     */
    fun onReload() {
        refreshes.tryEmit(Unit)
    }

    class PagingHolder(val presenter: PagingDataHolder<OrderResponse, Any>) {
        val presenterHolder: PagingHolder get() = this
    }

    /** The shop's pages of orders, numbered from 1. */
    private inner class OrdersSource : PagingSource<Int, OrderResponse>() {
        /**
         * Returning null makes every refresh start again at page 1, because load reads a missing
         * key as 1.
         */
        override fun getRefreshKey(state: PagingState<Int, OrderResponse>): Int? = null

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, OrderResponse> = try {
            val page = params.key ?: 1
            val result = orderApi.getOrders(page, params.loadSize)
            // The neighbour keys come from the page number and the shop's page count. Page 1 of 3
            // gives no previous key and next 2. Page 3 of 3 gives previous 2 and no next. A count
            // of 0 gives neither.
            LoadResult.Page(result.orders, if (page > 1) page - 1 else null, if (page < result.pages) page + 1 else null)
        } catch (e: Exception) {
            // A failed request becomes an error result, which Paging reports through its load
            // state instead of throwing.
            LoadResult.Error(e)
        }
    }

    private companion object {
        const val PAGE_SIZE = 10
    }
}

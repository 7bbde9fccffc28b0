/*
 * Asks the paging presenter held by the view model to refresh the orders.
 */
package com.raldarel.android.profile.presentation.orderslist

class RefreshesEffect(private val viewModel: OrdersViewModel) {

    suspend operator fun invoke(value: Unit) {
        viewModel.pagingHolder.presenterHolder.presenter.refresh()
    }
}

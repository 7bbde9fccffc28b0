/*
 * Helpers for tracking flows: one emits the view model's navData, and the other logs an error,
 * then hands it to the view model's error handling.
 */
package com.raldarel.android.profile.presentation.order

import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.core.ui.navigation.core.model.OrderTrackingNavData
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<OrderTrackingNavData>.emitNavData(viewModel: OrderTrackingViewModel) {
	emit(viewModel.navData)
}

internal suspend fun FlowCollector<*>.handleTrackingError(
	throwable: Throwable,
	viewModel: BaseViewModel,
) {
	viewModel.errorLogger().log(throwable)
	viewModel.handleError(throwable, null)
}

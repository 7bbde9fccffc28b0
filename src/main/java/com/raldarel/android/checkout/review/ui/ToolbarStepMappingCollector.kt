package com.raldarel.android.checkout.review.ui

import com.raldarel.android.checkout.common.views.CheckoutProgressState
import kotlinx.coroutines.flow.FlowCollector
import ql.CheckoutProgressMapper

internal class ToolbarStepMappingCollector<T>(private val downstream: FlowCollector<ComparisonHeaderGroupDelegateAdapter>, private val viewModel: ReviewProductsViewModel) : FlowCollector<CheckoutProgressState> {
    override suspend fun emit(value: CheckoutProgressState) {
        // A null mapping emits nothing, so that step change is dropped. The checkout item is read
        // as it stands at emit time.
        CheckoutProgressMapper.toProgressStepState(value, viewModel.checkoutItemFlow.value, isSubmitted = false, isBackPressed = false, hasProduct = true)?.apply { downstream.emit(ComparisonHeaderGroupDelegateAdapter.UserRoleSelected(ApiService.ServerErrorMessage(this))) }
    }
}

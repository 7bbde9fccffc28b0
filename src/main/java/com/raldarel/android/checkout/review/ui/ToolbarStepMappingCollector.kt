package com.raldarel.android.checkout.review.ui

import com.raldarel.android.checkout.common.views.CheckoutProgressState
import kotlinx.coroutines.flow.FlowCollector
import progressmapping.CheckoutProgressMapper

internal class ToolbarStepMappingCollector<T>(private val downstream: FlowCollector<ComparisonHeaderGroupDelegateAdapter>, private val viewModel: ReviewProductsViewModel) : FlowCollector<CheckoutProgressState> {
    override suspend fun emit(value: CheckoutProgressState) {
        // A null mapping emits nothing, so that step change is dropped. The checkout item is read
        // as it stands at emit time; from the review each earlier step may be opened.
        CheckoutProgressMapper.map(value, viewModel.checkoutItemFlow.value, isInteractive = true)?.apply { downstream.emit(ComparisonHeaderGroupDelegateAdapter.UserRoleSelected(ApiService.LoyaltyPayment(actionId))) }
    }
}

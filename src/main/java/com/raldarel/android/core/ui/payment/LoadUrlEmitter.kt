package com.raldarel.android.core.ui.payment

import kotlinx.coroutines.flow.FlowCollector

internal class LoadUrlEmitter(
    private val viewModel: CheckoutPaymentWebViewViewModel,
) : suspend (FlowCollector<ComparisonHeaderGroupDelegateAdapter>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ComparisonHeaderGroupDelegateAdapter>) {
        val url = viewModel.params.contentUrl

        // The raw URL and its parse result go out together in one mutation.
        val expected = viewModel.urlParser.parse(url)
        collector.emit(
            ComparisonHeaderGroupDelegateAdapter.ComparisonHeaderGroupViewHolder(
                ApiService.ComparisonAttributeGroupViewHolder(url, expected),
            ),
        )
    }
}

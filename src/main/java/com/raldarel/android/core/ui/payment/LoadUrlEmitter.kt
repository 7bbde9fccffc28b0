/*
 * Emits one wrapped web-view message that carries the view model's content URL together with the
 * value its URL parser resolves from that URL.
 */
package com.raldarel.android.core.ui.payment

import kotlinx.coroutines.flow.FlowCollector

internal class LoadUrlEmitter(
    private val viewModel: AuthConsentViewModel,
) : suspend (FlowCollector<ComparisonHeaderGroupDelegateAdapter>) -> Unit {
    /**
     * Each call emits exactly once to the collector it is given.
     */
    override suspend fun invoke(collector: FlowCollector<ComparisonHeaderGroupDelegateAdapter>) {
        val url = viewModel.params.contentUrl

        val expected = viewModel.urlParser.resolve(url)
        collector.emit(
            ComparisonHeaderGroupDelegateAdapter.ComparisonHeaderGroupViewHolder(
                MessageUI.WebView(url, expected),
            ),
        )
    }
}

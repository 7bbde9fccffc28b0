/*
 * Builds one load event from the view model's configured URL: the URL is parsed into post data,
 * and both are emitted once as a successful OnLoadWebView resource.
 */
package com.raldarel.android.core.ui.webview

import kotlinx.coroutines.flow.FlowCollector

internal class RefreshesLoader(
    private val viewModel: SimpleWebViewViewModel,
) {
    suspend operator fun invoke(collector: FlowCollector<Resource<Any?>>) {
        val url = viewModel.webViewConfig.url

        // A parse exception skips the emit and reaches RefreshesFlatMapLatest's catch.
        val parsed = viewModel.urlParser.parse(url)

        collector.emit(
            Resource.Success(
                SimpleWebViewUIEvent.OnLoadWebView(
                    url = url,
                    postDataByteArray = parsed,
                ),
            ),
        )
    }
}

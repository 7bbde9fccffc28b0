/*
 * Passes on only URIs on the view model's expected host that contain an "orders" path segment,
 * each paired with its query parameter names.
 */
package com.raldarel.android.core.ui.payment

import android.net.Uri

import kotlinx.coroutines.flow.FlowCollector

class UrlFilterCollector(
    private val downstream: FlowCollector<Pair<Uri, Set<String>>>,
    private val viewModel: AuthConsentViewModel,
) : FlowCollector<Uri?> {
    override suspend fun emit(value: Uri?) {
        // A null URI or one that fails either check is dropped. For example, expected host plus
        // path /x/orders/7?success=1 yields (uri, {success}).
        val filtered = value?.let { uri ->
            uri.takeIf { uri.host == viewModel.expectedHost && uri.pathSegments.any { segment -> segment == "orders" } }
                ?.let { uri to uri.queryParameterNames }
        }
        if (filtered != null) {
            downstream.emit(filtered)
        }
    }
}

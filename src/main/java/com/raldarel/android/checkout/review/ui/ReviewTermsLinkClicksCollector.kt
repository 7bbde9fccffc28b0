/*
 * Turns each emitted SimpleWebViewArguments into a Navigate(OpenWebView) checkout review event for
 * the upstream collector; any other value type fails the cast.
 */
package com.raldarel.android.checkout.review.ui

import com.raldarel.android.core.ui.webview.SimpleWebViewArguments
import kotlinx.coroutines.flow.FlowCollector

class ReviewTermsLinkClicksCollector<T>(private val upstream: FlowCollector<CheckoutReviewEvent>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        value as SimpleWebViewArguments

        upstream.emit(CheckoutReviewEvent.Navigate(CheckoutReviewNavigation.OpenWebView(value)))
    }
}

/*
 * Sends a failure from the refresh flow to the view model's error reporter and emits nothing.
 */
package com.raldarel.android.core.ui.webview

internal class RefreshesErrorHandler(
    private val viewModel: SimpleWebViewViewModel,
) {
    operator fun invoke(cause: Throwable) {
        viewModel.errorReporter().report(cause)
    }
}

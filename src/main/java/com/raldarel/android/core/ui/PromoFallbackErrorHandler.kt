/*
 * Passes a promo fallback failure to the view model's error handler.
 */
package com.raldarel.android.core.ui

internal fun MainViewModel.handlePromoFallbackError(error: Throwable) {
    errorHandler().handle(error)
}

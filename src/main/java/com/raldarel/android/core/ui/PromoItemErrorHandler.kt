/*
 * Handles a promo failure through the error handler, then reports it.
 */
package com.raldarel.android.core.ui

import com.raldarel.android.core.base.viewmodel.BaseViewModel

internal fun BaseViewModel.handlePromoError(error: Throwable) {
    errorHandler().handle(error)
    reportError(error, null)
}

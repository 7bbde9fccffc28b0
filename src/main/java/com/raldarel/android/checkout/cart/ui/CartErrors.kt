package com.raldarel.android.checkout.cart.ui

import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.core.exception.RetryRequestType

/** Hands the error to the screen as the base does; the retry it names is the screen's own reload. */
internal fun BaseViewModel.handleError(error: Throwable, retryRequestType: RetryRequestType?) = handleError(error)

package com.raldarel.android.core.base.viewmodel

import kotlinx.coroutines.flow.MutableSharedFlow

/** Hands [value] to the flow's collectors without suspending, as BaseViewModel.postEvent does. */
fun <T> MutableSharedFlow<T>.post(value: T) = BaseViewModel.postEvent(this, value)

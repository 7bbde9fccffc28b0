package com.raldarel.android.core.base.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.CoroutineContext

/** Runs [block] in the view model's scope, on [context]. */
fun BaseViewModel.launch(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
    viewModelScope.launch(context, block = block)

/** Publishes [value] as the state's new value. */
fun <T> MutableStateFlow<T>.update(value: T) {
    this.value = value
}

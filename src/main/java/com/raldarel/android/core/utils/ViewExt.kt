package com.raldarel.android.core.utils

import android.widget.EditText
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.onStart

// Sends text changes until the channel closes, then detaches the watcher.
suspend fun ProducerScope<String>.observeTextChanges(editText: EditText) {
    val watcher = TextChangeWatcher(this)
    editText.addTextChangedListener(watcher)
    // Keeps the producer open; removal runs on close or cancellation.
    awaitClose { editText.removeTextChangedListener(watcher) }
}

/**
 * The watcher reports only later changes, so this supplies the text already present.
 */
suspend fun FlowCollector<String>.emitCurrentText(editText: EditText) {
    emit(editText.text?.toString() ?: "")
}

/** The field's text, then each change of it. */
fun EditText.textChanges(): Flow<String> =
    callbackFlow { observeTextChanges(this@textChanges) }.onStart { emitCurrentText(this@textChanges) }

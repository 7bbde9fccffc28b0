package com.raldarel.android.core.utils

import android.text.Editable
import kotlinx.coroutines.channels.ProducerScope
import widgets.SimpleTextWatcher

// Forwards every text change to the producer, an absent text as an empty string.
internal class TextChangeWatcher(
    private val producer: ProducerScope<String>,
) : SimpleTextWatcher() {
    override fun afterTextChanged(s: Editable?) {
        // trySend never suspends this callback; a failed send, such as on a closed channel, is
        // ignored.
        producer.trySend(s?.toString() ?: "")
    }
}

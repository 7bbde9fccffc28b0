/*
 * Emits an empty string as the starting search text.
 */
package com.raldarel.android.checkout.delivery.ui.store

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<String>.emitSearchTextStarted() {
    emit("")
}

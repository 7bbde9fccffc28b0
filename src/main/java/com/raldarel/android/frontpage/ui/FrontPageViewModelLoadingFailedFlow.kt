/*
 * Wraps a load failure's cause in PageAction.LoadFailed and emits it.
 */
package com.raldarel.android.frontpage.ui

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun emitLoadingFailed(collector: FlowCollector<PageAction>, cause: Throwable) {
    collector.emit(PageAction.LoadFailed(cause))
}

package com.raldarel.android.frontpage.ui

import com.raldarel.android.core.base.ui.LoadingType
import kotlinx.coroutines.flow.FlowCollector

/**
 * Suspends until the collector accepts the Loading action.
 */
internal suspend fun emitLoadingStarted(collector: FlowCollector<PageAction>, loadingType: LoadingType) {
    collector.emit(PageAction.Loading(loadingType))
}

package com.raldarel.android.frontpage.ui

import com.raldarel.android.core.base.ui.LoadingType
import kotlinx.coroutines.flow.FlowCollector

/**
 * Suspends until the collector accepts the GoogleSignUpClicked item.
 */
internal suspend fun emitLoadingStarted(collector: FlowCollector<FrontPageItem>, loadingType: LoadingType) {
    collector.emit(FrontPageItem.GoogleSignUpClicked(loadingType))
}

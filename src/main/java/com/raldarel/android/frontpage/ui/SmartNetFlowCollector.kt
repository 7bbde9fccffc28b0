/*
 * Turns each upstream signal into a smart card section, logging a home-context view event before
 * emitting the section downstream.
 */
package com.raldarel.android.frontpage.ui

import analytics.ViewSmartCardEvent
import com.raldarel.android.core.data.analytics.core.shared.SharedAnalyticsConstants
import kotlinx.coroutines.flow.FlowCollector

class SmartNetFlowCollector<T>(
    private val collector: FlowCollector<Any?>,
    private val transform: FrontPageViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Only Unit is accepted; any other value throws here, before the event is logged.
        value as Unit
        transform.analytics.track(
            ViewSmartCardEvent(SharedAnalyticsConstants.ViewSmartCard.ContextValue.HOME)
        )
        collector.emit(
            FrontPageSection.SmartNet(
                FrontPageContent.SmartNet
            )
        )
    }
}

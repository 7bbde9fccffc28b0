/*
 * Collects the fragment view model's navigateToComparison flow and hands each event to
 * NavigateToComparisonEventCollector, suspending until the flow ends or is cancelled.
 */
package com.raldarel.android.core.base.fragment

internal class NavigateToComparisonCollector(private val fragment: BaseFragment<*, *>) {
    suspend fun collect() {
        fragment.viewModel.navigateToComparison.collect(NavigateToComparisonEventCollector(fragment))
    }
}

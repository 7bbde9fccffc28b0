/*
 * Collects the fragment errorManager's retry events, passing each to RetryErrorsEventCollector.
 */
package com.raldarel.android.core.base.fragment

internal class RetryErrorsCollector(private val fragment: BaseFragment<*, *>) {
    suspend fun collect() {
        fragment.errorManager.errors.collect(RetryErrorsEventCollector(fragment))
    }
}

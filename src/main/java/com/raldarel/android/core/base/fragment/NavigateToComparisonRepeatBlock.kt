/*
 * Starts comparison-navigation collection in a child coroutine of scope, so launchIn returns at
 * once and collection is cancelled together with scope.
 */
package com.raldarel.android.core.base.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class NavigateToComparisonRepeatBlock(private val fragment: BaseFragment<*, *>) {
    fun launchIn(scope: CoroutineScope) {
        scope.launch { NavigateToComparisonCollector(fragment).collect() }
    }
}

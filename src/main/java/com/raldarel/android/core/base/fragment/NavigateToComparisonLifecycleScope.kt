/*
 * Runs comparison-navigation collection only while the fragment's view lifecycle is at least
 * state. On each entry to state a new collector coroutine is launched, and it is cancelled when
 * the lifecycle drops below state.
 */
package com.raldarel.android.core.base.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class NavigateToComparisonLifecycleScope(
    private val fragment: BaseFragment<*, *>,
    private val state: Lifecycle.State,
) {
    suspend fun run() {
        // Uses viewLifecycleOwner, so collection stops with the view; run suspends until that
        // lifecycle is destroyed.
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(state) {
            NavigateToComparisonRepeatBlock(fragment).launchIn(this)
        }
    }
}

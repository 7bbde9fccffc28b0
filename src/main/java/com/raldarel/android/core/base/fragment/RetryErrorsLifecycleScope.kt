/*
 * Launches RetryErrorsRepeatBlock each time the fragment's view lifecycle reaches state and
 * cancels it when the lifecycle drops below state. run suspends until that lifecycle is destroyed.
 */
package com.raldarel.android.core.base.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class RetryErrorsLifecycleScope(
    private val fragment: BaseFragment<*, *>,
    private val state: Lifecycle.State,
) {
    suspend fun run() {
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(state) {
            RetryErrorsRepeatBlock(fragment).launchIn(this)
        }
    }
}

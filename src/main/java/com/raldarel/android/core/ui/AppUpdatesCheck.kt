/*
 * Builds a callback that ignores its pair and triggers an app update check.
 */
package com.raldarel.android.core.ui

import kotlin.Pair

fun AppUpdatesCheck(
    viewModel: MainViewModel,
): suspend (Pair<*, *>) -> Unit = { viewModel.appUpdateChecker.checkForUpdates() }

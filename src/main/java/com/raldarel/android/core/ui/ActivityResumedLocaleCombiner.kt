/*
 * Pairs the locale flag with a lifecycle event so both travel downstream together.
 */
package com.raldarel.android.core.ui

import androidx.lifecycle.Lifecycle
import kotlin.Pair

internal val activityResumedLocaleCombiner: suspend (Boolean, Lifecycle.Event) -> Pair<Boolean, Lifecycle.Event> = { hasDesiredLocale, event ->
    hasDesiredLocale to event
}

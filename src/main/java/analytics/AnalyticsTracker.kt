package analytics

import android.os.Bundle
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

/**
 * An analytics event: its name and its parameters.
 */
interface AnalyticsEvent {
    val eventName: String
    val params: Map<ComparisonHeaderGroupDelegateAdapter, Any?> get() = emptyMap()
}

/**
 * Sends analytics events on; each is logged with its parameters.
 */
@Singleton
open class AnalyticsTracker @Inject constructor() {

    open fun track(event: AnalyticsEvent) {
        val bundle = Bundle()
        event.params.forEach { (key, value) -> bundle.putString(key.paramName, value?.toString()) }
        Timber.i("analytics %s %s", event.eventName, bundle)
    }
}

package common

import android.content.UriMatcher
import com.raldarel.android.core.domain.session.UserSession
import com.raldarel.android.core.utils.Event
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import navigation.DeepLinkDestination

/**
 * What MainActivity needs to route a VIEW link: the path patterns (codes 100 to 115, any host,
 * matched on the lower-cased link), the locale segments a path may start with, the session whose
 * role picks some destinations, and the notifiers that take a confirmation token or a promotion id
 * instead of a screen.
 */
@Singleton
class DeepLinkNavigator @Inject constructor(
    val userSession: UserSession,
) {
    val localeSegments: Set<String> = setOf("lt", "en", "ru")

    val confirmationTokenNotifier = EventNotifier<String>()

    val linkedIdNotifier = EventNotifier<Long>()

    val uriMatcher = UriMatcher(UriMatcher.NO_MATCH).apply {
        addURI(ANY_HOST, "users/confirmation", 100)
        addURI(ANY_HOST, "account", 101)
        addURI(ANY_HOST, "account/orders", 102)
        addURI(ANY_HOST, "content/*", 103)
        addURI(ANY_HOST, "products", 104)
        addURI(ANY_HOST, "products/*", 105)
        addURI(ANY_HOST, "promotions/*/*", 106)
        addURI(ANY_HOST, "cart", 107)
        addURI(ANY_HOST, "loyalty", 108)
        addURI(ANY_HOST, "home", 109)
        addURI(ANY_HOST, "users/password/edit", 110)
        addURI(ANY_HOST, "account/settings", 111)
        addURI(ANY_HOST, "p/*/*", 112)
        // UriMatcher takes the first child that matches a segment, so the literal "f" goes before "*".
        addURI(ANY_HOST, "c/*/f/*/*", 113)
        addURI(ANY_HOST, "c/*", 113)
        addURI(ANY_HOST, "c/*/*", 113)
        addURI(ANY_HOST, "member-card", 114)
        addURI(ANY_HOST, "comparison", 115)
    }

    /** The id a link segment names, e.g. "42" or "some-name-42"; null when it names none. */
    fun parseId(segment: String): Long? = segment.substringAfterLast('-').toLongOrNull()

    /** A product list for the slug (empty for all products) with the filters the query names. */
    fun productListDestination(slug: String, parameterNames: Set<String>): DeepLinkDestination =
        DeepLinkDestination.ProductList(slug, parameterNames)

    /** Holds the latest value handed on from a link, once, for whoever observes it. */
    class EventNotifier<T> {
        val events = MutableStateFlow<Event<T>?>(null)
    }

    private companion object {
        const val ANY_HOST = "*"
    }
}

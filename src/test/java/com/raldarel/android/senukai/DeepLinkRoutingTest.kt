/*
 * Checks where MainActivity sends the links it is given, against a local shop server and a
 * returning user set up before each test. The first link starts the activity and must be handed to
 * the browser. The rest arrive as new intents while coroutines collect two streams: the
 * destinations that the main view model's navigator dispatches, and the values from the deep link
 * navigator's confirmation token and linked id notifiers. The last two links are sent after the
 * session's role becomes MEMBER, so the same member-card link can route differently for a guest
 * and a member.
 */
package com.raldarel.android.senukai

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.raldarel.android.core.di.CoreInjector
import com.raldarel.android.core.domain.models.user.UserRole
import com.raldarel.android.core.graphFor
import com.raldarel.android.core.returningUser
import com.raldarel.android.core.ui.MainViewModel
import com.raldarel.android.core.ui.model.FilterParameter
import com.raldarel.android.core.ui.model.navigation.ProductSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import navigation.DeepLinkDestination
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import shopserver.ShopServer

/** A deep link into MainActivity reaches the destination that its code (100 to 115) names. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkRoutingTest {

    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        server = ShopServer.start(0)
        returningUser(graphFor(ApplicationProvider.getApplicationContext(), server))
    }

    @After
    fun tearDown() {
        server.stop()
        CoreInjector.graph = null
    }

    /**
     * Every link is an https view intent on the same host; only the path and query differ.
     */
    private fun link(path: String) = Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/$path"))

    @Test
    fun linksReachTheDestinationTheirCodeNames() {
        // A link the app has no screen for opens in the browser, even as the one that starts the app.
        val controller = Robolectric.buildActivity(MainActivity::class.java, link("lt/gift-cards?x=1")).setup()
        val activity = controller.get()
        // Idling the main looper runs what the activity posted at start, so the browser activity
        // it started is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Uri.parse("https://shop.example/lt/gift-cards?x=1"), shadowOf(activity).nextStartedActivity.data)

        val viewModel = ViewModelProvider(activity)[MainViewModel::class.java]
        val routed = mutableListOf<DeepLinkDestination>()
        // With the Unconfined dispatcher each collector starts at once on this thread, so it is
        // already collecting when the intents below are sent.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        scope.launch { viewModel.appNavigator.dispatcher.events.collect { routed += it.destination } }
        val handed = mutableListOf<Any?>()
        val deepLinks = activity.deepLinkNavigator
        // peekContent reads each value without consuming it, and a null event adds null to handed.
        scope.launch { deepLinks.confirmationTokenNotifier.events.collect { handed += it?.peekContent() } }
        scope.launch { deepLinks.linkedIdNotifier.events.collect { handed += it?.peekContent() } }

        listOf(
            "lt/cart", "account", "member-card", "loyalty", "content/delivery", "products/drills?brand=x&price=1",
            "p/tools/drill-123", "c/tools/f/7/99", "c/tools/saws-98?f=a-3Zb-4", "users/password/edit?reset_password_token=AbC",
            "users/confirmation?confirmation_token=T0k", "promotions/spring/sale-77", "home", "comparison",
        ).forEach { controller.newIntent(link(it)) }
        // Only the role changes; copy keeps the session's other fields as they were.
        deepLinks.userSession.updateSession { it.copy(role = UserRole.MEMBER) }
        listOf("account/orders", "member-card").forEach { controller.newIntent(link(it)) }
        // Collection is cancelled before the activity is destroyed, so only the events from the
        // links above are compared.
        scope.cancel()
        controller.destroy()

        // The fourteen guest links yield eleven destinations here. The confirmation and promotion
        // links show up in handed instead, and only one MembershipSignUp appears for the
        // member-card and loyalty links. As worked examples, c/tools/saws-98?f=a-3Zb-4 becomes
        // category 98 with attribute filters 3 and 4, and p/tools/drill-123 becomes product 123.
        assertEquals(
            listOf(
                DeepLinkDestination.Cart, DeepLinkDestination.Login, DeepLinkDestination.MembershipSignUp,
                DeepLinkDestination.Content("delivery"), DeepLinkDestination.ProductList("drills", setOf("brand", "price")),
                DeepLinkDestination.Product(123, ProductSource.DEEPLINK),
                DeepLinkDestination.Category(99, listOf(FilterParameter("f[attrs][]", "7", true))),
                DeepLinkDestination.Category(98, listOf(FilterParameter("f[attrs][]", "3", true), FilterParameter("f[attrs][]", "4", true))),
                DeepLinkDestination.ResetPassword("AbC"), DeepLinkDestination.Home, DeepLinkDestination.Comparison,
                DeepLinkDestination.Orders, DeepLinkDestination.MemberCard,
            ),
            routed,
        )
        // The token T0k from the confirmation link and the number 77 from the promotion path
        // appear here, after two nulls.
        assertEquals(listOf(null, null, "T0k", 77L), handed)
    }
}

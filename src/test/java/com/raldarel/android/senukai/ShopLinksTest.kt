/*
 * Checks that browser links for the shop's host land in MainActivity through the manifest's intent
 * filters, and that each kind of link is routed. Products, categories with filters and password
 * resets become MainViewModel navigation events, a content page opens the app's web view, and a
 * path the app does not handle is handed on to an outside activity. Each link passes through
 * resolved, which asserts that the package manager resolves it to MainActivity alone and then
 * makes the intent explicit. The first link starts the activity; later ones arrive through
 * newIntent while it runs.
 */
package com.raldarel.android.senukai

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.raldarel.android.core.di.CoreInjector
import com.raldarel.android.core.graphFor
import com.raldarel.android.core.returningUser
import com.raldarel.android.core.ui.MainViewModel
import com.raldarel.android.core.ui.model.FilterParameter
import com.raldarel.android.core.ui.model.navigation.ProductSource
import com.raldarel.android.core.ui.webview.SimpleWebViewFragment
import navigation.DeepLinkDestination
import navigation.NavigationEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shopserver.ShopServer

/** A deep link from outside: a shop's web link is resolved by the package manager to MainActivity, which routes it. */
@RunWith(RobolectricTestRunner::class)
class ShopLinksTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own server, stopped in
     * tearDown.
     */
    private val server = ShopServer.start(0)
    private val app: Application = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() {
        server.stop()
        CoreInjector.graph = null
    }

    /** The link as a browser hands it on, given the activity that the package manager resolves it to. */
    private fun resolved(link: String): Intent {
        // A browser adds the BROWSABLE category, and only filters that list it match, so the test
        // asks as a browser would.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        val matches = app.packageManager.queryIntentActivities(intent, 0)
        // Fails if no activity or more than one activity takes the link, not just if the wrong one
        // does.
        assertEquals(listOf(MainActivity::class.java.name), matches.map { it.activityInfo.name })
        // buildActivity needs an explicit intent, so the resolved activity is set as its
        // component.
        return intent.setClassName(app, matches.single().activityInfo.name)
    }

    @Test
    fun shopLinksOpenTheAppAtTheirDestinationsAndOtherPathsInTheBrowser() {
        returningUser(graphFor(app, server))
        // A link on another host with the same path matches nothing, so the filters are bound to
        // the shop's host.
        assertTrue(app.packageManager.queryIntentActivities(Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/p/tools/drill-123")), 0).isEmpty())

        val controller = Robolectric.buildActivity(MainActivity::class.java, resolved("https://www.store.example/lt/p/tools/drill-123")).setup()
        val viewModel = ViewModelProvider(controller.get())[MainViewModel::class.java]
        // peekContent reads the latest event without consuming it, so each call sees whatever the
        // newest intent produced; the cast fails if that event is of any other kind.
        fun routed() = (viewModel.navigation.value?.peekContent() as NavigationEvent.GlobalDestination).event.destination
        // The product slug drill-123 gives product id 123, tagged as coming from a deep link.
        assertEquals(DeepLinkDestination.Product(123, ProductSource.DEEPLINK), routed())

        // While the app runs, a link comes to the running activity.
        controller.newIntent(resolved("http://www.store.example/c/tools/saws-98?f=a-3Zb-4"))
        // saws-98 gives category 98, and the f value a-3Zb-4 is expected to give two f[attrs][]
        // filters, with values 3 and 4.
        assertEquals(DeepLinkDestination.Category(98, listOf(FilterParameter("f[attrs][]", "3", true), FilterParameter("f[attrs][]", "4", true))), routed())
        controller.newIntent(resolved("https://www.store.example/users/password/edit?reset_password_token=AbC"))
        assertEquals(DeepLinkDestination.ResetPassword("AbC"), routed())

        // A content page opens in the app's web view.
        controller.newIntent(resolved("https://www.store.example/content/delivery"))
        // Opening the content page is a real navigation posted to the main looper, so idling comes
        // before the back stack is read.
        shadowOf(Looper.getMainLooper()).idle()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.navHostFragmentId) as NavHostFragment
        assertEquals(R.id.contentFragment, host.navController.currentDestination?.id)
        assertTrue(host.childFragmentManager.primaryNavigationFragment is SimpleWebViewFragment)

        controller.newIntent(resolved("https://www.store.example/lt/gift-cards"))
        shadowOf(Looper.getMainLooper()).idle()
        // The activity with no in-app destination for this link starts an outside activity with
        // the unchanged URI; nextStartedActivity takes the last one started.
        assertEquals(Uri.parse("https://www.store.example/lt/gift-cards"), shadowOf(controller.get()).nextStartedActivity.data)
        controller.destroy()
    }
}

/*
 * Opens SimpleWebViewFragment in a navigation graph against a local ShopServer and checks that the
 * toolbar title, the loaded URL and the hidden bottom bar follow the nav arguments. It then passes
 * tel: and mailto: requests straight to the WebView's client and checks the dial and send intents
 * that it starts. Last, it shows the retry dialog and checks that its positive button loads the
 * page again. tearDown stops the server and clears CoreInjector.graph, so each test builds its own
 * graph with graphFor.
 */
package com.raldarel.android.core.ui.webview

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.fragment
import androidx.test.core.app.ApplicationProvider
import com.raldarel.android.core.SCREEN_DESTINATION
import com.raldarel.android.core.exception.RetryRequestType
import com.raldarel.android.core.graphFor
import com.raldarel.android.core.openDestination
import com.raldarel.android.core.shownFragment
import com.raldarel.android.core.di.CoreInjector
import com.raldarel.android.senukai.R
import navstate.BottomNavViewState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import retry.RetryDialogFragment
import screen.SimpleWebViewNavArgs
import shopserver.ShopServer

@RunWith(RobolectricTestRunner::class)
class SimpleWebViewFragmentTest {

    /**
     * JUnit creates a new test-class instance for each test method, so every test gets its own
     * server here.
     */
    private val server = ShopServer.start(0)
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() {
        server.stop()
        // CoreInjector.graph is shared across tests, so it is reset to keep this test's graph away
        // from later tests.
        CoreInjector.graph = null
    }

    @Test
    fun loadsThePageHandsTelAndMailtoOnAndReloadsOnRetry() {
        // The graph is built before the fragment opens, so the screen is created after the graph
        // exists.
        graphFor(app, server)
        val page = server.url() + "pages/rules"
        val args = SimpleWebViewNavArgs(SimpleWebViewArguments("Rules", page, isBottomNavVisible = false))
        // openDestination hosts the arguments bundle on a destination registered under
        // SCREEN_DESTINATION. The cast is needed because shownFragment returns a general fragment
        // type.
        val screen = openDestination(args.toBundle()) { fragment<SimpleWebViewFragment>(SCREEN_DESTINATION) }
            .shownFragment() as SimpleWebViewFragment
        // The Robolectric shadow records the URLs passed to the WebView, so the test can check
        // loads without a real browser engine.
        val webView = shadowOf(screen.binding.simpleWv)

        assertEquals("Rules", screen.binding.simpleWebViewTb.title.toString())
        assertEquals(page, webView.lastLoadedUrl)
        assertEquals(BottomNavViewState.Hidden, screen.activityViewModel().bottomNavViewState.value)

        val client = webView.webViewClient
        // A true result from shouldOverrideUrlLoading means the client handled the URL itself
        // instead of letting the WebView load it.
        assertTrue(client.shouldOverrideUrlLoading(screen.binding.simpleWv, request(Uri.parse("tel:+37060000001"))))
        // nextStartedActivity removes the oldest recorded start from the queue, so the mailto
        // check below sees only the start that comes after it.
        val dial = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+37060000001", dial.dataString)
        assertTrue(client.shouldOverrideUrlLoading(screen.binding.simpleWv, request(Uri.parse("mailto:info@example.com"))))
        val mail = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // schemeSpecificPart drops the "mailto:" scheme, so only the address remains.
        assertEquals("info@example.com", mail.data!!.schemeSpecificPart)

        // The retry offered after a failure loads the page again.
        screen.binding.simpleWv.loadUrl("about:blank")
        // The RELOAD request type is what the dialog's positive button acts on below.
        screen.showRetry("No connection", RetryRequestType.RELOAD)
        // Idling the main looper lets the dialog's fragment transaction run, so findFragmentByTag
        // can find the dialog.
        ShadowLooper.idleMainLooper()
        val dialog = screen.childFragmentManager.findFragmentByTag(RetryDialogFragment.TAG) as DialogFragment
        dialog.requireView().findViewById<View>(R.id.retryPositiveBtn).performClick()
        ShadowLooper.idleMainLooper()
        // The last loaded URL changes from about:blank back to the page, which shows that the
        // retry reloads the page URL and not the WebView's current one.
        assertEquals(page, webView.lastLoadedUrl)
    }

    /**
     * A minimal WebResourceRequest for calling the client directly. Only the URL varies; the other
     * values describe a user-started, main-frame GET with no redirect.
     */
    private fun request(uri: Uri) = object : WebResourceRequest {
        override fun getUrl() = uri
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
}

/*
 * Opens the web view sheet as a dialog destination, with the shop server's URL saved as the app's
 * base URL before each test. The first test checks that HTML content is loaded as given and that a
 * tel: link starts a dial intent. The second test signs in a member with tokens and checks that
 * the bearer token is sent for a page on the shop's own server but not for a page on another host.
 */
package com.raldarel.android.core.ui.shared

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import androidx.navigation.fragment.dialog
import androidx.test.core.app.ApplicationProvider
import bottomsheet.WebViewArgs
import com.raldarel.android.core.SCREEN_DESTINATION
import com.raldarel.android.core.di.CoreInjector
import com.raldarel.android.core.domain.models.user.UserRole
import com.raldarel.android.core.domain.session.SessionTokens
import com.raldarel.android.core.openDestination
import com.raldarel.android.core.shownFragment
import com.raldarel.android.core.utils.BuildConfigUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import shopserver.ShopServer

@RunWith(RobolectricTestRunner::class)
class WebViewBottomSheetTest {

    private lateinit var server: ShopServer
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        server = ShopServer.start(0)
        // Stores the server's URL as the base URL before any graph exists, so the graph built
        // later uses it; commit() writes synchronously.
        app.getSharedPreferences(BuildConfigUtils.PREFERENCES, Context.MODE_PRIVATE).edit()
            .putString(BuildConfigUtils.KEY_BASE_URL, server.url()).commit()
        // Drops any graph left over, so the next init reads the new base URL.
        CoreInjector.graph = null
    }

    @After
    fun tearDown() {
        server.stop()
        CoreInjector.graph = null
    }

    /**
     * Opens the sheet with the given content as its navigation arguments and returns the shown
     * fragment.
     */
    private fun open(content: WebViewBottomSheetData): WebViewBottomSheet =
        openDestination(WebViewArgs(content).toBundle()) { dialog<WebViewBottomSheet>(SCREEN_DESTINATION) }
            .shownFragment() as WebViewBottomSheet

    @Test
    fun showsHtmlAndHandsTelLinksToTheDialer() {
        // With url null the sheet loads the html string.
        val sheet = open(WebViewBottomSheetData(title = "Terms", url = null, html = "<p>Read me</p>"))
        val webView = shadowOf(sheet.binding.contentWebView)

        assertEquals("Terms", sheet.binding.titleTv.text.toString())
        // The WebView shadow records the data passed to loadDataWithBaseURL.
        assertEquals("<p>Read me</p>", webView.lastLoadDataWithBaseURL.data)

        val tel = Uri.parse("tel:+37060000001")
        // Calls the client's URL handler directly with a tel: request.
        webView.webViewClient.shouldOverrideUrlLoading(sheet.binding.contentWebView, request(tel))
        val started = shadowOf(app).nextStartedActivity
        // The tel: URI is handed to the dialer as ACTION_DIAL with the same URI as data.
        assertEquals(Intent.ACTION_DIAL, started.action)
        assertEquals(tel, started.data)
    }

    @Test
    fun sendsTheTokenOnlyToTheShopsOwnPages() {
        val session = CoreInjector.init(app).let { (it as com.raldarel.android.core.di.CoreComponent).userSession() }
        // Makes the session a member holding the access token "token-1".
        session.updateSession { it.copy(role = UserRole.MEMBER, tokens = SessionTokens("token-1", "refresh-1")) }
        val pageUrl = server.url() + "pages/warranty"

        val own = open(WebViewBottomSheetData(title = "Warranty", url = pageUrl, isAuthedUrl = true))
        val ownView = shadowOf(own.binding.contentWebView)
        // isAuthedUrl with a page on the shop's own server loads that URL.
        assertEquals(pageUrl, ownView.lastLoadedUrl)
        // The access token is sent as a bearer header.
        assertEquals("Bearer token-1", ownView.lastAdditionalHttpHeaders["Authorization"])

        val other = open(WebViewBottomSheetData(title = "Elsewhere", url = "https://example.com/", isAuthedUrl = true))
        // For another host no Authorization header is sent; the ?. covers a load made with no
        // header map at all.
        assertNull(shadowOf(other.binding.contentWebView).lastAdditionalHttpHeaders?.get("Authorization"))
    }

    /**
     * A request for a main-frame GET with a user gesture, no headers and the given URI.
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

/*
 * Checks that the profile's magazines screen lists the shop server's publications and that a
 * tapped one opens the content screen. The test starts a local shop server on a free port and
 * builds the app graph for a returning user who is not signed in. It then opens the Profile tab
 * and waits for the Magazines entry before scrolling to it and tapping it. tearDown stops the
 * server and clears the injector's graph, so the next test builds its own.
 */
package com.raldarel.android.profile

import com.raldarel.android.core.settle
import android.app.Application
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import com.raldarel.android.core.di.CoreInjector
import com.raldarel.android.core.graphFor
import com.raldarel.android.core.returningUser
import com.raldarel.android.senukai.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import shopserver.ShopServer

/** The profile's magazines list the shop's publications; one opens in the web view. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class PublicationTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = ShopServer.start(0)
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun tearDown() {
        server.stop()
        CoreInjector.graph = null
    }

    @Test
    fun theShopsPublicationsAreListedAndOpenInTheWebView() {
        returningUser(graphFor(app, server))
        val activity = openProfileTab().get()
        compose.waitForText("Magazines")
        compose.onNodeWithText("Magazines").performScrollTo().performClick()
        // The rows are read again at each check, because the list may not exist yet or may still
        // be filling; a missing list gives an empty list rather than an error.
        val rows = { activity.findViewById<ViewGroup>(R.id.publicationRv)?.let(::textViews).orEmpty() }
        // Waiting for exactly three rows first keeps the title comparison from running on a partly
        // filled list.
        assertTrue(settle { rows().size == 3 })
        assertEquals(listOf("Įrankių savaitė", "Pavasaris sode", "Virtuvei"), rows().map { it.text.toString() })

        // The tapped row is the first title listed above.
        rows()[0].performClick()
        assertTrue(settle { activity.at(R.id.contentFragment) })
    }
}

/*
 * Opens the Profile tab's Information page and checks that it lists the shop's three text titles
 * in order, and that tapping one navigates to the content destination. The session is prepared
 * with returningUser alone, with no sign-in. The controller is kept so tearDown destroys the
 * activity before stopping the server.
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
import com.raldarel.android.senukai.MainActivity
import com.raldarel.android.senukai.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import shopserver.ShopServer

/** The profile's information page lists the shop's texts; a text opens in the web view. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class ProfileInformationTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = ShopServer.start(0)
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.destroy()
        server.stop()
        CoreInjector.graph = null
    }

    @Test
    fun theShopsTextsAreListedAndOpenInTheWebView() {
        returningUser(graphFor(app, server))
        controller = openProfileTab()
        compose.waitForText("Information")
        compose.onNodeWithText("Information").performScrollTo().performClick()
        val activity = controller!!.get()
        // Each child must be a TextView, or the cast fails. The list is read afresh each time and
        // is empty while it is not shown.
        val rows = { activity.findViewById<ViewGroup>(R.id.informationRv)?.let { list -> (0 until list.childCount).map { list.getChildAt(it) as TextView } }.orEmpty() }
        // Waits until all three texts are bound.
        assertTrue(settle { rows().size == 3 })
        assertEquals(listOf("Pirkimo taisyklės", "Privatumo politika", "Pristatymas"), rows().map { it.text.toString() })

        // Taps the second text; success is judged only by the destination reached, not by the
        // content shown there.
        rows()[1].performClick()
        assertTrue(settle { activity.navHost().navController.currentDestination?.id == R.id.contentFragment })
    }
}

/*
 * Checks the forgot-password screen against a shop server in three steps. A malformed address is
 * refused on the field itself. An address the shop doesn't know shows the shop's own error message
 * and clears the field error. A known address is accepted and the screen navigates back to the
 * host destination.
 */
package com.raldarel.android.core.ui.forgotpassword

import com.raldarel.android.core.settle
import com.raldarel.android.auth.shownError
import android.app.Application
import androidx.navigation.fragment.fragment
import androidx.test.core.app.ApplicationProvider
import com.raldarel.android.core.HOST_DESTINATION
import com.raldarel.android.core.SCREEN_DESTINATION
import com.raldarel.android.core.di.CoreInjector
import com.raldarel.android.core.graphFor
import com.raldarel.android.core.openDestination
import com.raldarel.android.core.shownFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import shopserver.ShopServer

@RunWith(RobolectricTestRunner::class)
class ForgotPasswordFragmentTest {

    private val server = ShopServer.start(0)

    @After
    fun tearDown() {
        server.stop()
        CoreInjector.graph = null
    }

    @Test
    fun aMalformedEmailIsRefusedAnUnknownOneGetsTheShopsMessageAndAKnownOneTheLink() {
        // The returned graph is not used; the call is made for its setup of the graph against this
        // server.
        graphFor(ApplicationProvider.getApplicationContext(), server)
        // null means the screen is opened without arguments.
        val navController = openDestination(null) { fragment<ForgotPasswordFragment>(SCREEN_DESTINATION) }
        val screen = navController.shownFragment() as ForgotPasswordFragment

        screen.binding.emailEt.setText("jonas@")
        screen.binding.resetPasswordBtn.performClick()
        // One pass of the main looper is enough for the format error to appear.
        ShadowLooper.idleMainLooper()
        assertEquals("Wrong e-mail format", screen.binding.enterEmailTil.error)

        // An e-mail the shop doesn't know shows the shop's message.
        screen.binding.emailEt.setText("nobody@example.com")
        screen.binding.resetPasswordBtn.performClick()
        // Waits for the shop's answer to be shown.
        settle { shownError(screen) != null }
        // The text shown is the message the shop returned for an unknown address.
        assertEquals("nerastas", shownError(screen))
        // The format error from the first step is cleared.
        assertEquals(null, screen.binding.enterEmailTil.error)

        screen.binding.emailEt.setText("jonas@example.com")
        screen.binding.resetPasswordBtn.performClick()
        // Waits for the screen to close; the assertion below checks the outcome.
        settle { navController.currentDestination?.id == HOST_DESTINATION }
        // The shop took the request and the screen closed.
        assertEquals(HOST_DESTINATION, navController.currentDestination?.id)
    }
}

/*
 * Checks under Robolectric that a home screen which failed to load offers a retry, and that the
 * retry loads it again. A server is started only so the returning user's graph is built with it,
 * then stopped, so MainActivity opens with nothing listening. A new server on the same port
 * answers the retry. tearDown stops the last server and clears the injector graph for the next
 * test.
 */
package com.raldarel.android.core.base

import android.app.Application
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.raldarel.android.core.settle
import com.raldarel.android.core.di.CoreInjector
import com.raldarel.android.core.graphFor
import com.raldarel.android.core.returningUser
import com.raldarel.android.frontpage.ui.FrontPageFragment
import com.raldarel.android.senukai.MainActivity
import com.raldarel.android.senukai.R
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import retry.RetryDialogFragment
import shopserver.ShopServer

/** A screen's failed load is shown with a retry through the bases; the retry loads it again. */
@RunWith(RobolectricTestRunner::class)
class BaseRetryTest {

    /**
     * Stays null until the server comes back, so tearDown skips it when the test fails before
     * then.
     */
    private var server: ShopServer? = null

    @After
    fun tearDown() {
        server?.stop()
        CoreInjector.graph = null
    }

    @Test
    fun theHomeScreenThatFailedToLoadLoadsOnRetry() {
        val down = ShopServer.start(0)
        returningUser(graphFor(ApplicationProvider.getApplicationContext<Application>(), down))
        // Stopped before the activity starts, so the first load fails.
        down.stop()

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragmentId) as NavHostFragment
        lateinit var home: FrontPageFragment
        // settle polls until the front page is the primary navigation fragment, and captures it
        // into home for the checks below.
        assertTrue(settle { (host.childFragmentManager.primaryNavigationFragment as? FrontPageFragment)?.also { home = it } != null })
        assertTrue(settle { home.childFragmentManager.findFragmentByTag(RetryDialogFragment.TAG)?.view != null })
        // Nothing was loaded while the server was down.
        assertTrue(home.viewModel.screenState.state.value.items.isEmpty())

        // Same port, so the address the graph was given now reaches a live server.
        server = ShopServer.start(down.port())
        val dialog = home.childFragmentManager.findFragmentByTag(RetryDialogFragment.TAG) as RetryDialogFragment
        dialog.requireView().findViewById<View>(R.id.retryPositiveBtn).performClick()

        assertTrue(settle { home.viewModel.screenState.state.value.items.isNotEmpty() })
        // A successful reload removes the retry dialog.
        assertNull(home.childFragmentManager.findFragmentByTag(RetryDialogFragment.TAG))
    }

}

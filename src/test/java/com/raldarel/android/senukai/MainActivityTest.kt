package com.raldarel.android.senukai

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.raldarel.android.core.di.CoreInjector
import com.raldarel.android.core.graphFor
import com.raldarel.android.frontpage.ui.FrontPageFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import shopserver.ShopServer

/** S1: the launcher activity starts with the bottom bar and the home tab. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainActivityTest {

    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        server = ShopServer.start(0)
        graphFor(ApplicationProvider.getApplicationContext(), server)
    }

    @After
    fun tearDown() {
        server.stop()
        CoreInjector.graph = null
    }

    @Test
    fun launchShowsBottomBarAndHome() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.bottomNavView).visibility)
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragmentId) as NavHostFragment
        assertEquals(R.id.navigationHome, host.navController.currentDestination?.parent?.id)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.childFragmentManager.primaryNavigationFragment is FrontPageFragment)
        assertTrue(host.childFragmentManager.primaryNavigationFragment!!.isResumed)
    }

    @Test
    fun errorShowsSnackbarWhoseRetryRunsTheAction() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var retried = false

        activity.errorManager.handleError(RuntimeException("Out of stock"), retry = { retried = true })
        shadowOf(Looper.getMainLooper()).idle()

        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        assertTrue(textViews(content).any { it.text.toString() == "Out of stock" })
        val retry = textViews(content).single { it.id == R.id.no_elevation_btn && it.isShown }
        assertEquals(activity.getString(R.string.generic_retry), retry.text.toString())
        retry.performClick()
        assertTrue(retried)
    }

    private fun textViews(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}

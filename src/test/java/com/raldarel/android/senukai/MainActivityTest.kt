/*
 * Drives MainActivity under Robolectric against a ShopServer that each test starts for itself. It
 * checks the home tab, the error snackbar and its retry, navigation asked for by the home view
 * model, the comparison limit alert, tokens carried over from the old preferences, and the update
 * checks made on resume. setUp builds the app graph for a returning user, and every launch goes
 * through launch, which records the controller for tearDown. Navigation and view-model work are
 * posted to the main looper, so assertions first idle it or wait in settle. textViews and
 * assertReadable search the view tree for alert texts and check that they can be read.
 */
package com.raldarel.android.senukai

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.graphics.drawable.GradientDrawable
import androidx.core.graphics.ColorUtils
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.raldarel.android.core.settle
import com.raldarel.android.core.di.CoreInjector
import com.raldarel.android.core.graphFor
import com.raldarel.android.core.returningUser
import com.raldarel.android.frontpage.ui.FrontPageFragment
import org.junit.After
import android.preference.PreferenceManager
import androidx.lifecycle.ViewModelProvider
import com.raldarel.android.frontpage.ui.FrontPageViewModel
import delegates.PublicationsRow
import com.raldarel.android.core.di.CoreComponent
import com.raldarel.android.core.domain.models.user.UserRole
import com.raldarel.android.core.domain.session.SessionTokens
import comparisonproducts.ComparisonProduct
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import shopserver.ShopServer
import android.os.Build
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.raldarel.android.senukai.ui.update.ForceUpdateFragment
import org.robolectric.util.ReflectionHelpers

/** The launcher activity starts with the bottom bar and the home tab. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * Replaced in each setUp and stopped in tearDown, so no test sees another test's server state.
     */
    private lateinit var server: ShopServer

    @Before
    fun setUp() {
        // Port 0 lets the server take any free port, so parallel runs or a busy fixed port cannot
        // clash.
        server = ShopServer.start(0)
        // A returning user's graph makes the launch open the main screens rather than the
        // first-launch flow.
        returningUser(graphFor(ApplicationProvider.getApplicationContext(), server))
    }

    /**
     * A list, because a test could launch more than once; every controller in it is destroyed in
     * tearDown.
     */
    private val launched = mutableListOf<ActivityController<MainActivity>>()

    /** Starts MainActivity; tearDown ends it, so its view model stops taking the app-wide navigation requests. */
    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup().also { launched += it }

    @After
    fun tearDown() {
        // Activities are destroyed while the server still runs; only then is the server stopped
        // and the graph cleared, so the next test's graphFor starts from nothing.
        launched.forEach { it.destroy() }
        server.stop()
        CoreInjector.graph = null
    }

    @Test
    fun launchShowsBottomBarAndHome() {
        val activity = launch().get()

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.bottomNavView).visibility)
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragmentId) as NavHostFragment
        // The home tab is a nested graph, so the current destination is its start screen and the
        // graph's own id is on the parent.
        assertEquals(R.id.navigationHome, host.navController.currentDestination?.parent?.id)
        // The fragment transaction is posted to the main looper, so the fragment is only in place
        // and resumed after idling.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.childFragmentManager.primaryNavigationFragment is FrontPageFragment)
        assertTrue(host.childFragmentManager.primaryNavigationFragment!!.isResumed)
    }

    @Test
    fun errorShowsSnackbarWhoseRetryRunsTheAction() {
        val activity = launch().get()
        var retried = false

        // The retry lambda only flips a flag, so clicking the snackbar action can be checked
        // without any real work behind it.
        activity.errorManager.handleError(RuntimeException("Out of stock"), retry = { retried = true })
        shadowOf(Looper.getMainLooper()).idle()

        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // single fails on zero or several matches, so exactly one message view may carry the error
        // text.
        assertReadable(textViews(content).single { it.id == R.id.message_tv && it.text.toString() == "Out of stock" })
        // Only the shown button counts, so a hidden view with the same id does not make single
        // fail; a Button is a TextView, so textViews finds it.
        val retry = textViews(content).single { it.id == R.id.no_elevation_btn && it.isShown }
        assertEquals(activity.getString(R.string.generic_retry), retry.text.toString())
        retry.performClick()
        assertTrue(retried)
    }

    @Test
    fun homeShowAllPublicationsOpensThePublicationsList() {
        val activity = launch().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragmentId) as NavHostFragment
        // Asking a ViewModelProvider on the same fragment returns the instance that the fragment
        // itself uses.
        val home = ViewModelProvider(host.childFragmentManager.primaryNavigationFragment!!)[FrontPageViewModel::class.java]
        // The show-all click only makes sense once the feed from the server holds a publications
        // row.
        assertTrue(settle { home.screenState.state.value.items.any { it is PublicationsRow } })

        // Emitting on the click flow acts as the button press without touching any view.
        home.publicationShowAllClickEvent.tryEmit(Unit)

        assertTrue(settle { host.navController.currentDestination?.id == R.id.publicationsFragment })
        assertEquals("promotions", host.navController.currentBackStackEntry?.arguments?.getString("publicationsId"))
    }

    @Test
    fun addingPastTheComparisonLimitShowsTheLimitAlert() {
        val activity = launch().get()
        // The graph that setUp built holds the interactor that the running activity also uses.
        val comparison = (CoreInjector.graph as CoreComponent).comparisonInteractor()

        // off the main thread: UserSettings.value blocks in its own runBlocking
        runBlocking(Dispatchers.Default) {
            (1L..4L).forEach { comparison.addProduct(ComparisonProduct("/images/p$it.png", it)) }
        }
        // Four products are more than the comparison allows, so the last add must raise the limit
        // alert.
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val limit = activity.getString(R.string.comparison_alert_message)
        assertTrue(settle { textViews(content).any { it.text.toString() == limit } })
        // The limit alert must also use the readable alert bar, like the error message.
        assertReadable(textViews(content).single { it.id == R.id.message_tv && it.text.toString() == limit })
    }

    /** The alert's text stands out from the alert bar's background (contrast of at least 4.5:1). */
    private fun assertReadable(text: TextView) {
        // Walks up from the text to the nearest ancestor whose background is a GradientDrawable,
        // the bar; first throws if no ancestor has one.
        val bar = generateSequence(text.parent as? View) { it.parent as? View }.first { it.background is GradientDrawable }
        // The bar's drawable must have a solid colour, whose default state is what the text sits
        // on.
        val background = (bar.background as GradientDrawable).color!!.defaultColor
        // ColorUtils needs an opaque background; black on white gives 21, two equal colours give
        // 1.
        assertTrue(ColorUtils.calculateContrast(text.currentTextColor, background) >= 4.5)
    }

    @Test
    fun aMemberSignedInByTheOldVersionStaysSignedIn() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The keys the old version wrote; commit writes them synchronously, so they are in place
        // before the activity starts.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("account.access.token", "a1")
            .putString("account.refresh.token", "r1").putString("account.user.email", "jonas@example.com").commit()

        launch()

        val session = (CoreInjector.graph as CoreComponent).userSession()
        // The migration finishes after launch, so the test waits until the user counts as a
        // member.
        assertTrue(settle { session.currentUser().role == UserRole.MEMBER })
        assertEquals(SessionTokens("a1", "r1"), session.currentUser().tokens)
        // Once migrated, the old key must be gone from the default preferences.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).contains("account.access.token"))
    }

    @Test
    fun aRequiredUpdateShowsTheForceUpdateScreen() {
        // An immediate update to version 4130 at the highest priority, 5, is what forces the
        // update screen.
        val host = resumeWithUpdates { setUpdateAvailable(4130, AppUpdateType.IMMEDIATE); setUpdatePriority(5) }

        assertTrue(settle { host.navController.currentDestination?.id == R.id.forceUpdateFragment })
        // The required version reaches the screen as a string argument.
        assertEquals("4130", host.navController.currentBackStackEntry?.arguments?.getString("requiredVersion"))
        assertTrue(settle { host.childFragmentManager.primaryNavigationFragment is ForceUpdateFragment })
    }

    @Test
    fun anOldSystemShowsTheUpdateOSSheet() {
        // N_MR1 is API level 25, and no update is offered, so only the system version can open the
        // sheet.
        val host = resumeWithUpdates(sdk = Build.VERSION_CODES.N_MR1) { setUpdateNotAvailable() }

        assertTrue(settle { host.navController.currentDestination?.id == R.id.updateOSBottomSheet })
    }

    /**
     * Starts MainActivity, puts Play's fake update manager in, and comes back to it, which checks for an update;
     * the check runs on a system of level [sdk], which holds only while it runs, so later tests see the usual one.
     */
    private fun resumeWithUpdates(sdk: Int = Build.VERSION.SDK_INT, play: FakeAppUpdateManager.() -> Unit): NavHostFragment {
        val controller = launch()
        val activity = controller.get()
        activity.updateManager.appUpdateManager = FakeAppUpdateManager(activity).apply(play)
        // Pausing first and idling lets the pause work finish, so the resume that follows runs the
        // update check afresh.
        controller.pause()
        shadowOf(Looper.getMainLooper()).idle()
        val usual = Build.VERSION.SDK_INT
        // Build.VERSION.SDK_INT is a static final field, so it is set through reflection; the
        // finally restores it even when resume throws.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        try {
            controller.resume()
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", usual)
        }
        return activity.supportFragmentManager.findFragmentById(R.id.navHostFragmentId) as NavHostFragment
    }


    /**
     * Depth-first, in child order, and includes hidden views; any view that is neither a TextView
     * nor a ViewGroup adds nothing.
     */
    private fun textViews(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}

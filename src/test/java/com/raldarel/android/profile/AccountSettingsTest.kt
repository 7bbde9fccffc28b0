/*
 * Signs a returning user in against a local ShopServer, opens the Profile tab, taps Account
 * settings in its Compose menu and checks the rows of the settings list. The log out test then
 * checks the session, the stored tokens, the shop's answer to the old token and the bottom tabs.
 * openAccountSettings sets the order: sign in on a fresh graph before the activity opens, wait for
 * the Compose text, then wait for the navigation destination. rows reads the text views of the
 * settings RecyclerView and returns an empty list until that list exists, so it can be polled.
 */
package com.raldarel.android.profile

import com.raldarel.android.core.settle
import android.app.Application
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.raldarel.android.core.di.CoreComponent
import com.raldarel.android.core.di.CoreInjector
import com.raldarel.android.core.domain.models.user.UserRole
import com.raldarel.android.core.graphFor
import com.raldarel.android.core.returningUser
import com.raldarel.android.core.signIn
import com.raldarel.android.core.utils.BuildConfigUtils
import com.raldarel.android.senukai.MainActivity
import com.raldarel.android.senukai.R
import com.raldarel.android.senukai.utils.Prefs
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import shopserver.ShopServer

/** The account settings, reached from the Profile tab's menu, and log out. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class AccountSettingsTest {

    /**
     * The Compose rule is empty: the activity comes from openProfileTab, and the rule only finds
     * and clicks nodes.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * JUnit creates a new instance for each test, so each test gets its own server, which tearDown
     * stops.
     */
    private val server = ShopServer.start(0)
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.destroy()
        server.stop()
        CoreInjector.graph = null
    }

    private fun openAccountSettings(): MainActivity {
        signIn(returningUser(graphFor(app, server)), server)
        controller = openProfileTab()
        compose.waitForText("Account settings")
        compose.onNodeWithText("Account settings").performScrollTo().performClick()
        val activity = controller!!.get()
        assertTrue(settle { activity.navHost().navController.currentDestination?.id == R.id.accountSettingsFragment })
        return activity
    }

    @Test
    fun logOutEndsTheSessionInBothVersionsAndAtTheShop() {
        // This stores a token in the older version's prefs; logging out must clear it too.
        Prefs.getInstance(app).setAccessToken("old-version-token")
        val activity = openAccountSettings()
        val session = (CoreInjector.graph as CoreComponent).userSession()
        // The token is taken before logging out, so the shop can be asked afterwards whether it
        // still accepts it.
        val token = session.currentUser().tokens!!.accessToken!!
        // The user's shop (the shop's first, as the user picked none) is named under "My store".
        assertTrue(settle { rows(activity).any { it.text == "Senukai Ozas" } })

        // The click goes to the row view that contains the text, not to the TextView itself.
        rows(activity).single { it.text == "Log out" }.let { (it.parent as View).performClick() }

        assertTrue(settle { session.currentUser().role != UserRole.MEMBER })
        assertNull(session.currentUser().tokens)
        assertNull(Prefs.getInstance(app).accessToken)
        val me = Request.Builder().url(server.url() + "v1/me.json").header("Authorization", "Bearer $token").build()
        // A 401 from v1/me.json for the old token shows the session ended at the shop, not only in
        // the app.
        assertEquals(401, OkHttpClient().newCall(me).execute().use { it.code() })

        // The Profile tab, tapped again, shows the guest's dashboard, not the member's account settings
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        // After logging out the bottom bar sits on the categories tab; selecting the profile tab
        // again must open the guest dashboard.
        assertTrue(settle { tabs.selectedItemId == R.id.navigationCategories })
        tabs.selectedItemId = R.id.navigationAccountSettings
        assertTrue(settle { activity.navHost().navController.currentDestination?.id == R.id.profileDashboardFragment })
        compose.waitForText("You are not logged in")
    }

    @Test
    fun myStoreIsLeftOutWhenTheStoreFeaturesAreOff() {
        // commit() writes synchronously, so the flag is already off when the activity starts.
        app.getSharedPreferences(BuildConfigUtils.PREFERENCES, Context.MODE_PRIVATE).edit()
            .putBoolean(BuildConfigUtils.KEY_FEATURE_ENABLED, false).commit()
        val activity = openAccountSettings()

        assertTrue(settle { rows(activity).any { it.text == "Log out" } })
        // Waiting for Log out first ensures the list has loaded; only then does the missing My
        // store row mean something.
        assertFalse(rows(activity).any { it.text == activity.getString(R.string.my_shop_title) })
    }

    private fun rows(activity: MainActivity): List<TextView> =
        activity.findViewById<ViewGroup>(R.id.settingsRv)?.let(::textViews).orEmpty()

    /**
     * TextView is tested before ViewGroup; views of any other kind add nothing.
     */
    private fun textViews(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}

/*
 * Opens the consent settings from the Profile tab's Compose menu and checks what each switch
 * saves. Notification topics are read back from the shop's consents endpoint, and analytics and ad
 * choices from the user settings' observed flow. Each call to consents starts a collector that is
 * kept in watchers so tearDown can cancel it, while topics asks the shop synchronously with the
 * current user's access token. A guest sees no topic switches, and when the shop cannot be reached
 * a tapped topic switch flips back while a retry dialog opens.
 */
package com.raldarel.android.profile

import android.app.Application
import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.gson.JsonParser
import com.raldarel.android.core.di.CoreComponent
import com.raldarel.android.core.di.CoreInjector
import com.raldarel.android.core.graphFor
import com.raldarel.android.core.returningUser
import com.raldarel.android.core.settle
import com.raldarel.android.core.signIn
import com.raldarel.android.senukai.MainActivity
import com.raldarel.android.senukai.R
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retry.RetryDialogFragment
import settings.Consents
import shopserver.ShopServer

/** The consent settings, from the Profile tab's menu: a member's notification topics at the shop, everyone's analytics consents. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class ConsentSettingsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = ShopServer.start(0)
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * These are the collector jobs that consents starts; tearDown cancels them before the server
     * stops.
     */
    private val watchers = mutableListOf<Job>()

    @After
    fun tearDown() {
        watchers.forEach { it.cancel() }
        server.stop()
        CoreInjector.graph = null
    }

    /** Opens the consent settings from the dashboard's menu and waits for them to load. */
    private fun openConsents(): MainActivity {
        val activity = openProfileTab().get()
        compose.waitForText("Notifications and consents")
        compose.onNodeWithText("Notifications and consents").performScrollTo().performClick()
        // Both the destination and the hidden progress bar are awaited, so the switches already
        // show their loaded values.
        assertTrue(settle { activity.at(R.id.consentSettingsFragment) && activity.findViewById<View>(R.id.notificationSettingsPb)?.visibility == View.GONE })
        return activity
    }

    private fun MainActivity.switch(id: Int) = findViewById<SwitchMaterial>(id)

    /** The privacy choices as the settings hold them, read off the main thread (the app writes them there). */
    private fun consents(graph: CoreComponent): () -> Consents? {
        // The value stays null until the first emission arrives, so callers poll for it instead of
        // reading it once.
        val latest = AtomicReference<Consents?>()
        // Each call starts a new collector on Dispatchers.Default that keeps running until
        // tearDown.
        watchers += CoroutineScope(Dispatchers.Default).launch { graph.userSettings().observe().collect { latest.set(it.consents()) } }
        return latest::get
    }

    private fun topics(graph: CoreComponent): Map<String, Boolean> {
        // A signed-in user is required, because tokens is asserted to be non-null.
        val token = graph.userSession().currentUser().tokens!!.accessToken
        val request = Request.Builder().url(server.url() + "v2/profile/consents.json").header("Authorization", "Bearer $token").build()
        return OkHttpClient().newCall(request).execute().use { response ->
            JsonParser.parseString(response.body()!!.string()).asJsonObject.entrySet().associate { it.key to it.value.asBoolean }
        }
    }

    @Test
    fun aMembersTopicAndAnalyticsChoicesAreSaved() {
        val graph = returningUser(graphFor(app, server)).also { signIn(it, server) }
        val activity = openConsents()
        // A member sees the topic switches, with brand offers off at first.
        assertEquals(View.VISIBLE, activity.switch(R.id.brandOfferSwitcher).visibility)
        assertFalse(activity.switch(R.id.brandOfferSwitcher).isChecked)

        activity.switch(R.id.brandOfferSwitcher).performClick()
        assertTrue(settle { topics(graph)["brand_offers"] == true })
        activity.switch(R.id.purchaseReviewSwitcher).performClick()
        assertTrue(settle { topics(graph)["purchase_review"] == true })
        // Only the clicked topics change, and product_review stays false.
        assertEquals(false, topics(graph)["product_review"])

        // The collector starts before the click, so the change reaches it.
        val consents = consents(graph)
        activity.switch(R.id.analyticsSwitcher).performClick()
        assertTrue(settle { consents()?.privacy == true })
        // Both switches must still be on once the choices have been saved.
        assertTrue(settle { activity.switch(R.id.brandOfferSwitcher).isChecked && activity.switch(R.id.analyticsSwitcher).isChecked })
    }

    @Test
    fun aGuestHasNoTopicsButChoosesAnalytics() {
        val graph = returningUser(graphFor(app, server))
        val activity = openConsents()
        // With no signed-in member, the topic switches are hidden.
        assertEquals(View.GONE, activity.switch(R.id.brandOfferSwitcher).visibility)

        val consents = consents(graph)
        activity.switch(R.id.adPersonalizationSwitcher).performClick()
        assertTrue(settle { consents()?.marketing == true })
        assertTrue(activity.switch(R.id.adPersonalizationSwitcher).isChecked)
    }

    @Test
    fun aTopicTheShopCannotSaveIsPutBackWithTheError() {
        signIn(returningUser(graphFor(app, server)), server)
        val activity = openConsents()
        // Stopping the server after the screen has loaded makes the next save fail.
        server.stop()

        activity.switch(R.id.productReviewSwitcher).performClick()
        // The lambda reads the primary navigation fragment again on every call.
        val screen = { activity.navHost().childFragmentManager.primaryNavigationFragment as Fragment }
        assertTrue(settle { screen().childFragmentManager.findFragmentByTag(RetryDialogFragment.TAG) != null })
        // The switch goes back to unchecked after the failed save.
        assertTrue(settle { !activity.switch(R.id.productReviewSwitcher).isChecked })
    }
}

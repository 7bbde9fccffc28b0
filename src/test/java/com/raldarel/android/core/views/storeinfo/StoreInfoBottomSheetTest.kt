/*
 * Signs a user in on a local shop server, opens StoreInfoBottomSheet for a single StoreItem, and
 * checks the title, back icon, row count and button label once the data has loaded. It then checks
 * that the call and route buttons start dial and geo intents. Last, it checks that "Make it my
 * store" saves the store as the user's selected store on the server, that a second tap leaves it
 * selected, and that no further activity is started. settle waits for the asynchronous loads, and
 * ShadowLooper runs the work posted after each click.
 */
package com.raldarel.android.core.views.storeinfo

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import bottomsheet.StoreInfoBottomSheetArgs
import com.raldarel.android.core.graphFor
import com.raldarel.android.core.signIn
import com.raldarel.android.core.di.CoreInjector
import com.raldarel.android.core.domain.models.store.StoreItem
import com.raldarel.android.core.domain.models.store.StoreWorkingHours
import com.raldarel.android.core.settle
import com.raldarel.android.core.showSheet
import com.raldarel.android.core.views.storeinfo.navigation.StoreInfoNavData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import shopserver.ShopServer

@RunWith(RobolectricTestRunner::class)
class StoreInfoBottomSheetTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own server.
     */
    private val server = ShopServer.start(0)

    @After
    fun tearDown() {
        server.stop()
        // Clears the shared injector graph so later tests build their own.
        CoreInjector.graph = null
    }

    @Test
    fun callsRoutesAndMakesTheStoreMyStore() {
        val graph = graphFor(ApplicationProvider.getApplicationContext<Application>(), server)
        signIn(graph, server)
        // Blocks until the user-settings flow emits once after sign-in, before the sheet is shown.
        runBlocking { graph.userSettings().observe().first() }
        // The phone number and coordinates given here are what the dial and geo intents are
        // checked against below. The first argument, 3, is the id later expected as the selected
        // store.
        val store = StoreItem(
            3, 54.7156, 25.2797, "+37052000001", listOf(StoreWorkingHours("Darbo laikas", listOf("I-V 08:00-21:00"))),
            "Senukai Ozas", "Vilnius", 1, "Ozo g. 18", null, null,
        )
        // showSheet hosts the sheet with the bundle made from the generated nav args.
        val sheet = showSheet(StoreInfoBottomSheet(), StoreInfoBottomSheetArgs(StoreInfoNavData(store, false)).toBundle())
        val binding = sheet.binding
        // The activity's shadow records the intents started through it. The dial and route checks
        // read them from here in order.
        val activity = shadowOf(sheet.requireActivity())

        // The sheet's data comes in with the user's store from the shop.
        assertTrue(settle { binding.titleTv.text.toString() == "Senukai Ozas" })
        assertEquals(View.GONE, binding.backIv.visibility)
        assertEquals(3, binding.storeInfoRv.adapter!!.itemCount)
        assertEquals("Make it my store", binding.makeAsMyStoreBtn.text.toString())

        binding.callBtn.performClick()
        ShadowLooper.idleMainLooper()
        val dial = activity.nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+37052000001", dial.dataString)

        binding.routeBtn.performClick()
        ShadowLooper.idleMainLooper()
        // Only the prefix is checked. Whatever follows "?q=" is not asserted.
        assertTrue(activity.nextStartedActivity.dataString!!.startsWith("geo:54.7156,25.2797?q="))

        // The store becomes the user's store in the shop profile; as the user's store it stays so.
        binding.makeAsMyStoreBtn.performClick()
        assertTrue(settle { binding.makeAsMyStoreBtn.text.toString() == "My store" })
        // Reads the selected store back through the consents interactor with force = true and
        // expects id 3, the StoreItem's id.
        assertEquals(3L, runBlocking(Dispatchers.Default) { graph.consentsInteractor().fetchSelectedStore(force = true)?.storeId })
        binding.makeAsMyStoreBtn.performClick()
        ShadowLooper.idleMainLooper()
        // A second tap on an already selected store leaves the label unchanged.
        assertEquals("My store", binding.makeAsMyStoreBtn.text.toString())
        // The store's change opened neither the dialer nor the map again.
        assertNull(activity.nextStartedActivity)
    }
}

/*
 * Walks the profile's store list from the Profile tab. The list shows stores under their cities,
 * filters them by a search term, and lets one be made the user's store from its info sheet. rows
 * reads the list's current children and texts reads their non-empty strings, so one flat list
 * holds city headers, store names and addresses together. The last check asks the graph's consents
 * interactor for the selected store, so the choice is confirmed outside the screen.
 */
package com.raldarel.android.profile

import android.app.Application
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.raldarel.android.core.di.CoreInjector
import com.raldarel.android.core.graphFor
import com.raldarel.android.core.returningUser
import com.raldarel.android.core.settle
import com.raldarel.android.core.signIn
import com.raldarel.android.core.views.storeinfo.StoreInfoBottomSheet
import com.raldarel.android.senukai.MainActivity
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

/** The profile's stores, from the Profile tab: by city, searched, one made the user's store. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class ProfileStoresTest {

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
    fun searchesTheStoresAndMakesOneTheUsersStore() {
        val graph = returningUser(graphFor(app, server))
        signIn(graph, server)
        val activity = openProfileTab().get()
        compose.waitForText("Stores")
        compose.onNodeWithText("Stores").performScrollTo().performClick()
        // Two city headers and a store name being present show that the unfiltered list has
        // loaded.
        assertTrue(settle { activity.at(R.id.profileStoresFragment) && texts(activity).containsAll(listOf("Vilnius", "Senukai Ozas", "Kaunas")) })

        // A city's name keeps its stores, a store's address its store alone.
        activity.findViewById<EditText>(R.id.searchEt).setText("kaun")
        // A partial, lower-case city name keeps that city with its one store, shown as header,
        // name and address.
        assertTrue(settle { texts(activity) == listOf("Kaunas", "Senukai Savanorių", "Savanorių pr. 206") })
        activity.findViewById<EditText>(R.id.searchEt).setText("ozo g")
        // A match on part of an address keeps only that store, still under its city header.
        assertTrue(settle { texts(activity) == listOf("Vilnius", "Senukai Ozas", "Ozo g. 18") })

        // The tapped store's sheet makes it the user's store; the list marks it.
        rows(activity).last().performClick()
        assertTrue(settle { activity.at(R.id.profileStoreInfoBottomSheet) })
        // single fails if the sheet is absent or present more than once.
        val sheet = activity.navHost().childFragmentManager.fragments.filterIsInstance<StoreInfoBottomSheet>().single()
        assertTrue(settle { sheet.binding.titleTv.text.toString() == "Senukai Ozas" })
        sheet.binding.makeAsMyStoreBtn.performClick()
        // The button's label changes once the store is the user's.
        assertTrue(settle { sheet.binding.makeAsMyStoreBtn.text.toString() == "My store" })
        sheet.dismiss()
        // After the sheet closes, the store's row shows its radio button checked.
        assertTrue(settle { rows(activity).last().findViewById<RadioButton>(R.id.storeSelectedRb).isChecked })
        // runBlocking lets the test call the suspending fetch directly; the selected store's id
        // must be 1, and a null result fails the comparison.
        assertEquals(1L, graph.consentsInteractor().let { kotlinx.coroutines.runBlocking { it.fetchSelectedStore(force = true)?.storeId } })
    }

    private fun rows(activity: MainActivity): List<View> =
        activity.findViewById<RecyclerView>(R.id.storeAddressRv)?.let { list -> (0 until list.childCount).map(list::getChildAt) }.orEmpty()

    /**
     * Empty strings are dropped so that blank text views cannot break the exact list comparisons
     * above.
     */
    private fun texts(activity: MainActivity): List<String> = rows(activity).flatMap(::textViews).map { it.text.toString() }.filter(String::isNotEmpty)
}

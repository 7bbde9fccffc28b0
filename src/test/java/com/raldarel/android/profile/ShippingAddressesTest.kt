/*
 * Drives the Delivery addresses screen of a signed-in returning user against a local shop server,
 * covering adding, editing, choosing the default and deleting an address. Each test opens the list
 * through openAddresses, which also stores the graph that addresses() later reads the saved
 * addresses from. Screens are found among the navigation host's child fragments. Rows are found by
 * the name text shown in the list's attached children.
 */
package com.raldarel.android.profile

import android.app.Application
import com.raldarel.android.core.ui.address.saveOnasAddress
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.raldarel.android.core.di.CoreComponent
import com.raldarel.android.core.di.CoreInjector
import com.raldarel.android.core.graphFor
import com.raldarel.android.core.returningUser
import com.raldarel.android.core.settle
import com.raldarel.android.core.signIn
import com.raldarel.android.core.ui.address.ContactDetailsFragment
import com.raldarel.android.profile.presentation.shippingaddresses.ShippingDeleteAddressBottomSheet
import com.raldarel.android.senukai.MainActivity
import com.raldarel.android.senukai.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import model.Address
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import shopserver.ShopServer

/** The profile's shipping addresses, from the account settings. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class ShippingAddressesTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = ShopServer.start(0)
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Set by openAddresses; addresses() throws if it is called before that.
     */
    private lateinit var graph: CoreComponent

    @After
    fun tearDown() {
        server.stop()
        CoreInjector.graph = null
    }

    @Test
    fun listsAddsEditsAndChoosesTheDefault() {
        val activity = openAddresses()

        // A new address: the form refuses an empty name, a filled form adds it to the list.
        activity.findViewById<View>(R.id.newAddressBtn).performClick()
        var form = form(activity)
        // Saving the untouched form must fail on the name field, so the error checked is the
        // required-field string.
        form.binding.saveBtn.performClick()
        assertTrue(settle { form.binding.nameTil.error == activity.getString(R.string.field_required) })
        form.binding.saveOnasAddress()
        assertTrue(settle { activity.at(R.id.shippingAddressesFragment) && row(activity, "Ona Onaitė") != null })

        // Its radio makes it the default at the shop.
        row(activity, "Ona Onaitė")!!.findViewById<RadioButton>(R.id.addressDefaultRb).performClick()
        assertTrue(settle { radio(activity, "Ona Onaitė") == true && radio(activity, "Jonas Jonaitis") == false })
        // The saved data is checked too, not only the radio state: exactly one saved address has
        // the first name Ona, and single throws if there are none or several.
        assertTrue(addresses().single { it.firstName == "Ona" }.isDefault)

        // A tap edits it: the form shows the saved address, the change shows in the list.
        row(activity, "Ona Onaitė")!!.performClick()
        form = form(activity)
        assertTrue(settle { form.binding.streetEt.text.toString() == "Savanorių pr. 1" })
        form.binding.streetEt.setText("Savanorių pr. 2")
        form.binding.saveBtn.performClick()
        // The address line is matched with startsWith, so only the street at its start is checked.
        assertTrue(settle { row(activity, "Ona Onaitė")?.findViewById<TextView>(R.id.addressTv)?.text?.startsWith("Savanorių pr. 2") == true })
    }

    @Test
    fun theDeleteSheetDeletesOnlyOnConfirmation() {
        val activity = openAddresses()
        row(activity, "Jonas Jonaitis")!!.performClick()
        val form = form(activity)
        assertTrue(settle { form.binding.streetEt.text.toString() == "Gedimino pr. 1-5" })
        // Taps the toolbar delete item's action view and waits for the delete sheet. It is a local
        // function because the test asks twice on the same form.
        fun askToDelete() {
            form.binding.contactDetailsTlb.menu.findItem(R.id.toolbar_menu_delete).actionView!!.performClick()
            assertTrue(settle { activity.at(R.id.shippingDeleteAddressBottomSheet) })
        }

        askToDelete()
        sheetButton(activity, R.id.cancelBtn).performClick()
        assertTrue(settle { activity.at(R.id.contactDetailsFragment) })
        // Cancelling leaves the seed address saved.
        assertEquals(1, addresses().size)

        // Asked again on the same form: it closes once, back on the list (not on the account settings).
        askToDelete()
        sheetButton(activity, R.id.deleteBtn).performClick()
        assertTrue(settle { activity.at(R.id.shippingAddressesFragment) && rows(activity).isEmpty() })
        // Idling the main looper runs any navigation still queued, so the check after it would see
        // a second close that lands on the account settings.
        ShadowLooper.idleMainLooper()
        assertTrue(activity.at(R.id.shippingAddressesFragment))
        assertTrue(addresses().isEmpty())
    }

    /**
     * Signs the returning user in and opens Delivery addresses from the account settings. It then
     * waits until the seed row for Jonas Jonaitis is shown, which is where every test starts.
     */
    private fun openAddresses(): MainActivity {
        graph = returningUser(graphFor(app, server))
        signIn(graph, server)
        val activity = compose.openAccountSetting("Delivery addresses")
        assertTrue(settle { activity.at(R.id.shippingAddressesFragment) && row(activity, "Jonas Jonaitis") != null })
        return activity
    }

    private fun form(activity: MainActivity): ContactDetailsFragment {
        assertTrue(settle { activity.at(R.id.contactDetailsFragment) })
        // last picks the most recently added form if several are held. The wait below lets it
        // finish loading, which shows as its progress bar no longer being displayed.
        val form = activity.navHost().childFragmentManager.fragments.filterIsInstance<ContactDetailsFragment>().last()
        assertTrue(settle { form.view != null && !form.binding.contactDetailsPb.isShown })
        return form
    }

    /**
     * single fails unless exactly one delete sheet is open.
     */
    private fun sheetButton(activity: MainActivity, id: Int): View =
        activity.navHost().childFragmentManager.fragments.filterIsInstance<ShippingDeleteAddressBottomSheet>().single().binding.root.findViewById(id)

    /**
     * Only the children the RecyclerView has attached are read, so rows scrolled out of view are
     * not seen; with no list on screen the result is empty.
     */
    private fun rows(activity: MainActivity): List<View> =
        activity.findViewById<RecyclerView>(R.id.addressRv)?.let { list -> (0 until list.childCount).map(list::getChildAt) }.orEmpty()

    /**
     * Names are matched exactly, and no match gives null, which the settle checks use to wait for
     * a row to appear.
     */
    private fun row(activity: MainActivity, name: String): View? =
        rows(activity).firstOrNull { it.findViewById<TextView>(R.id.addressNameTv).text == name }

    /**
     * Null while the row is not shown, so a comparison with true or false fails until it appears.
     */
    private fun radio(activity: MainActivity, name: String) = row(activity, name)?.findViewById<RadioButton>(R.id.addressDefaultRb)?.isChecked

    /**
     * Blocks the test thread until the interactor's flow gives its first list, which is collected
     * on the Default dispatcher.
     */
    private fun addresses(): List<Address> =
        runBlocking(Dispatchers.Default) { graph.userAddressInteractor().getShippingAddresses().first() }
}

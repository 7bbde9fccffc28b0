/*
 * Drives the contact details screen against a shop server for a signed-in user. It first opens the
 * form for a new personal address, checks that saving it empty shows a required-field error, then
 * fills and saves it and reads the created address back from the shop. It then reopens the form
 * for that address, checks the loaded fields, changes the street and checks the change at the
 * shop. Each save must return navigation to the host destination.
 */
package com.raldarel.android.core.ui.address

import com.raldarel.android.core.settle
import android.app.Application
import androidx.navigation.fragment.fragment
import androidx.test.core.app.ApplicationProvider
import com.raldarel.android.core.HOST_DESTINATION
import com.raldarel.android.core.SCREEN_DESTINATION
import com.raldarel.android.core.di.CoreComponent
import com.raldarel.android.core.di.CoreInjector
import com.raldarel.android.core.graphFor
import com.raldarel.android.core.openDestination
import com.raldarel.android.core.shownFragment
import com.raldarel.android.core.signIn
import com.raldarel.android.core.ui.address.model.ContactDetailsParams
import com.raldarel.android.core.ui.address.model.ContactDetailsViewType
import com.raldarel.android.senukai.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import model.Address
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import screens.ContactDetailsFragmentArgs
import shopserver.ShopServer

@RunWith(RobolectricTestRunner::class)
class ContactDetailsFragmentTest {

    private val server = ShopServer.start(0)
    private lateinit var graph: CoreComponent

    @After
    fun tearDown() {
        server.stop()
        CoreInjector.graph = null
    }

    @Test
    fun createsAndEditsAPersonalAddress() {
        graph = graphFor(ApplicationProvider.getApplicationContext(), server)
        // Addresses belong to the signed-in user, so the test signs in before opening the form.
        signIn(graph, server)

        // New: an empty form is refused field by field, a filled one is created at the shop.
        var (nav, screen) = open(ContactDetailsParams(ContactDetailsViewType.PERSONAL))
        screen.binding.saveBtn.performClick()
        // The name field shows the required-field error from resources after an empty save.
        assertEquals(screen.getString(R.string.field_required), screen.binding.nameTil.error?.toString())
        // Fills the form with Ona's address in Kaunas and saves it.
        screen.binding.saveOnasAddress()
        // A successful save navigates back to the host destination.
        assertTrue(settle { nav.currentDestination?.id == HOST_DESTINATION })
        val created = addresses().single { it.firstName == "Ona" }
        assertEquals("Kaunas", created.city)
        // The eight typed digits are stored with the +370 prefix.
        assertEquals("+37061234567", created.phoneNumber)

        // Edit: the form shows the saved address; the change is saved.
        open(ContactDetailsParams(ContactDetailsViewType.PERSONAL, created.id)).let { nav = it.first; screen = it.second }
        // Waits until the loaded address has filled the street field.
        assertTrue(settle { screen.binding.streetEt.text.toString() == "Savanorių pr. 1" })
        // The phone field shows the stored number without its +370 prefix.
        assertEquals("61234567", screen.binding.phonePrefixTil.editText.text.toString())
        screen.binding.streetEt.setText("Savanorių pr. 2")
        screen.binding.saveBtn.performClick()
        assertTrue(settle { nav.currentDestination?.id == HOST_DESTINATION })
        // The street change is read back from the shop for the same address id.
        assertEquals("Savanorių pr. 2", addresses().single { it.id == created.id }.street)
        // Its toolbar's delete asks on the profile's delete sheet (ShippingAddressesTest).
    }

    /**
     * Opens the screen with the given params and returns its nav controller and fragment as a
     * pair.
     */
    private fun open(params: ContactDetailsParams) =
        openDestination(ContactDetailsFragmentArgs(params).toBundle()) { fragment<ContactDetailsFragment>(SCREEN_DESTINATION) }
            .let { it to it.shownFragment() as ContactDetailsFragment }
            .also { (_, screen) -> settle { !screen.binding.contactDetailsPb.isShown } }

    /**
     * Reads the shop's addresses on a background dispatcher and blocks until the first list
     * arrives.
     */
    private fun addresses(): List<Address> =
        runBlocking(Dispatchers.Default) { graph.userAddressInteractor().getShippingAddresses().first() }
}

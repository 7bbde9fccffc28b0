/*
 * Signs in, then opens WishlistsBottomSheet twice for product 1003, variant 5003, reading the
 * repository after each save. Unticking and saving removes the variant from list 1; ticking it
 * again from a product in no list adds it back. open shows the sheet and waits until the list has
 * rows. Each save is awaited by waiting for the sheet to be removed before the repository is read.
 */
package com.raldarel.android.core.views.wishlist

import com.raldarel.android.core.settle
import android.app.Application
import android.widget.CheckBox
import androidx.test.core.app.ApplicationProvider
import bottomsheet.WishlistsBottomSheetArgs
import com.raldarel.android.core.di.CoreInjector
import com.raldarel.android.core.graphFor
import com.raldarel.android.core.showSheet
import com.raldarel.android.core.signIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import shopserver.ShopServer

@RunWith(RobolectricTestRunner::class)
class WishlistsBottomSheetTest {

    /**
     * A new server for each test instance, since JUnit creates one instance per test method.
     */
    private val server = ShopServer.start(0)

    @After
    fun tearDown() {
        server.stop()
        // Clears the shared injector graph for later tests.
        CoreInjector.graph = null
    }

    @Test
    fun savesTheTickedWishlistsOfTheProductsVariant() {
        val graph = graphFor(ApplicationProvider.getApplicationContext(), server)
        signIn(graph, server)
        val repository = graph.wishlistRepository()
        // Returns the ids of the wishlists holding product 1003, variant 5003, taken from the
        // first emission of the repository's flow.
        fun listsHolding() = runBlocking(Dispatchers.Default) { repository.getProductWishlistIds(1003, 5003).first() }

        // The seed's list 1 holds the variant: shown ticked; unticked and saved, it no longer holds it.
        var sheet = open(WishlistProductNavData(1003, inWishlist = true, variantId = 5003))
        // Child 0 is the first wishlist row, which is bound directly as a CheckBox.
        val row = sheet.binding.wishlistsRv.getChildAt(0) as CheckBox
        assertEquals("Remontui", row.text.toString())
        assertTrue(row.isChecked)
        // The click toggles the box, so the ticked row becomes unticked before the save.
        row.performClick()
        sheet.binding.saveBtn.performClick()
        // The sheet is no longer added once it closes after saving, and only then is the
        // repository read.
        assertTrue(settle { !sheet.isAdded })
        assertEquals(emptyList<Long>(), listsHolding())

        // Ticked again from a product in no list, the list holds the variant again.
        sheet = open(WishlistProductNavData(1003, inWishlist = false, variantId = 5003))
        (sheet.binding.wishlistsRv.getChildAt(0) as CheckBox).performClick()
        sheet.binding.saveBtn.performClick()
        assertTrue(settle { !sheet.isAdded })
        // Ticking the single row and saving puts the variant back in list 1.
        assertEquals(listOf(1L), listsHolding())
    }

    /**
     * Shows the sheet and waits for at least one list row. The result of settle is not checked
     * here, so the tests only fail later, when they read the first row.
     */
    private fun open(product: WishlistProductNavData): WishlistsBottomSheet {
        val sheet = showSheet(WishlistsBottomSheet(), WishlistsBottomSheetArgs(product).toBundle())
        settle { sheet.binding.wishlistsRv.childCount > 0 }
        return sheet
    }
}

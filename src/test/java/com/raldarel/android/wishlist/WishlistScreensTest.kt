/*
 * Robolectric tests that drive MainActivity's wishlist screens against a ShopServer and check both
 * what the screens show and what the server holds afterwards. Each test gets its own server and
 * object graph from the fields below, since JUnit makes a new instance per test. Screens are
 * reached through the helpers tab, openRemontui and awaitScreen, and views are found and tapped by
 * the text they start with. Shop makes direct calls with the same graph's session token to set up
 * or read the server's lists. Waits go through settle, whose result is asserted, and tearDown
 * undoes the shared state.
 */
package com.raldarel.android.wishlist

import com.raldarel.android.core.settle
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.raldarel.android.core.SCREEN_DESTINATION
import com.raldarel.android.core.di.CoreComponent
import com.raldarel.android.core.di.CoreInjector
import com.raldarel.android.core.graphFor
import com.raldarel.android.core.returningUser
import com.raldarel.android.core.openDestination
import com.raldarel.android.core.signIn
import com.raldarel.android.core.utils.ToolbarMenuType
import com.raldarel.android.senukai.MainActivity
import com.raldarel.android.wishlist.presentation.screens.deletewishlist.DeleteWishlistBottomSheet
import com.raldarel.android.wishlist.presentation.screens.nestedwishlist.WishlistNestedFragment
import com.raldarel.android.wishlist.presentation.screens.updatewishlist.CreateOrUpdateWishlistFragment
import com.raldarel.android.wishlist.presentation.screens.wishlist.WishlistFragment
import com.raldarel.android.wishlist.presentation.screens.wishlistedit.WishlistEditBottomSheet
import com.raldarel.android.wishlist.presentation.screens.wishlistproductedit.WishlistProductEditBottomSheet
import com.raldarel.android.wishlist.presentation.screens.wishliststart.WishlistStartFragment
import com.raldarel.android.wishlist.presentation.screens.wishliststart.nestedwishlists.WishlistsNestedFragment
import androidx.navigation.fragment.fragment
import com.raldarel.android.core.base.recyclerview.adapter.DelegateAdapter
import product.WishlistProductItem
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import navigation.AccountSettingsEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import shopserver.ShopServer

/** The Wishlist tab, a list's products, and the sheets and screens that change them. */
@RunWith(RobolectricTestRunner::class)
class WishlistScreensTest {

    private val server = ShopServer.start(0)
    /**
     * The same graph is handed to Shop below, which reads its signed-in session's access token for
     * each direct call.
     */
    private val graph: CoreComponent = returningUser(graphFor(ApplicationProvider.getApplicationContext(), server))
    private val shop = Shop(server, graph)
    /**
     * Kept so tearDown can destroy the activity; stays null in the guest test, which never builds
     * one.
     */
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.destroy()
        server.stop()
        // Cleared so a later test does not start with this test's graph.
        CoreInjector.graph = null
    }

    /** A signed-in member's Wishlist tab, once its lists show. */
    private fun tab(): MainActivity {
        // Shop.call dereferences the session's tokens with !!, so this must run before any direct
        // call as well as before the activity is built.
        signIn(graph, server)
        // setup() takes the activity through create, start, resume and visible before the tab is
        // chosen.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { controller = it }.get()
        main.openWishlistTab()
        // The row text only has to start with the name, so a row like "Remontui" followed by its
        // count still matches.
        assertTrue(settle { main.lists()?.view?.text("Remontui") != null })
        return main
    }

    /**
     * Null when the top screen is not the start screen or when it has zero or several
     * WishlistsNestedFragment children, since singleOrNull gives null for both.
     */
    private fun MainActivity.lists(): WishlistsNestedFragment? =
        (shownScreen() as? WishlistStartFragment)?.childFragmentManager?.fragments?.filterIsInstance<WishlistsNestedFragment>()?.singleOrNull()

    private inline fun <reified T : Fragment> MainActivity.awaitScreen(): T {
        // The view check matters because a fragment can be on top before its view exists; the
        // message names the screen that was on top if the wait fails.
        assertTrue("shown: ${shownScreen()}", settle { shownScreen() is T && shownScreen()!!.view != null })
        return shownScreen() as T
    }

    /** The edit button of the list [name]'s row. */
    private fun MainActivity.editButton(name: String) = (lists()!!.view!!.text(name)!!.parent as ViewGroup).getChildAt(1)

    /** Taps the row or button that shows [text]. */
    private fun View.tap(text: String) = text(text)!!.let { if (it.hasOnClickListeners()) it else it.parent as View }.performClick()

    /** The list "Remontui" opened from the tab, with its products shown. */
    private fun MainActivity.openRemontui(): WishlistNestedFragment {
        // The click goes to the name's parent, the whole row, not to the name's text view.
        lists()!!.view!!.text("Remontui")!!.let { (it.parent as View).performClick() }
        val screen = awaitScreen<WishlistFragment>()
        assertEquals("Remontui", screen.binding.wishlistNestedFragmentTb.title)
        // firstOrNull is used because the child screen may not be attached yet when polling
        // starts; single below then fails if more than one child exists.
        assertTrue(settle { screen.childFragmentManager.fragments.firstOrNull()?.view?.text("Plaktukas") != null })
        return screen.childFragmentManager.fragments.single() as WishlistNestedFragment
    }

    @Test
    fun aGuestIsAskedToSignInOnTheWishlistTab() {
        // Appended from a Dispatchers.Default thread while the test thread reads it in settle,
        // hence a concurrent list.
        val requests = CopyOnWriteArrayList<AccountSettingsEvent>()
        val subscribed = CompletableDeferred<Unit>()
        val scope = CoroutineScope(Dispatchers.Default)
        scope.launch { AccountSettingsEvent.events.onSubscription { subscribed.complete(Unit) }.collect { requests += it.peekContent() } }
        // Blocks until the collector has subscribed, so the Login request sent on navigation
        // cannot come before anyone listens.
        runBlocking { subscribed.await() }

        // No signIn call comes before this, unlike tab().
        openDestination(null) { fragment<WishlistStartFragment>(SCREEN_DESTINATION) }

        assertTrue(settle { AccountSettingsEvent.Login in requests })
        // Stops the collector so it does not outlive the test.
        scope.cancel()
    }

    @Test
    fun theTabListsTheWishlistsAndAListShowsItsProductsPageByPage() {
        // Needed before the POSTs below, which carry the session token.
        signIn(graph, server)
        // List 1 already holds products 1003 and 1004, so adding these five gives 2 + 5 = 7, the
        // count checked on the row below.
        listOf(1001, 1002, 1005, 1006, 1007).forEach { shop.call("POST", "v2/products/$it/wishlists.json", mapOf("wishlist_ids" to "1")) }
        val main = tab()
        assertTrue(main.lists()!!.view!!.text("Remontui")!!.text.contains("7"))

        val products = main.openRemontui()

        // Pages of five: the second page comes once the end of the first is seen.
        val rows = { (products.binding.fragmentNestedWishlistRv.adapter as DelegateAdapter).items.filterIsInstance<WishlistProductItem>() }
        // Position 4 is the last row of the first page (0 to 4), so scrolling there triggers
        // loading the second page, giving all 7 rows.
        products.binding.fragmentNestedWishlistRv.scrollToPosition(4)
        assertTrue(settle { rows().size == 7 })
        assertEquals("Keptuvė Tefal 28 cm", rows().last().name)
    }

    @Test
    fun aNewListRefusesAnEmptyOrATakenNameAndIsMade() {
        val main = tab()
        (main.shownScreen() as WishlistStartFragment).binding.fragmentStartWishlistTb.menu
            .findItem(ToolbarMenuType.PLUS.menuId).actionView!!.performClick()
        val create = main.awaitScreen<CreateOrUpdateWishlistFragment>()

        create.binding.wishlistSaveBtn.performClick()
        // settle { false } is used only as a pause so any save request would have reached the
        // server; its false result is ignored.
        settle { false }
        assertEquals(listOf("Remontui"), shop.listNames())

        // Differs from the taken name only in case, so the taken-name check must ignore case.
        create.binding.wishlistEt.setText("remontui")
        create.binding.wishlistSaveBtn.performClick()
        assertTrue(settle { create.binding.wishlistNameTil.error == "jau naudojamas" })

        // The field is focused before the new text is typed, and the old error must be gone after
        // the edit, before any save.
        create.binding.wishlistEt.requestFocus()
        create.binding.wishlistEt.setText("Sodui")
        assertEquals(null, create.binding.wishlistNameTil.error)
        create.binding.wishlistSaveBtn.performClick()
        main.awaitScreen<WishlistStartFragment>()
        // The order shows the new list is added after the existing one.
        assertEquals(listOf("Remontui", "Sodui"), shop.listNames())
        assertTrue(settle { main.lists()?.view?.text("Sodui") != null })
    }

    @Test
    fun theEditSheetSharesRenamesAndDeletesTheList() {
        val main = tab()
        main.editButton("Remontui").performClick()
        var sheet = main.awaitScreen<WishlistEditBottomSheet>()

        sheet.requireView().tap("Share")
        val chooser = shadowOf(main).nextStartedActivity
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared text is the server URL without its trailing slash plus the list path, e.g. a
        // base ending in "/" becomes "…/wishlists/1".
        assertEquals(server.url().trimEnd('/') + "/wishlists/1", shared.getStringExtra(Intent.EXTRA_TEXT))

        sheet.requireView().tap("Rename")
        val rename = main.awaitScreen<CreateOrUpdateWishlistFragment>()
        // The rename screen is prefilled with the current name, possibly after a load, hence the
        // wait.
        assertTrue(settle { rename.binding.wishlistEt.text.toString() == "Remontui" })
        rename.binding.wishlistEt.setText("Dirbtuvei")
        rename.binding.wishlistSaveBtn.performClick()
        main.awaitScreen<WishlistStartFragment>()
        // One name only: the list was renamed, not a second one made.
        assertEquals(listOf("Dirbtuvei"), shop.listNames())

        assertTrue(settle { main.lists()?.view?.text("Dirbtuvei") != null })
        main.editButton("Dirbtuvei").performClick()
        // The screen type is inferred from the var's declared type.
        sheet = main.awaitScreen()
        sheet.requireView().tap("Remove")
        val delete = main.awaitScreen<DeleteWishlistBottomSheet>()
        delete.binding.continueBtn.performClick()
        // Waits for both the server deletion and the sheet's dismissal.
        assertTrue(settle { shop.listNames().isEmpty() && !delete.isAdded })
        assertTrue(settle { main.lists()?.binding?.fragmentNestedWishlistsIvEmptyLogo?.visibility == View.VISIBLE })
    }

    @Test
    fun deletingAListTheShopNoLongerHasSaysSoAndKeepsTheSheet() {
        val main = tab()
        main.editButton("Remontui").performClick()
        main.awaitScreen<WishlistEditBottomSheet>().requireView().tap("Remove")
        val delete = main.awaitScreen<DeleteWishlistBottomSheet>()
        // The list is removed on the server behind the app's back, so the app's own delete then
        // fails.
        shop.call("DELETE", "v1/wishlists/1.json")

        delete.binding.continueBtn.performClick()

        assertTrue(settle { ShadowToast.getTextOfLatestToast() == "The wishlist could not be deleted" })
        // On failure the delete sheet stays open.
        assertTrue(delete.isAdded)
    }

    @Test
    fun aProductGoesToTheCartAndLeavesTheListFromItsRowAndItsSheet() {
        val main = tab()
        val products = main.openRemontui()
        // The name's text view sits directly in the row; the row's second child holds the row's
        // buttons.
        fun row(name: String) = products.requireView().text(name)!!.parent as ViewGroup
        fun button(name: String, label: String) = (row(name).getChildAt(1) as ViewGroup).text(label)!!

        // The product's sheet: to the cart (it stays in the list), then out of the list.
        button("Plaktukas", "Edit product").performClick()
        var sheet = main.awaitScreen<WishlistProductEditBottomSheet>()
        // The sheet's actions must appear in exactly this order.
        assertEquals(listOf("Add to cart", "Share", "Remove"), textViews(sheet.binding.recyclerView).map { it.text.toString() })
        // Share hands the product's link to the share sheet, as the list's own Share does
        sheet.requireView().tap("Share")
        // The chooser may start after the tap returns, so the test waits for it before reading it.
        assertTrue(settle { shadowOf(main).peekNextStartedActivity() != null })
        val shared = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(server.url().trimEnd('/') + "/products/1003", shared.getStringExtra(Intent.EXTRA_TEXT))
        sheet.requireView().tap("Add to cart")
        // Add to cart both puts 1003 in the cart and closes the sheet.
        assertTrue(settle { shop.call("GET", "v2/cart.json").contains("\"product_id\":1003") && !sheet.isAdded })
        // Adding to the cart leaves the product in the list.
        assertEquals(listOf(1003L, 1004L), shop.productIds(1))

        button("Plaktukas", "Edit product").performClick()
        sheet = main.awaitScreen()
        sheet.requireView().tap("Remove")
        // Removal must show on the server and in the list screen.
        assertTrue(settle { shop.productIds(1) == listOf(1004L) && products.requireView().text("Plaktukas") == null })

        // The row's own buttons: to the cart, and out of the list.
        button("Atsuktuvų", "Add to cart").performClick()
        // Unlike the sheet, no dismissal is checked for the row's button.
        assertTrue(settle { shop.call("GET", "v2/cart.json").contains("\"product_id\":1004") })
        button("Atsuktuvų", "Remove").performClick()
        assertTrue(settle { shop.productIds(1).isEmpty() && products.requireView().text("Atsuktuvų") == null })
        // Checks the list's raw JSON too, by a prefix of the product's name.
        assertFalse(shop.call("GET", "v1/wishlists/1.json").contains("Atsuktuv"))
    }
}

/*
 * Checks the home feed's favourite heart end to end. A signed-in member's tap adds a product to a
 * shop wishlist or removes it, a member with several lists is sent to the wishlists sheet, and a
 * guest is sent to login. Each test instance starts a ShopServer and builds a CoreComponent graph
 * for a returning user against it. tearDown destroys any MainActivity, stops the server and clears
 * CoreInjector.graph so the next test builds its own. Taps are played by emitting (product id, new
 * state) pairs into favoriteClickEvent, and the results are read from the view model's state
 * through liked and polled with settle.
 */
package com.raldarel.android.wishlist

import com.raldarel.android.core.settle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import com.raldarel.android.core.di.CoreComponent
import com.raldarel.android.core.di.CoreInjector
import com.raldarel.android.core.graphFor
import com.raldarel.android.core.returningUser
import com.raldarel.android.core.signIn
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.raldarel.android.frontpage.ui.FrontPageFragment
import com.raldarel.android.core.views.wishlist.WishlistProductNavData
import com.raldarel.android.core.views.wishlist.WishlistsBottomSheet
import listblock.ListBlock
import com.raldarel.android.frontpage.ui.FrontPageViewModel
import com.raldarel.android.senukai.MainActivity
import com.raldarel.android.senukai.R
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import shopserver.ShopServer
import com.raldarel.android.core.ui.MainUiEvent
import com.raldarel.android.core.ui.MainViewModel
import navigation.NavigationData

/** The favourite toggle of the home feed's products (SimpleFavoriteClickInteractor). */
@RunWith(RobolectricTestRunner::class)
class FavoriteToggleTest {

    /**
     * JUnit builds a new instance for each test method, so every test gets its own server and
     * graph.
     */
    private val server = ShopServer.start(0)
    private val graph: CoreComponent = returningUser(graphFor(ApplicationProvider.getApplicationContext(), server))
    /**
     * Kept so that tearDown can destroy the activity that home() built.
     */
    private var activity: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        activity?.destroy()
        server.stop()
        CoreInjector.graph = null
    }

    private fun home(): FrontPageViewModel {
        // also stores the controller before get() returns, so tearDown destroys it even if a later
        // step fails.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { activity = it }.get()
        // settle returns whether its condition came true, so each call is wrapped in assertTrue.
        assertTrue(settle { main.shownScreen() != null })
        // A ViewModelProvider on the shown fragment returns the instance that is already stored
        // for that owner, the same one the fragment uses.
        return ViewModelProvider(main.shownScreen()!!)[FrontPageViewModel::class.java]
    }

    /** Whether the home shows product [id]'s heart filled. */
    private fun FrontPageViewModel.liked(id: Long) =
        screenState.state.value.items.filterIsInstance<ListBlock>().flatMap { it.products }.firstOrNull { it.id == id }?.liked

    @Test
    fun aMemberWithOneListPutsTheProductIntoIt() {
        signIn(graph, server)
        val shop = Shop(server, graph)
        val home = home()
        assertTrue(settle { home.liked(1001L) == false })

        // Each tap hands on the heart's other state, as its row does.
        home.favoriteClickEvent.tryEmit(1001L to true)
        // The heart and the shop's list 1 must agree before the next tap.
        assertTrue(settle { home.liked(1001L) == true && 1001L in shop.productIds(1) })
        home.favoriteClickEvent.tryEmit(1001L to false)
        assertTrue(settle { home.liked(1001L) == false && 1001L !in shop.productIds(1) })
    }

    @Test
    fun aMemberWithSeveralListsChoosesThemInTheWishlistsSheet() {
        signIn(graph, server)
        // A second list is created through the shop's API, so the member now has more than one
        // list.
        Shop(server, graph).call("POST", "v1/wishlists.json", mapOf("name" to "Sodui"))
        val home = home()

        // A filled heart's tap: the seed's list 1 holds 1003's variant 5003.
        home.favoriteClickEvent.tryEmit(1003L to false)

        // The tap must move the navigation controller to the wishlists sheet.
        assertTrue(settle { activity!!.get().navHost().navController.currentDestination?.id == R.id.wishlistsBottomSheet })
        // The sheet gets the product's variant and ticks the list that holds it.
        assertTrue(settle { (activity!!.get().shownScreen() as? WishlistsBottomSheet)?.let { sheet ->
            sheet.arguments?.getParcelable<WishlistProductNavData>("product")?.variantId == 5003L &&
                (sheet.binding.wishlistsRv.getChildAt(0) as? CheckBox)?.isChecked == true
        } == true })
    }

    @Test
    fun theHeartShowsWhatTheShopsListsHold() {
        signIn(graph, server)
        Shop(server, graph).call("POST", "v1/wishlists.json", mapOf("name" to "Sodui"))
        val home = home()
        val main = activity!!.get()
        // Re-reads the shown screen on every call, because each tap opens a new sheet.
        fun sheet() = main.shownScreen() as? WishlistsBottomSheet
        // Before any tap, 1004 is already in a list and 1001 is not.
        assertTrue(settle { home.liked(1001L) == false && home.liked(1004L) == true })
        // The Wishlist tab seen before the sheet's save keeps its lists: they show the save as the shop counts it.
        main.openWishlistTab()
        assertTrue(settle { main.shownScreen()?.view?.text("Sodui")?.text?.contains("0 products") == true })
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.navigationHome

        // The sheet closed unsaved leaves the heart empty; a list ticked and saved in it fills the heart.
        home.favoriteClickEvent.tryEmit(1001L to true)
        // Two rows, one for each of the member's lists.
        assertTrue(settle { sheet()?.binding?.wishlistsRv?.childCount == 2 })
        // Opening the sheet alone must leave the heart empty.
        assertEquals(false, home.liked(1001L))
        sheet()!!.dismiss()
        home.favoriteClickEvent.tryEmit(1001L to true)
        assertTrue(settle { sheet()?.binding?.wishlistsRv?.childCount == 2 })
        (sheet()!!.binding.wishlistsRv.getChildAt(1) as CheckBox).performClick()
        // Saving after ticking the second row puts 1001 into that list.
        sheet()!!.binding.saveBtn.performClick()
        assertTrue(settle { home.liked(1001L) == true })

        // 1004 taken out of its list on the wishlist screen: the home's heart empties.
        main.openWishlistTab()
        // The new list now counts the one saved product, on a line after its name.
        assertTrue(settle { main.shownScreen()?.view?.text("Sodui")?.text?.endsWith("\n1 product") == true })
        (main.shownScreen()!!.requireView().text("Remontui")!!.parent as View).performClick()
        assertTrue(settle { main.shownScreen()?.view?.text("Atsuktuvų") != null })
        ((main.shownScreen()!!.requireView().text("Atsuktuvų")!!.parent as ViewGroup).getChildAt(1) as ViewGroup).text("Remove")!!.performClick()
        // The product row disappears once the removal has gone through.
        assertTrue(settle { main.shownScreen()?.view?.text("Atsuktuvų") == null })
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.navigationHome
        // Reads the view model of the home fragment now shown, not the home reference taken
        // earlier.
        assertTrue(settle { (main.shownScreen() as? FrontPageFragment)?.viewModel?.liked(1004L) == false })
    }

    @Test
    fun aGuestIsAskedToSignIn() {
        // Both view models are built straight from the graph without signIn or an activity, so the
        // user is a guest.
        val main = graph.viewModel(MainViewModel::class.java, SavedStateHandle()) as MainViewModel
        val home = graph.viewModel(FrontPageViewModel::class.java, SavedStateHandle()) as FrontPageViewModel
        val requests = CopyOnWriteArrayList<MainUiEvent>()
        // The collector runs on Dispatchers.Default, which is why requests is a copy-on-write
        // list.
        val scope = CoroutineScope(Dispatchers.Default)
        scope.launch { main.navigationEvents.collect { requests += it.peekContent() } }
        // The condition is never true, so this call only lets time pass and gives the collector a
        // chance to start before the tap.
        settle { false }

        home.favoriteClickEvent.tryEmit(1001L to true)

        assertTrue(settle { requests.isNotEmpty() })
        // single() throws unless exactly one event arrived, and that event must be a navigation to
        // directions.
        val directions = (requests.single() as MainUiEvent.Navigate).navigationData as NavigationData.Directions
        assertEquals(R.id.actionGlobalToLogin, directions.directions!!.actionId)
        // Stops the collector that was launched above.
        scope.cancel()
        // No activity clears this view model: it would take the next tests' app-wide requests.
        main.viewModelScope.cancel()
    }
}

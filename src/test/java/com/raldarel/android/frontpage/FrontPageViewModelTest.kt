/*
 * Tests the home feed both through the view model alone and through the full MainActivity. setUp
 * starts the server, builds the graph and takes a FrontPageViewModel from the graph with an empty
 * SavedStateHandle; the guest test drives that model directly. home() marks the user as returning,
 * launches MainActivity and gets the view model of the shown home screen, so the other tests watch
 * the state the screen displays. These tests cover sign-in and sign-out on resume, tab selection
 * after a show-all list, and the barcode and voice entry points. activity keeps the launched
 * controller so that tearDown can destroy it.
 */
package com.raldarel.android.frontpage

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.speech.RecognizerIntent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.raldarel.android.core.settle
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.raldarel.android.core.di.CoreComponent
import com.raldarel.android.core.di.CoreInjector
import com.raldarel.android.core.domain.models.user.UserRole
import com.raldarel.android.core.graphFor
import com.raldarel.android.core.returningUser
import com.raldarel.android.core.signIn
import com.raldarel.android.frontpage.ui.FrontPageEffect
import com.raldarel.android.frontpage.ui.FrontPageViewModel
import com.raldarel.android.senukai.MainActivity
import com.raldarel.android.senukai.R
import com.raldarel.android.wishlist.navHost
import com.raldarel.android.wishlist.shownScreen
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.raldarel.android.categoriespage.presentation.products.ProductsFragment
import listblock.ListBlock
import product.ProductItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import shopserver.ShopServer
import delegates.AuthRow
import delegates.GoodsRow
import delegates.ScrollToTopRow
import delegates.SmartNetRow

/** The home feed's rows from the stand-in server, and a list block's "show all". */
@RunWith(RobolectricTestRunner::class)
class FrontPageViewModelTest {

    private lateinit var server: ShopServer
    private lateinit var graph: CoreComponent
    private lateinit var viewModel: FrontPageViewModel
    /**
     * Stays null until home() launches the activity; tearDown destroys it only when it is set.
     */
    private var activity: ActivityController<MainActivity>? = null

    @Before
    fun setUp() {
        server = ShopServer.start(0)
        graph = graphFor(ApplicationProvider.getApplicationContext<Application>(), server)
        // The graph returns a general view-model type, so the result is cast.
        viewModel = graph.viewModel(FrontPageViewModel::class.java, SavedStateHandle()) as FrontPageViewModel
    }

    @After
    fun tearDown() {
        activity?.destroy()
        server.stop()
        CoreInjector.graph = null
    }

    @Test
    fun guestFeedShowsSignInGoodsAndFilledListBlocks() {
        // Waits until there is at least one list block and every list block has products, so the
        // checks below don't see half-loaded blocks.
        settle {
            viewModel.screenState.state.value.items.filterIsInstance<ListBlock>().let { it.isNotEmpty() && it.all { b -> b.products.isNotEmpty() } }
        }
        val state = viewModel.screenState.state.value
        assertEquals(false, state.showProgress)
        // A guest feed starts with the sign-in row, ends with the scroll-to-top row, and has
        // exactly one goods row, which has categories.
        assertEquals(AuthRow, state.items.first())
        assertEquals(ScrollToTopRow, state.items.last())
        assertTrue(state.items.filterIsInstance<GoodsRow>().single().categories.isNotEmpty())

        val block = state.items.filterIsInstance<ListBlock>().first()
        // tryEmit returns at once and the effect is set later, so the next line waits for it.
        viewModel.listBlockShowAllEvent.tryEmit(block)
        settle { viewModel.screenState.state.value.effect != null }
        // The expected id is everything after "f[category_id]=" in the block's URL. For example, a
        // URL ending in "f[category_id]=42" gives 42; any text after the number would make toLong
        // throw.
        val categoryId = block.url.substringAfter("f[category_id]=").toLong()
        // peekContent reads the effect without consuming it.
        assertEquals(FrontPageEffect.CategoryOpen(categoryId), viewModel.screenState.state.value.effect?.peekContent())
    }

    /** MainActivity on the home screen, and the home's view model. */
    private fun home(): Pair<MainActivity, FrontPageViewModel> {
        // Called before the activity is built, so the launch starts with the user already marked
        // as returning.
        returningUser(graph)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { activity = it }.get()
        assertTrue(settle { main.shownScreen()?.view != null })
        // A ViewModelProvider on the shown fragment returns the instance that fragment uses, so
        // the test reads the state that is displayed.
        return main to ViewModelProvider(main.shownScreen()!!)[FrontPageViewModel::class.java]
    }

    @Test
    fun theHomeFollowsTheSessionWhenItComesBack() {
        val (_, home) = home()
        fun rows() = home.screenState.state.value.items
        assertTrue(settle { AuthRow in rows() })

        signIn(graph, server)
        // The rows are checked only after a pause and resume, which is when the home screen picks
        // up the new session.
        activity!!.pause().resume()
        assertTrue(settle { rows().any { it is SmartNetRow } && AuthRow !in rows() })

        // Drops the tokens and sets the REGULAR role. After the next resume, the sign-in row is
        // back and the SmartNet row is gone.
        graph.userSession().updateSession { it.copy(role = UserRole.REGULAR, tokens = null) }
        activity!!.pause().resume()
        assertTrue(settle { AuthRow in rows() && rows().none { it is SmartNetRow } })
    }

    /** The home list belongs to no tab: after a round trip the bar still marks Home, and a tap on another tab opens it. */
    @Test
    fun aHomeShowAllListKeepsHomeMarkedAcrossTabs() {
        signIn(graph, server)
        val (main, home) = home()
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        val nav = main.navHost().navController
        assertTrue(settle { home.screenState.state.value.items.any { it is ListBlock } })
        home.listBlockShowAllEvent.tryEmit(home.screenState.state.value.items.filterIsInstance<ListBlock>().first())
        // Show-all on a home list block opens a ProductsFragment.
        assertTrue(settle { main.shownScreen() is ProductsFragment })

        tabs.selectedItemId = R.id.navigationCategories
        // The current destination's parent graph shows which tab's graph is being shown.
        assertTrue(settle { nav.currentDestination?.parent?.id == R.id.navigationCategories })
        tabs.selectedItemId = R.id.navigationHome
        // Coming back to Home shows the product list again, not the home root, and the Home tab is
        // still selected.
        assertTrue(settle { main.shownScreen() is ProductsFragment && tabs.selectedItemId == R.id.navigationHome })

        tabs.selectedItemId = R.id.navWishlist
        assertTrue(settle { nav.currentDestination?.parent?.id == R.id.navWishlist })
        tabs.selectedItemId = R.id.navigationHome
        // Waits until the list has loaded at least one real product, so there is something to tap.
        assertTrue(settle { (main.shownScreen() as? ProductsFragment)?.viewModel?.stateHolder?.state?.value?.products?.any { it is ProductItem.Product } == true })
        val list = main.shownScreen() as ProductsFragment
        list.viewModel.onProductClick(list.viewModel.stateHolder.state.value.products!!.filterIsInstance<ProductItem.Product>().first().id)
        // Opening a product moves into the product graph. Pressing back returns to the list with
        // Home still selected.
        assertTrue(settle { nav.currentDestination?.parent?.id == R.id.navigationProduct })
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(settle { main.shownScreen() is ProductsFragment && tabs.selectedItemId == R.id.navigationHome })

        tabs.selectedItemId = R.id.navWishlist
        // A tab tap still works normally after that round trip.
        assertTrue(settle { nav.currentDestination?.parent?.id == R.id.navWishlist && tabs.selectedItemId == R.id.navWishlist })
    }

    @Test
    fun voiceAndCodeOpenTheVoiceSearchAndTheScanner() {
        val (main, _) = home()
        main.findViewById<View>(R.id.searchBarcode).performClick()
        assertTrue(settle { main.navHost().navController.currentDestination?.id == R.id.barcodeScanFragment })
        // Pops the scanner so the voice button is tested from the home screen.
        main.navHost().navController.popBackStack()

        assertTrue(settle { main.findViewById<View>(R.id.searchVoice)?.isShown == true })
        main.findViewById<View>(R.id.searchVoice).performClick()
        // peekNextStartedActivityForResult leaves the request in the queue; the next line removes
        // it.
        assertTrue(settle { shadowOf(main).peekNextStartedActivityForResult() != null })
        val speech = shadowOf(main).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.intent.action)
        // Returns a recognizer result to the activity, as if the speech screen had finished with
        // one phrase.
        shadowOf(main).receiveResult(speech.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("plaktukas")))
        assertTrue(settle { main.navHost().navController.currentDestination?.id == R.id.searchFragment })
        // The recognized phrase arrives as the "query" argument of the search destination.
        assertEquals("plaktukas", main.navHost().navController.currentBackStackEntry?.arguments?.getString("query"))
    }
}

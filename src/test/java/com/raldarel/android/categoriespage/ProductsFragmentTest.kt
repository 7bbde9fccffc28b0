/*
 * Opens the hand tools list (category 3) on a CatalogApp seeded with 30 extra hammers, so its 32
 * products span more than one page. The tests read the screen's state from viewModel.stateHolder,
 * not only from its views. They then drive the views (the layout checkbox, row buttons, the sort
 * and filter sheets, the price slider) and check both the state and where the action should land:
 * the shop server, the comparison or the stored settings. The sheets are shown as the current
 * destination, so each test waits for a sheet to appear and then for ProductsFragment to come back
 * after a choice.
 */
package com.raldarel.android.categoriespage

import android.view.MotionEvent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.slider.RangeSlider
import com.raldarel.android.categoriespage.presentation.products.ProductsFragment
import com.raldarel.android.core.di.CoreComponent
import com.raldarel.android.core.di.CoreInjector
import com.raldarel.android.core.ui.model.navigation.ProductSource
import com.raldarel.android.core.laidOut
import com.raldarel.android.core.settle
import com.raldarel.android.core.signIn
import com.raldarel.android.wishlist.Shop
import com.raldarel.android.wishlist.openWishlistTab
import com.raldarel.android.wishlist.shownScreen
import com.raldarel.android.wishlist.text
import com.raldarel.android.senukai.MainActivity
import android.view.View
import android.view.ViewGroup
import com.raldarel.android.product.ui.product.ProductFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.raldarel.android.senukai.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import com.raldarel.android.categoriespage.presentation.products.ProductsFragmentArguments
import com.raldarel.android.categoriespage.presentation.products.views.bottomsheet.CategorySortBottomSheet
import com.raldarel.android.categoriespage.presentation.products.views.bottomsheet.FilterBottomSheet
import directions.ProductsDirections
import utils.NavigationHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import product.ProductItem

/** A category's product list, page by page as it scrolls, as rows or a grid, with compare and the heart; its sort and filters. */
@RunWith(RobolectricTestRunner::class)
class ProductsFragmentTest {

    /**
     * The extra products cost 10 + i EUR for i from 0 to 29, so from 10 to 39; with the seed's two
     * hand tools that makes 32, more than the first page of 20.
     */
    private val app = CatalogApp(extraProducts = 30)

    @After
    fun tearDown() = app.stop()

    /** Opens the hand tools' list as the home screen opens a category: by the product list's directions. */
    private fun openHandTools(): ProductsFragment {
        app.start()
        assertTrue(settle { app.shown()?.isResumed == true })
        // The first argument, 3, is the hand tools' category id.
        NavigationHelper.navigate(app.host.navController, ProductsDirections(ProductsFragmentArguments(3, source = ProductSource.HOME)), null)
        assertTrue(settle { (app.shown() as? ProductsFragment)?.view != null })
        return app.shown() as ProductsFragment
    }

    /**
     * products is nullable before the first load, hence orEmpty; the tests filter rows to
     * ProductItem.Product because the state may hold other kinds of rows too.
     */
    private fun ProductsFragment.rows() = viewModel.stateHolder.state.value.products.orEmpty()

    @Test
    fun listPagesAsItScrollsAndSwitchesToGrid() {
        val screen = openHandTools()
        val list = screen.requireView().findViewById<RecyclerView>(R.id.rvProducts)
        // the category's two seed products and the 30 added: a first page of 20
        assertTrue(settle { screen.rows().count { it is ProductItem.Product } == 20 })
        assertTrue(settle { textViews(screen.requireView()).any { it.text.toString() == "32 products" } })

        // Index 19 is the last row of the first page; after it, 32 means the remaining twelve
        // arrived in one more page.
        screen.viewModel.onItemScroll(19)
        assertTrue(settle { screen.rows().count { it is ProductItem.Product } == 32 })

        screen.requireView().findViewById<android.widget.CheckBox>(R.id.cbProductsViewType).performClick()
        assertTrue(settle { list.layoutManager is GridLayoutManager })
        // The switch must reach the state as well: every product row gets grid set, not only the
        // layout manager.
        assertTrue(screen.rows().filterIsInstance<ProductItem.Product>().all { it.grid })
        val settings = (CoreInjector.graph as CoreComponent).userSettings()
        // The choice is stored in the user settings; first waits until gridView is true, and the
        // flow is collected on Dispatchers.Default.
        assertTrue(runBlocking(Dispatchers.Default) { settings.observe().first { it.gridView }.gridView })
    }

    @Test
    fun compareAddsTheProductToTheComparison() {
        val screen = openHandTools()
        // The click below needs child 0's view, so this waits for both the state rows and the
        // drawn children.
        assertTrue(settle { screen.rows().isNotEmpty() && screen.requireView().findViewById<RecyclerView>(R.id.rvProducts).childCount > 0 })
        val first = screen.rows().filterIsInstance<ProductItem.Product>().first()

        val list = screen.requireView().findViewById<RecyclerView>(R.id.rvProducts)
        // Child 0 is taken to be the row of first, the first product in the state.
        list.getChildAt(0).findViewById<android.view.View>(R.id.catalogProductCompare).performClick()

        // The product's state row is marked as in comparison.
        assertTrue(settle { screen.rows().filterIsInstance<ProductItem.Product>().first { it.id == first.id }.inComparison })
        val compared = runBlocking(Dispatchers.Default) {
            (CoreInjector.graph as CoreComponent).comparisonInteractor().comparisonProducts.first()
        }
        // Exactly one id: the comparison held nothing before this tap.
        assertEquals(listOf(first.id), compared.map { it.productId })
    }

    @Test
    fun theHeartPutsTheProductIntoTheMembersList() {
        val graph = CoreInjector.graph as CoreComponent
        // Signing in before the list opens lets it load with the member's lists.
        signIn(graph, app.server)
        val screen = openHandTools()
        val list = screen.requireView().findViewById<RecyclerView>(R.id.rvProducts)
        assertTrue(settle { screen.rows().isNotEmpty() && list.childCount > 0 })
        val first = screen.rows().filterIsInstance<ProductItem.Product>().first()

        fun heart() = list.getChildAt(0).findViewById<android.widget.TextView>(R.id.catalogProductFavorite)
        fun liked() = screen.rows().filterIsInstance<ProductItem.Product>().first { it.id == first.id }.liked

        // The seed's list holds the first product: a tap takes it out at the shop, and a second fills the heart as the shop takes it again.
        assertTrue(settle { first.id in Shop(app.server, graph).productIds(1) && liked() })
        heart().performClick()
        // One tap removes it at the server and clears liked in the state.
        assertTrue(settle { first.id !in Shop(app.server, graph).productIds(1) && !liked() })
        heart().performClick()
        // The second tap puts it back, and the heart's label must read the front_page_liked
        // string.
        assertTrue(settle { first.id in Shop(app.server, graph).productIds(1) && liked() && heart().text == screen.getString(R.string.front_page_liked) })
    }

    @Test
    fun theHeartFollowsTheListsChangedOnTheWishlistTab() {
        signIn(CoreInjector.graph as CoreComponent, app.server)
        val screen = openHandTools()
        // Looks the fragment up again on each call, because the tab switches can swap it; it gives
        // null if the list or product 1003 is missing, hence the comparisons with true and false.
        fun liked() = (app.shown() as? ProductsFragment)?.rows()?.filterIsInstance<ProductItem.Product>()?.firstOrNull { it.id == 1003L }?.liked
        assertTrue(settle { liked() == true })

        // The seed's list holds 1003: taken out on the Wishlist tab, its heart on the Home tab's list empties.
        val main = screen.requireActivity() as MainActivity
        main.openWishlistTab()
        // The wishlist tab's list named Remontui is opened by clicking the parent of its text.
        assertTrue(settle { main.shownScreen()?.view?.text("Remontui") != null })
        (main.shownScreen()!!.requireView().text("Remontui")!!.parent as android.view.View).performClick()
        assertTrue(settle { main.shownScreen()?.view?.text("Plaktukas Stanley") != null })
        ((main.shownScreen()!!.requireView().text("Plaktukas Stanley")!!.parent as ViewGroup).getChildAt(1) as ViewGroup).text("Remove")!!.performClick()
        assertTrue(settle { main.shownScreen()?.view?.text("Plaktukas Stanley") == null })
        // Back on the Home tab, the list must reflect a removal made on another tab.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.navigationHome
        assertTrue(settle { liked() == false })

        // Hearted again on the list, then taken out on its product page: back on the list, the heart is empty.
        val list = app.shown() as ProductsFragment
        fun listHeart() = list.requireView().findViewById<RecyclerView>(R.id.rvProducts).getChildAt(0)?.findViewById<View>(R.id.catalogProductFavorite)
        assertTrue(settle { listHeart() != null })
        listHeart()!!.performClick()
        assertTrue(settle { liked() == true })
        // Opens product 1003's page through the view model instead of tapping a row.
        list.viewModel.onProductClick(1003L)
        // Waits until the product page has view data, so that its rows can be laid out and
        // searched.
        assertTrue(settle { (app.shown() as? ProductFragment)?.viewModel?.uiState?.value?.viewState?.viewData?.isNotEmpty() == true })
        val page = (app.shown() as ProductFragment).binding.productRv
        fun pageHeart() = laidOut(page).findViewById<View>(R.id.productFavorite)
        // On the product page a filled heart shows as isSelected.
        assertTrue(settle { pageHeart()?.isSelected == true })
        pageHeart().performClick()
        assertTrue(settle { pageHeart()?.isSelected == false })
        main.onBackPressedDispatcher.onBackPressed()
        // After Back, the list's heart follows the change made on the product page.
        assertTrue(settle { liked() == false })
    }

    @Test
    fun sortSheetSortsTheListByTheChosenSort() {
        val screen = openHandTools()
        assertTrue(settle { screen.rows().isNotEmpty() })

        screen.requireView().findViewById<android.view.View>(R.id.btnProductsSort).performClick()
        assertTrue(settle { app.shown() is CategorySortBottomSheet })
        val sheet = app.shown() as CategorySortBottomSheet
        val options = sheet.requireView().findViewById<RecyclerView>(R.id.rvFilters)
        // The sort sheet lists five options, and the first is checked before any choice.
        assertTrue(settle { options.childCount == 5 })
        assertTrue((options.getChildAt(0) as android.widget.RadioButton).isChecked)

        // "Pigiausios viršuje": the cheapest first
        options.getChildAt(1).performClick()

        assertTrue(settle { app.shown() is ProductsFragment })
        // Plaktukas 0 costs 10 EUR, the lowest price; the whole list of prices must then already
        // be sorted in ascending order.
        assertTrue(settle { screen.rows().filterIsInstance<ProductItem.Product>().firstOrNull()?.name == "Plaktukas 0" })
        val prices = screen.rows().filterIsInstance<ProductItem.Product>().map { it.price!! }
        assertEquals(prices.sorted(), prices)
    }

    /**
     * Taps the filter button, waits for the sheet, and returns its filter list for tap.
     */
    private fun ProductsFragment.openSheet(): RecyclerView {
        requireView().findViewById<android.view.View>(R.id.btnProductsFilter).performClick()
        assertTrue(settle { app.shown() is FilterBottomSheet })
        return (app.shown() as FilterBottomSheet).requireView().findViewById(R.id.filtersRv)
    }

    private fun RecyclerView.tap(text: String) {
        // Matches by prefix, because labels can carry counts such as "Wera (1)".
        assertTrue(settle { textViews(this).any { it.text.startsWith(text) } })
        textViews(this).first { it.text.startsWith(text) }.performClick()
    }

    @Test
    fun filterSheetNarrowsTheListAndClearingRestoresIt() {
        val screen = openHandTools()
        assertTrue(settle { screen.rows().count { it is ProductItem.Product } == 20 })

        // the maker's group, opened, then one maker chosen: the sheet hands the list its filters
        screen.openSheet().apply { tap("Gamintojas"); tap("Stanley") }
        // After a choice the sheet closes and the products list is shown again.
        assertTrue(settle { app.shown() is ProductsFragment })
        assertTrue(settle { screen.rows().filterIsInstance<ProductItem.Product>().map { it.name } == listOf("Plaktukas Stanley 450 g") })

        // the other makers' counts follow the other filters, not the maker chosen: Wera adds its set
        screen.openSheet().apply { tap("Gamintojas"); assertTrue(settle { textViews(this).any { it.text.toString() == "Wera (1)" } }) }
        (app.shown() as FilterBottomSheet).requireView().findViewById<android.view.View>(R.id.btnClean).performClick()
        assertTrue(settle { app.shown() is ProductsFragment })
        // btnClean drops every filter, and the list returns to its first page of 20.
        assertTrue(settle { screen.rows().count { it is ProductItem.Product } == 20 })
    }

    @Test
    fun priceRangeDraggedOnTheSliderNarrowsTheList() {
        val screen = openHandTools()
        assertTrue(settle { screen.rows().count { it is ProductItem.Product } == 20 })

        val filters = screen.openSheet()
        filters.tap("Kaina")
        var found: RangeSlider? = null
        // found is set inside the wait; the slider must be shown and laid out (width > 0), because
        // x converts values to pixels using its width.
        assertTrue(settle { found = filters.findSlider(); found?.let { it.isShown && it.width > 0 } == true })
        val slider = found!!
        // The range spans the list's prices, from 10 to 39.
        assertEquals(listOf(10f, 39f), slider.values)

        // the upper thumb dragged by a finger from the track's end to 20 EUR; the list takes the range as the drag ends
        fun x(value: Float) = slider.trackSidePadding + (value - slider.valueFrom) / (slider.valueTo - slider.valueFrom) *
            (slider.width - 2 * slider.trackSidePadding)
        // For example, with track padding p and width w, x(20f) = p + (20 − 10) / (39 − 10) × (w −
        // 2p), ten twenty-ninths of the track from its left end; y is the slider's middle.
        val y = slider.height / 2f
        val down = android.os.SystemClock.uptimeMillis()
        // Each event shares the same down time and is recycled once it has been dispatched.
        fun touch(action: Int, x: Float) = MotionEvent.obtain(down, down + 10, action, x, y, 0).also(slider::dispatchTouchEvent).recycle()
        touch(MotionEvent.ACTION_DOWN, x(39f))
        // The moves between down and up make the slider see a drag rather than a tap.
        listOf(35f, 30f, 25f, 20f).forEach { touch(MotionEvent.ACTION_MOVE, x(it)) }
        touch(MotionEvent.ACTION_UP, x(20f))

        assertTrue(settle { app.shown() is ProductsFragment })
        // 10 to 20 EUR: the eleven added hammers (10..20) and the seed's Stanley (12.49)
        assertTrue(settle { screen.rows().count { it is ProductItem.Product } == 12 })
        // Every remaining product costs at most 20 EUR.
        assertTrue(screen.rows().filterIsInstance<ProductItem.Product>().all { it.price!!.toDouble() <= 20.0 })
        // The count label follows the filtered total.
        assertTrue(settle { textViews(screen.requireView()).any { it.text.toString() == "12 products" } })

        // the sheet, opened again, starts from the chosen range
        val again = screen.openSheet()
        again.tap("Kaina")
        // The range chosen on the slider comes back when the sheet opens again.
        assertTrue(settle { again.findSlider()?.values == listOf(10f, 20f) })
    }

    /**
     * Searches depth first and returns the first RangeSlider it finds, or null.
     */
    private fun android.view.View.findSlider(): RangeSlider? = when (this) {
        is RangeSlider -> this
        is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findSlider() }
        else -> null
    }
}

package com.raldarel.android.comparison

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.raldarel.android.categoriespage.presentation.products.ProductsFragment
import com.raldarel.android.categoriespage.presentation.products.ProductsFragmentArguments
import com.raldarel.android.comparison.presentation.screens.ComparisonFragment
import com.raldarel.android.core.di.CoreComponent
import com.raldarel.android.core.di.CoreInjector
import com.raldarel.android.core.graphFor
import com.raldarel.android.core.returningUser
import com.raldarel.android.core.ui.model.navigation.ProductSource
import com.raldarel.android.senukai.MainActivity
import com.raldarel.android.senukai.R
import com.raldarel.android.wishlist.navHost
import com.raldarel.android.core.settle
import com.raldarel.android.wishlist.shownScreen
import com.raldarel.android.wishlist.text
import comparisonitems.AttributeGroup
import comparisonitems.HeaderGroup
import comparisonproducts.ComparisonProduct
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import directions.ProductsDirections
import shopserver.ShopServer
import utils.NavigationHelper

/** Products compared from a product list, the comparison button, its bar, the table, and a product leaving it. */
@RunWith(RobolectricTestRunner::class)
class ComparisonTest {

    private var server = ShopServer.start(0)
    private val graph: CoreComponent = returningUser(graphFor(ApplicationProvider.getApplicationContext(), server))
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.destroy()
        server.stop()
        CoreInjector.graph = null
    }

    @Test
    fun productsComparedFromAListShowSideBySideAndOneLeaves() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { controller = it }.get()
        assertTrue(settle { main.shownScreen()?.isResumed == true })
        // The power tools' list (the drill and the grinder), as the home screen opens a category
        NavigationHelper.navigate(main.navHost().navController, ProductsDirections(ProductsFragmentArguments(2, source = ProductSource.HOME)), null)
        val list = { (main.shownScreen() as? ProductsFragment)?.view?.findViewById<RecyclerView>(R.id.rvProducts) }
        assertTrue(settle { (list()?.childCount ?: 0) >= 2 })
        list()!!.getChildAt(0).findViewById<View>(R.id.catalogProductCompare).performClick()
        list()!!.getChildAt(1).findViewById<View>(R.id.catalogProductCompare).performClick()

        // The comparison button shows on the list; it opens the bar, whose compare button opens the table
        val fab: View = main.findViewById(R.id.comparisonFab)
        val bar: View = main.findViewById(R.id.comparisonView)
        assertTrue(settle { fab.visibility == View.VISIBLE })
        fab.performClick()
        val compare: View = bar.findViewById(R.id.comparisonBtn)
        assertTrue(settle { bar.visibility == View.VISIBLE && compare.isEnabled })
        // Each compared product shows its picture, loaded from the shop
        val slots = bar.findViewById<RecyclerView>(R.id.comparisonRv)
        val pictures = { (0 until slots.childCount).mapNotNull { slots.getChildAt(it).findViewById<ImageView>(R.id.comparisonProductImage) } }
        assertTrue(settle { pictures().size == 2 && pictures().all { it.drawable is BitmapDrawable } })
        // two products, two pictures: the shop's tiles tell them apart by colour
        assertEquals(2, pictures().map { (it.drawable as BitmapDrawable).bitmap.getPixel(0, 0) }.distinct().size)
        compare.performClick()

        val screen = { main.navHost().childFragmentManager.fragments.filterIsInstance<ComparisonFragment>().firstOrNull() }
        val rows = { screen()?.viewModel?.renderState?.value?.header?.items.orEmpty().filterIsInstance<AttributeGroup>().map { it.title } }
        assertTrue(settle { rows().containsAll(listOf("Įtampa", "Galia")) })
        assertTrue(bar.visibility == View.GONE && fab.visibility == View.GONE)

        // Each card shows its product's picture, loaded from the shop as the bar's
        val products = screen()!!.viewModel.renderState.value.header!!.items.filterIsInstance<HeaderGroup>().single().entries.map { it.product }
        val cards = { products.mapNotNull { screen()!!.view?.text(it.name)?.parent as? LinearLayout } }
        val cardPictures = { cards().mapNotNull { it.getChildAt(0) as? ImageView } }
        assertTrue(settle { cardPictures().size == 2 && cardPictures().all { it.drawable is BitmapDrawable } })
        assertEquals(2, cardPictures().map { (it.drawable as BitmapDrawable).bitmap.getPixel(0, 0) }.distinct().size)

        // The drill's card: its remove button takes it out of the comparison
        val card = cards()[products.indexOfFirst { it.id == 1001L }]
        (card.getChildAt(3) as LinearLayout).getChildAt(1).performClick()

        val comparison = graph.comparisonInteractor()
        // each read is bounded: DataStore 1.1 can leave a read that overlaps the remove's write without a value
        assertTrue(settle { runBlocking(Dispatchers.Default) { withTimeoutOrNull(1000) { comparison.comparisonProducts.first() } }?.map { it.productId } == listOf(1002L) })
        assertTrue(settle { "Įtampa" !in rows() })
    }

    @Test
    fun aFailedLoadOfTheTableOffersARetryThatLoadsIt() {
        val comparison = graph.comparisonInteractor()
        runBlocking(Dispatchers.Default) { listOf(1001L, 1002L).forEach { comparison.addProduct(ComparisonProduct("/images/p$it.png", it)) } }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { controller = it }.get()
        assertTrue(settle { main.shownScreen()?.isResumed == true })
        val port = server.port()
        server.stop()

        // The comparison's link, while the shop does not answer
        val screen = openByLink(main)
        assertTrue(settle { screen()?.view != null && ShadowDialog.getLatestDialog()?.isShowing == true })
        // nothing loads while the retry is offered
        assertTrue(settle { screen()!!.view!!.findViewById<View>(R.id.comparisonPb).visibility == View.GONE })

        server = ShopServer.start(port)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.retryPositiveBtn)!!.performClick()
        assertTrue(settle { screen()!!.viewModel.renderState.value.header?.items.orEmpty().filterIsInstance<AttributeGroup>().any { it.title == "Įtampa" } })
    }

    @Test
    fun anEmptyComparisonShowsNoProgress() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { controller = it }.get()
        assertTrue(settle { main.shownScreen()?.isResumed == true })
        val screen = openByLink(main)
        assertTrue(settle { screen()?.view != null && screen()!!.viewModel.renderState.value.isEmpty })
        assertTrue(settle { screen()!!.view!!.findViewById<View>(R.id.comparisonPb).visibility == View.GONE })
    }

    /** Opens the comparison by its link, as a browser hands it on, and gives its screen once it is there. */
    private fun openByLink(main: MainActivity): () -> ComparisonFragment? {
        controller!!.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.store.example/comparison")))
        return { main.navHost().childFragmentManager.fragments.filterIsInstance<ComparisonFragment>().firstOrNull() }
    }
}

/*
 * Drives the app under Robolectric against the shop server that CatalogApp starts: each test opens
 * a category's interim screen through its navigation directions, then checks what it lists and
 * where its rows lead. Loading and navigation finish asynchronously, so every check waits in
 * settle until its condition holds and asserts that it did. tearDown destroys the activity, stops
 * the server and clears the core graph, so the next test starts from nothing.
 */
package com.raldarel.android.categoriespage

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raldarel.android.categoriespage.presentation.interimcategories.InterimCategoriesFragment
import com.raldarel.android.categoriespage.presentation.products.ProductsFragment
import com.raldarel.android.categoriespage.presentation.products.models.navigation.InterimCategoryNavData
import com.raldarel.android.core.ui.model.navigation.ProductSource
import com.raldarel.android.core.settle
import com.raldarel.android.senukai.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import directions.InterimCategoryDirections
import utils.NavigationHelper

/** A category's interim screen lists its sub-categories; one opens its products; an unknown category shows the error. */
@RunWith(RobolectricTestRunner::class)
class InterimCategoriesTest {

    /**
     * No extra products, so only the seed's catalogue is served; the graph for a returning user is
     * already set up here, before any test body runs.
     */
    private val app = CatalogApp()

    @After
    fun tearDown() = app.stop()

    /** Opens the category's interim screen as the home screen's goods row does: by the interim directions. */
    private fun open(categoryId: Long): View {
        app.start()
        // The start destination must be resumed before the interim screen is pushed over it, or
        // the navigation would race the first screen.
        assertTrue(settle { app.shown()?.isResumed == true })
        NavigationHelper.navigate(app.host.navController, InterimCategoryDirections(InterimCategoryNavData(categoryId, null, ProductSource.HOME)), null)
        assertTrue(settle { (app.shown() as? InterimCategoriesFragment)?.view != null })
        return app.shown()!!.requireView()
    }

    @Test
    fun subCategoriesAreListedAndOneOpensItsProducts() {
        val view = open(1)
        val list = view.findViewById<RecyclerView>(R.id.rvCategory)
        // The row texts are compared as a whole list, so their order counts: the "All products"
        // row comes first, then category 1's two sub-categories.
        assertTrue(settle { textViews(list).map { it.text.toString() } == listOf("All products", "Elektriniai įrankiai", "Rankiniai įrankiai") })
        assertEquals("Įrankiai", view.findViewById<TextView>(R.id.tvTitleScreen).text.toString())

        textViews(list).first { it.text.toString() == "Rankiniai įrankiai" }.performClick()
        assertTrue(settle { app.shown() is ProductsFragment })
        // Hand tools are category 3, the same category CatalogApp adds its extra products to.
        assertEquals(3L, (app.shown() as ProductsFragment).viewModel.arguments.categoryId)
        // The list stands on the Home tab, over the screen that opened it: Back returns there
        val tabs = app.host.requireActivity().findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        assertEquals(R.id.navigationHome, tabs.selectedItemId)
        app.host.requireActivity().onBackPressedDispatcher.onBackPressed()
        // Back must pop only the products list and resume the same interim screen that was under
        // it.
        assertTrue(settle { (app.shown() as? InterimCategoriesFragment)?.isResumed == true })
    }

    @Test
    fun anUnknownCategoryShowsTheServersError() {
        // Category 999 is not in the seed: the test expects the server's error as a dialog with a
        // retry button, and an empty list behind it.
        val view = open(999)
        assertTrue(settle { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.retryPositiveBtn) != null })
        assertEquals(0, view.findViewById<RecyclerView>(R.id.rvCategory).adapter!!.itemCount)
    }
}

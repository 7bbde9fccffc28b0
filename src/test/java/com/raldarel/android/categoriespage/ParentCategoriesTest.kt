/*
 * Opens the Catalog tab through the bottom navigation and drives its Compose content through an
 * empty compose rule, which attaches to the activity CatalogApp starts rather than launching one
 * of its own. Text lookups wait with waitUntil, and fragment changes wait with settle. One test
 * skips the UI and hands CategoriesMapper a reloaded category list directly, to check what happens
 * to the chosen main category when the reload no longer has it.
 */
package com.raldarel.android.categoriespage

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.raldarel.android.categoriespage.presentation.category.CategoriesChange
import com.raldarel.android.categoriespage.presentation.category.CategoriesMapper
import com.raldarel.android.categoriespage.presentation.category.ParentCategoriesFragment
import com.raldarel.android.categoriespage.presentation.products.ProductsFragment
import com.raldarel.android.core.settle
import com.raldarel.android.search.presentation.screens.search.barcode.BarcodeScanFragment
import com.raldarel.android.senukai.R
import common.NetworkResult
import entity.CategoryItem
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Catalog tab lists the main categories beside the chosen one's; a sub-category, or a main category without any, opens its products; its barcode button opens the scanner. */
@RunWith(RobolectricTestRunner::class)
class ParentCategoriesTest {

    /**
     * The empty rule hosts no content of its own; it finds the Compose hierarchy of the activity
     * that app.start builds.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = CatalogApp()

    @After
    fun tearDown() = app.stop()

    /**
     * Polls for up to 5000 ms until at least one node has the text; fetchSemanticsNodes returns an
     * empty list when nothing matches, where onNodeWithText would fail.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(5000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun catalogTabShowsTheChosenCategorysSubCategoriesAndOpensTheirProducts() {
        app.start().findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.navigationCategories
        assertTrue(settle { app.shown() is ParentCategoriesFragment })

        // the first main category is chosen until the user chooses another
        waitForText("Rankiniai įrankiai")
        // Choosing Sodas must replace the sub-category column: Žoliapjovės appears, and Rankiniai
        // įrankiai from Įrankiai is gone, with a count of 0.
        compose.onNodeWithText("Sodas").performClick()
        waitForText("Žoliapjovės")
        compose.onAllNodesWithText("Rankiniai įrankiai").assertCountEquals(0)

        compose.onNodeWithText("Žoliapjovės").performClick()
        assertTrue(settle { app.shown() is ProductsFragment })
        assertEquals(5L, (app.shown() as ProductsFragment).viewModel.arguments.categoryId)
    }

    private fun openCatalogTab() {
        app.start().findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.navigationCategories
        assertTrue(settle { app.shown() is ParentCategoriesFragment })
        // Rankiniai įrankiai showing means the first main category's sub-categories have loaded,
        // so taps can follow.
        waitForText("Rankiniai įrankiai")
    }

    @Test
    fun aMainCategoryWithoutSubCategoriesOpensItsProducts() {
        openCatalogTab()
        // Namų apyvoka has no sub-categories, so a tap opens category 6's products at once instead
        // of only choosing it.
        compose.onNodeWithText("Namų apyvoka").performClick()
        assertTrue(settle { app.shown() is ProductsFragment })
        assertEquals(6L, (app.shown() as ProductsFragment).viewModel.arguments.categoryId)
    }

    @Test
    fun aReloadWithoutTheChosenMainCategoryListsTheOthersWithoutSubCategories() {
        openCatalogTab()
        compose.onNodeWithText("Sodas").performClick()
        waitForText("Žoliapjovės")
        val viewModel = (app.shown() as ParentCategoriesFragment).viewModel
        // The shop no longer has "Sodas" (4), the chosen one, when the tab loads again.
        val reloaded = listOf(CategoryItem(1, "Įrankiai", null, null, listOf(CategoryItem(3, "Rankiniai įrankiai", null, null, emptyList()))))
        // The mapper gets the live screen's view model, and the Triple's first element is 4, the
        // chosen Sodas; runBlocking waits for map's result.
        val change = runBlocking { CategoriesMapper(viewModel).map(NetworkResult.Success(reloaded), Triple(4L, null, false)) }
        val columns = (change as CategoriesChange.Loaded).categories
        // For this reload with one main category the mapper gives two entries, and the
        // sub-category list stays empty rather than falling back to Įrankiai's.
        assertEquals(2, columns.categories.size)
        assertEquals(emptyList<Any>(), columns.subCategories)
    }

    @Test
    fun theBarcodeButtonOpensTheScanner() {
        openCatalogTab()
        // The scanner button is found by its "Barcode" text node.
        compose.onNodeWithText("Barcode").performClick()
        assertTrue(settle { app.shown() is BarcodeScanFragment })
    }
}

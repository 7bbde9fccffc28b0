/*
 * Checks the promotion screens reached in three ways: a slide on the home screen, a promotions
 * link handed to the launcher activity, and the Catalog tab's Promotions entry together with its
 * category filter. Screens built from views are driven with textViews and the tap helper, and the
 * Catalog tab's Compose entry through the empty compose rule. Each case ends by checking either
 * the products list's promoId and categoryId or the promotion names that the list shows.
 */
package com.raldarel.android.categoriespage

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.raldarel.android.categoriespage.presentation.products.ProductsFragment
import com.raldarel.android.categoriespage.presentation.promo.promochildcategory.PromoSubCategoriesFragment
import com.raldarel.android.categoriespage.presentation.promo.promocategories.PromoCategoriesFragment
import com.raldarel.android.categoriespage.presentation.promo.promofiltering.PromoFilteringFragment
import com.raldarel.android.frontpage.ui.FrontPageFragment
import com.raldarel.android.core.settle
import com.raldarel.android.senukai.R
import org.junit.After
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The promotions, from the home screen's slider and the Catalog tab. */
@RunWith(RobolectricTestRunner::class)
class PromotionsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = CatalogApp()

    @After
    fun tearDown() = app.stop()

    /** Taps the text of [root] that starts with [text], once it shows. */
    private fun tap(text: String, root: () -> View?) {
        // found is set inside the wait, so the view that met the condition is the one clicked;
        // root is called again on each try, because the shown fragment can change in the meantime.
        var found: TextView? = null
        // The text is used as the assertion message, so a failure names the label that never
        // showed.
        assertTrue(text, settle { found = root()?.let(::textViews)?.firstOrNull { it.text.startsWith(text) }; found != null })
        found!!.performClick()
    }

    @Test
    fun aSlidesPromotionOpensItsChildPromotionsAndAChildItsProducts() {
        app.start()
        // The root is null until the front page is shown, so this wait also covers the app's
        // start-up.
        tap("Įrankių savaitė") { (app.shown() as? FrontPageFragment)?.view }
        assertTrue(settle { (app.shown() as? PromoSubCategoriesFragment)?.view != null })
        assertEquals("Įrankių savaitė", app.shown()!!.requireView().findViewById<TextView>(R.id.tvTitle).text.toString())

        // Tapping a child promotion opens the products list for it.
        tap("Akumuliatoriniai įrankiai") { app.shown()?.view }
        assertTrue(settle { app.shown() is ProductsFragment })
        val arguments = (app.shown() as ProductsFragment).viewModel.arguments
        // The child promotion opens the products with promo id "12", held as a string, in category
        // 2.
        assertEquals("12" to 2L, arguments.promoId to arguments.categoryId)
    }

    @Test
    fun aPromotionsLinkOpensThePromotion() {
        // The link comes in as a browser's VIEW intent and must open the same promotion that the
        // slide opens, with the same title.
        app.start(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.store.example/lt/promotions/akcijos/irankiu-savaite-11")))
        assertTrue(settle { (app.shown() as? PromoSubCategoriesFragment)?.view != null })
        assertEquals("Įrankių savaitė", app.shown()!!.requireView().findViewById<TextView>(R.id.tvTitle).text.toString())
    }

    /** Opens the promotions from the Catalog tab's entry and waits for their list to show [names]. */
    private fun openPromotions(vararg names: String) {
        app.start().findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.navigationCategories
        // Waits up to 15000 ms for the Compose entry before tapping it.
        compose.waitUntil(15000) { compose.onAllNodesWithText("Promotions").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Promotions").performClick()
        assertTrue(settle { app.shown() is PromoCategoriesFragment })
        // Compared as a whole list, so both the order and the count of names must match.
        assertTrue(settle { promotions() == names.toList() })
    }

    /** The promotions the list shows, by name. */
    private fun promotions(): List<String> = app.shown()?.view?.findViewById<RecyclerView>(R.id.rvPromo)
        ?.let(::textViews).orEmpty().filter { it.isShown && it.id == View.NO_ID }.map { it.text.lines().first() }

    @Test
    fun theCatalogTabsPromotionsListsThemAndOneOpensItsProducts() {
        openPromotions("Įrankių savaitė", "Pavasaris sode", "Virtuvei")
        tap("Virtuvei") { app.shown()?.view }
        assertTrue(settle { app.shown() is ProductsFragment })
        val arguments = (app.shown() as ProductsFragment).viewModel.arguments
        // This promotion opens the products with promo id "14" in category 6.
        assertEquals("14" to 6L, arguments.promoId to arguments.categoryId)
    }

    @Test
    fun aChosenCategoryNarrowsThePromotionsAndClearingRestoresThem() {
        openPromotions("Įrankių savaitė", "Pavasaris sode", "Virtuvei")
        app.shown()!!.requireView().findViewById<View>(R.id.btnFilter).performClick()
        assertTrue(settle { (app.shown() as? PromoFilteringFragment)?.view != null })
        // Sodas has one promotion; applying the filter narrows the list to Pavasaris sode.
        tap("Sodas (1)") { app.shown()?.view }
        app.shown()!!.requireView().findViewById<View>(R.id.btnApply).performClick()

        assertTrue(settle { app.shown() is PromoCategoriesFragment && promotions() == listOf("Pavasaris sode") })
        // Clear brings back all three promotions.
        tap("Clear") { app.shown()?.view }
        assertTrue(settle { promotions() == listOf("Įrankių savaitė", "Pavasaris sode", "Virtuvei") })
    }
}

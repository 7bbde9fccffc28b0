/*
 * Drives the catalogue app's search screen, opened from the front page's search field, through
 * suggestions, results, the search history and the wish list checkbox. openSearch starts the app
 * once per test and opens the screen, and type and submit act on its field. rows and row read the
 * suggestion list, and back pops the navigation and waits for the previous screen. tearDown stops
 * the app and deletes its database, so history saved by one test is not found by the next.
 */
package com.raldarel.android.search

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.raldarel.android.categoriespage.CatalogApp
import com.raldarel.android.categoriespage.presentation.products.ProductsFragment
import com.raldarel.android.core.settle
import com.raldarel.android.categoriespage.textViews
import com.raldarel.android.core.di.CoreInjector
import com.raldarel.android.core.signIn
import com.raldarel.android.frontpage.ui.FrontPageFragment
import com.raldarel.android.search.presentation.views.search.SearchFragment
import com.raldarel.android.senukai.R
import com.raldarel.android.wishlist.Shop
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The search screen from the home screen's search field: suggestions, results, the history and the wish list mark. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {

    private val app = CatalogApp()

    @After
    fun tearDown() {
        app.stop()
        ApplicationProvider.getApplicationContext<android.app.Application>().deleteDatabase("Senukai.db")
    }

    /** The home screen's search field, tapped, opens the search screen. */
    private var started = false

    /**
     * The app is started on the first call only; later calls, after the test has gone back to the
     * front page, just tap its search field again.
     */
    private fun openSearch(): View {
        if (!started) app.start().also { started = true }
        assertTrue(settle { app.shown() is FrontPageFragment && app.shown()!!.view != null })
        app.shown()!!.requireView().findViewById<EditText>(R.id.searchInput).performClick()
        assertTrue(settle { (app.shown() as? SearchFragment)?.view != null })
        return app.shown()!!.requireView()
    }

    /**
     * Only texts with the row text id are kept, so each row counts once even if it shows other
     * text views.
     */
    private fun rows(view: View): List<String> =
        textViews(view.findViewById<RecyclerView>(R.id.rvSearch)).filter { it.id == R.id.searchRowText }.map { it.text.toString() }

    /** The search list's row that starts with [text]. */
    private fun row(view: View, text: String): View = view.findViewById<RecyclerView>(R.id.rvSearch).let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.searchRowText).text.startsWith(text) }
    }

    private fun type(view: View, text: String) = view.findViewById<EditText>(R.id.searchInput).setText(text)

    /**
     * Fires the keyboard's search action on the field, as pressing search on the soft keyboard
     * would.
     */
    private fun submit(view: View) = view.findViewById<EditText>(R.id.searchInput).onEditorAction(EditorInfo.IME_ACTION_SEARCH)

    /** Back to the screen of [screen], once resumed (its field's text restored, as the user finds it); its view. */
    private fun back(screen: Class<*>): View {
        app.host.navController.popBackStack()
        // Waiting for the resumed state, not just the view, lets the restored field text be in
        // place before the test reads it or types.
        assertTrue(settle { screen.isInstance(app.shown()) && app.shown()!!.view != null && app.shown()!!.isResumed })
        return app.shown()!!.requireView()
    }

    @Test
    fun typedTextIsSuggestedSearchedAndKeptInTheHistory() {
        val search = openSearch()
        // The history starts empty because the database was deleted after the previous test.
        assertTrue(settle { rows(search).isEmpty() })

        type(search, "bosch")
        assertTrue(settle { "bosch" in rows(search) })
        // Typing gives the keyword itself plus suggestions such as a product name and a row
        // starting with Senukai Ozas.
        assertTrue(rows(search).any { it.startsWith("Akumuliatorinis gręžtuvas Bosch GSR 12V") })
        assertTrue(rows(search).any { it.startsWith("Senukai Ozas") })

        submit(search)
        assertTrue(settle { (app.shown() as? ProductsFragment)?.view != null })
        assertEquals("bosch", (app.shown() as ProductsFragment).viewModel.arguments.search)

        back(SearchFragment::class.java)
        back(FrontPageFragment::class.java)
        val again = openSearch()
        // After two backs and a fresh open, the list shows the Recent searches header followed by
        // the one submitted keyword.
        assertTrue(settle { rows(again) == listOf("Recent searches", "bosch") })
        row(again, "bosch").performClick()
        assertTrue(settle { again.findViewById<EditText>(R.id.searchInput).text.toString() == "bosch" })
    }

    @Test
    fun aKeywordListsItsProductsAndAProductOpensItsPage() {
        val search = openSearch()
        type(search, "makita")
        assertTrue(settle { "makita" in rows(search) })
        row(search, "makita").performClick()
        assertTrue(settle { (app.shown() as? ProductsFragment)?.view != null })
        val arguments = (app.shown() as ProductsFragment).viewModel.arguments
        assertEquals("makita", arguments.search)
        // A tapped keyword row gives the products screen one filter, with key f[s] and the keyword
        // as its value, alongside the search argument.
        assertEquals(listOf("f[s]" to "makita"), arguments.filters.map { it.key to it.value })

        val view = back(SearchFragment::class.java)
        assertTrue(settle { rows(view).any { it.startsWith("Kampinis šlifuoklis Makita") } })
        row(view, "Kampinis šlifuoklis Makita").performClick()
        assertTrue(settle { app.host.navController.currentDestination?.parent?.id == R.id.navigationProduct })
    }

    @Test
    fun historyEntriesAreRemovedOneByOneOrAllAtOnce() {
        var search = openSearch()
        listOf("bosch", "makita").forEach {
            type(search, it)
            submit(search)
            assertTrue(settle { app.shown() is ProductsFragment })
            // Going back each time returns to the search screen, whose view is taken again for the
            // next keyword.
            search = back(SearchFragment::class.java)
        }
        // Clearing the field brings the history back in place of the suggestions.
        type(search, "")
        // The rows are read on the screen shown at each check, as the user sees them.
        val shown = { app.shown()!!.requireView() }
        // Newest first: makita was submitted last, so it comes before bosch.
        val history = settle { rows(shown()) == listOf("Recent searches", "makita", "bosch") }
        assertTrue("${app.shown()}: ${rows(shown())}", history)

        // An entry's action removes only that entry; the header's action below clears the whole
        // list.
        row(shown(), "makita").findViewById<TextView>(R.id.searchRowAction).performClick()
        assertTrue(settle { rows(shown()) == listOf("Recent searches", "bosch") })

        row(shown(), "Recent searches").findViewById<TextView>(R.id.searchRowAction).performClick()
        assertTrue(settle { rows(shown()).isEmpty() })
    }

    @Test
    fun aMembersMarkPutsTheSuggestedProductIntoTheWishList() {
        // The injector's graph is used directly, so the user is signed in at the same server that
        // the Shop helper reads the wish list from.
        val graph = CoreInjector.graph as com.raldarel.android.core.di.CoreComponent
        signIn(graph, app.server)
        val shop = Shop(app.server, graph)
        val search = openSearch()
        type(search, "bosch")
        assertTrue(settle { rows(search).any { it.startsWith("Akumuliatorinis") } })

        row(search, "Akumuliatorinis").findViewById<CheckBox>(R.id.searchRowFavorite).performClick()
        // The suggested product's id 1001 must turn up in the shop's wish list data.
        assertTrue(settle { 1001L in shop.productIds(1) })
    }
}

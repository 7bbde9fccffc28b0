/*
 * Drives the product page inside a full MainActivity under Robolectric against a local ShopServer,
 * opening each product through AccountSettingsEvent.ProductDetail as the home feed does. Every
 * test builds a fresh dependency graph in setUp, launches the activity, clicks real views and then
 * polls with settle until the view models, the cart, comparison and wish list stores, or the
 * navigation stack reach the expected state. The shown helper reads the nav host's topmost child
 * fragment, so sheets, dialogs and screens opened by navigation are all found the same way. The
 * close helper dismisses a sheet and waits for the product page to come back before the next row
 * is searched. The views helper flattens a view tree, so rows deep in the page's RecyclerView can
 * be found by type or text.
 */
package com.raldarel.android.product

import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.chip.Chip
import com.raldarel.android.core.laidOut
import com.raldarel.android.core.settle
import com.raldarel.android.core.di.CoreComponent
import com.raldarel.android.core.di.CoreInjector
import com.raldarel.android.core.graphFor
import com.raldarel.android.core.returningUser
import com.raldarel.android.core.signIn
import com.raldarel.android.core.ui.model.navigation.ProductSource
import com.raldarel.android.core.views.carousell.PictureCarousel
import com.raldarel.android.core.views.storeinfo.StoreInfoBottomSheet
import com.raldarel.android.product.ui.gallery.GalleryFragment
import com.raldarel.android.product.ui.leasing.LeasingOptionsBottomSheet
import com.raldarel.android.product.ui.product.ProductFragment
import com.raldarel.android.product.ui.product.info.ProductInfoBottomSheet
import com.raldarel.android.product.ui.product.info.ProductInfoDialogFragment
import com.raldarel.android.product.ui.product.views.ProductDiscountView
import com.raldarel.android.product.ui.reviews.ReviewsFragment
import com.raldarel.android.product.ui.shared.ImageViewBottomSheet
import com.raldarel.android.product.ui.store.allstore.SeeAllStoresVariantBottomSheet
import com.raldarel.android.product.ui.upsell.UpsellBottomSheet
import com.raldarel.android.senukai.MainActivity
import com.raldarel.android.senukai.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import infoitems.ProductInfoGroupItem
import navigation.AccountSettingsEvent
import navstate.BottomNavViewState
import bottomsheet.WebViewArgs
import com.raldarel.android.core.ui.shared.WebViewBottomSheet
import com.raldarel.android.core.views.energy.EnergyLabelView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.android.controller.ActivityController
import retry.RetryDialogFragment
import shopserver.ShopServer

/** The product page, opened as the home feed opens it, through the main screen, and the gallery, sheets and screens it opens. */
@RunWith(RobolectricTestRunner::class)
class ProductPageTest {

    /**
     * Started on port 0, which picks a free port; its url() is the base that the share text and
     * the data sheet address below are checked against.
     */
    private lateinit var server: ShopServer
    /**
     * The graph is built against this server; tests read the cart, comparison and wish list stores
     * straight from it to check what a click changed.
     */
    private lateinit var graph: CoreComponent
    /**
     * Null until launch runs; tearDown destroys the activity only if a test launched one.
     */
    private var controller: ActivityController<MainActivity>? = null

    @Before
    fun setUp() {
        server = ShopServer.start(0)
        // A returning user: the first launch's onboarding would otherwise open over the product page.
        graph = returningUser(graphFor(ApplicationProvider.getApplicationContext(), server))
    }

    @After
    fun tearDown() {
        // The activity is destroyed before the server stops, and CoreInjector.graph is cleared
        // last, so the next test builds its own graph instead of reusing this one.
        controller?.destroy()
        server.stop()
        CoreInjector.graph = null
    }

    @Test
    fun showsTheVariantsAndAddsTheChosenOneToTheCartClampedToItsStock() {
        // Product 1006 shows its two variants as chips; the checks that follow cover the default
        // small shears' name and price, the breadcrumb chips, and the limits that the shared
        // bottom bar holds for it.
        val screen = open(1006)
        assertTrue(texts(screen.requireView()).containsAll(listOf("Sodo žirklės Fiskars", "14.99 €")))
        assertEquals(listOf("Home", "Sodas", "Sodo žirklės Fiskars"), chips(screen.binding.productBreadcrumbs))
        assertEquals(BottomNavViewState.QuantityLimits(BottomNavViewState.Limits(1, true, java.math.BigDecimal("14.99"))),
            screen.sharedViewModel.bottomNavViewState.value)

        // The big shears are sold out: no amount can be put into the cart.
        chip(screen, "Fiskars P68 didelės").performClick()
        // Waiting on the variant id first means the bottom bar check below reads the state for
        // 5007, not the state left over from 5006.
        assertTrue(settle { screen.viewModel.productState.value?.variantId == 5007L })
        assertEquals(BottomNavViewState.NavigationOnly, screen.sharedViewModel.bottomNavViewState.value)

        // The small ones again: 50 asked, the 20 in stock go into the cart, and the upsell sheet opens.
        chip(screen, "Fiskars P26 mažos").performClick()
        // max becomes 20 once the small variant's limits arrive; asking for 50 then shows the
        // clamp, because the cart line ends up with quantity 20.
        assertTrue(settle { screen.viewModel.quantityLimits.flow.value?.max == 20L })
        screen.viewModel.onQuantityChanged(50)
        // The add-to-cart button belongs to the activity's layout, not to the fragment's view, so
        // it is looked up through the controller.
        controller!!.get().findViewById<View>(R.id.addToCartButton).performClick()
        assertTrue(settle { shown() is UpsellBottomSheet })
        // single() also asserts that the cart holds exactly one line.
        val line = graph.cartStore().state.value!!.items.single()
        assertEquals(5006L, line.product!!.id)
        assertEquals(20L, line.quantity)
    }

    @Test
    fun theUpsellSheetsMoveToCheckoutOpensTheCart() {
        openUpsellSheet()
        (shown() as UpsellBottomSheet).binding.moveToCheckoutAction.performClick()
        // The cart is reached by navigation, so the check reads the nav controller's current
        // destination rather than the fragment list.
        val host = controller!!.get().supportFragmentManager.findFragmentById(R.id.navHostFragmentId) as NavHostFragment
        assertTrue(settle { host.navController.currentDestination?.id == R.id.cartFragment })
    }

    @Test
    fun aRecommendedProductsNameOnTheUpsellSheetOpensThatProduct() {
        val screen = openUpsellSheet()
        val sheet = shown() as UpsellBottomSheet
        var name: TextView? = null
        // The recommended list fills in after the sheet opens, so the poll waits for its first
        // TextView, which the click below treats as the product name.
        assertTrue(settle { name = views(laidOut(sheet.binding.recommendedRv)).filterIsInstance<TextView>().firstOrNull(); name != null })
        name!!.performClick()
        // The new page must be a different ProductFragment instance (!== screen) whose texts
        // include the clicked name, so the first page, still on the stack, cannot pass the check.
        assertTrue(settle { (shown() as? ProductFragment)?.takeIf { it !== screen }?.view?.let { texts(it).contains(name!!.text.toString()) } == true })
    }

    @Test
    fun comparesMarksAsFavouriteSharesAndCopiesTheDiscountCode() {
        signIn(graph, server)
        val screen = open(1001)

        screen.binding.productCompareBtn.performClick()
        assertTrue(settle { screen.viewModel.uiState.value.comparisonGroup?.isCompared == true })
        // The comparison flow is read on Dispatchers.Default through runBlocking, and only its
        // first value is taken.
        assertEquals(listOf(1001L), runBlocking(Dispatchers.Default) { graph.comparisonInteractor().comparisonProducts.first() }.map { it.productId })

        // The user has one wish list: the favourite mark puts the product's variant into it.
        laidOut(screen.binding.productRv).findViewById<View>(R.id.productFavorite).performClick()
        // The favourite view is looked up again on each poll instead of being kept from the click.
        assertTrue(settle { laidOut(screen.binding.productRv).findViewById<View>(R.id.productFavorite).isSelected })
        // These are the wish list ids holding product 1001's variant 5001; a result of [1] means
        // the click put the variant into the user's one list.
        val lists = runBlocking(Dispatchers.Default) { graph.wishlistRepository().getProductWishlistIds(1001, 5001).first() }
        assertEquals(listOf(1L), lists)

        // The discount code's row copies the code.
        val discount = views(laidOut(screen.binding.productRv)).filterIsInstance<ProductDiscountView>().single()
        // views lists parents before children, so the first view with a click listener is the
        // outermost clickable part of the discount row.
        views(discount).first { it.hasOnClickListeners() }.performClick()
        val clipboard = controller!!.get().getSystemService(ClipboardManager::class.java)
        assertTrue(settle { clipboard.primaryClip?.getItemAt(0)?.text == "PAVASARIS10" })

        screen.binding.productShareBtn.performClick()
        // Peeking waits for the started activity without consuming it; the next line then takes it
        // and reads the share intent wrapped in EXTRA_INTENT.
        assertTrue(settle { shadowOf(controller!!.get()).peekNextStartedActivity() != null })
        val share = shadowOf(controller!!.get()).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared text is the product's address on this server: the base url followed by
        // products/1001.
        assertEquals(server.url() + "products/1001", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun anUnknownProductShowsTheShopsError() {
        launch()
        // Product 9999 is unknown to the server and arrives as a deep link; the page still opens,
        // and the retry dialog appears among its child fragments.
        AccountSettingsEvent.send(AccountSettingsEvent.ProductDetail(9999, 0, ProductSource.DEEPLINK))
        assertTrue(settle { shown() is ProductFragment })
        val screen = shown() as ProductFragment
        assertTrue(settle { screen.childFragmentManager.findFragmentByTag(RetryDialogFragment.TAG) != null })
    }

    @Test
    fun aTappedPictureOpensTheGalleryWhichStepsThroughThePictures() {
        val screen = open(1001)
        val carousel = views(laidOut(screen.binding.productRv)).filterIsInstance<PictureCarousel>().single()
        // The first clickable ImageView in the carousel is taken as the tapped picture.
        views(carousel).filterIsInstance<ImageView>().first { it.hasOnClickListeners() }.performClick()
        // The gallery opens with product 1001's two pictures and the first one focused;
        // showForward moves the focus to the second, and back returns to the product page.
        assertTrue(settle { (shown() as? GalleryFragment)?.viewModel?.galleryItems?.value?.size == 2 })
        val gallery = shown() as GalleryFragment
        assertEquals(listOf(true, false), gallery.viewModel.galleryItems.value!!.map { it.isFocused })

        gallery.binding.showForward.performClick()
        assertTrue(settle { gallery.viewModel.galleryItems.value!!.map { it.isFocused } == listOf(false, true) })
        gallery.binding.backBtn.performClick()
        assertTrue(settle { shown() is ProductFragment })
    }

    @Test
    fun theLeasingLabelsAndStockRowsOpenTheirSheets() {
        val screen = open(1005)

        // the checkout's leasing provider (12 % a year) over its longest term: 329 € * 1.24 / 24
        row(screen, "Leasing: 24 months at 17").performClick()
        // The leasing info loads after the sheet opens. The html must hold the product name and
        // both plans, whose amounts match 329 € over 3 months with no markup (109.67) and 329 € *
        // 1.12 / 12 = 30.71.
        assertTrue(settle { (shown() as? LeasingOptionsBottomSheet)?.viewModel?.leasingInfo?.value?.isNotEmpty() == true })
        val html = (shown() as LeasingOptionsBottomSheet).viewModel.leasingInfo.value.single().html!!
        assertTrue(html, html.contains("Benzininė vejapjovė") && html.contains("3 mėn. po 109.67 €") && html.contains("12 mėn. po 30.71 €"))
        // The sheet is closed before the next row is clicked, so shown() points at the product
        // page again.
        close()

        // The tyre label row opens an image sheet titled with the product's name.
        row(screen, "Tyre label").performClick()
        assertTrue(settle { shown() is ImageViewBottomSheet })
        assertEquals("Benzininė vejapjovė Makita PLM4628N", (shown() as ImageViewBottomSheet).binding.titleLabel.text.toString())
        close()

        // The energy label opens its data sheet, with the label, on the web view sheet.
        views(laidOut(screen.binding.productRv)).first { it is EnergyLabelView }.performClick()
        assertTrue(settle { shown() is WebViewBottomSheet })
        // The web view sheet's content is read back from its arguments bundle through WebViewArgs.
        val content = WebViewArgs.fromBundle((shown() as WebViewBottomSheet).requireArguments()).content
        assertEquals("B", content.energyLabelData?.value)
        // The url must end with the data sheet's address on this server.
        assertTrue(content.url!!.endsWith(server.url() + "pages/p1005-data-sheet.pdf"))
        close()

        // Stock in all stores: one row a store, under its city; a store's row opens its info sheet.
        row(screen, "In stores").performClick()
        assertTrue(settle { shown() is SeeAllStoresVariantBottomSheet })
        val sheet = shown() as SeeAllStoresVariantBottomSheet
        val stores = sheet.binding.storesContentView
        // The counts come from different stores: 2, 1 and 0 pieces.
        assertTrue(texts(stores).containsAll(listOf("2 pcs.", "1 pcs.", "0 pcs.")))
        (0 until stores.childCount).map(stores::getChildAt).first { it.hasOnClickListeners() }.performClick()
        assertTrue(settle { shown() is StoreInfoBottomSheet })
    }

    @Test
    fun theReviewsAreFilteredByStars() {
        val screen = open(1001)
        row(screen, "Reviews").performClick()
        // Five rating rows, one for each star count, appear once the reviews load.
        assertTrue(settle { (shown() as? ReviewsFragment)?.let { ratingRows(it).size == 5 } == true })
        val reviews = shown() as ReviewsFragment
        assertTrue(reviews.binding.header.findViewById<TextView>(R.id.ratingViewAssessmentTextView).text.startsWith("3 "))

        reviews.binding.filterView.findViewById<View>(R.id.filterFive).performClick()
        // The filters add up: five alone leaves one row, and adding four leaves two. The shares
        // are out of 3 reviews, since 2 / 3 rounds to 67 % and 1 / 3 to 33 %.
        assertTrue(settle { ratingRows(reviews) == listOf("5 ★: 2 (67 %)") })
        reviews.binding.filterView.findViewById<View>(R.id.filterFour).performClick()
        assertTrue(settle { ratingRows(reviews) == listOf("5 ★: 2 (67 %)", "4 ★: 1 (33 %)") })
        // filterAll brings back all five rows.
        reviews.binding.filterView.findViewById<View>(R.id.filterAll).performClick()
        assertTrue(settle { ratingRows(reviews).size == 5 })
    }

    @Test
    fun theMenuOpensTheProductInfoAndTheManufacturersDescription() {
        val screen = open(1001)
        screen.binding.productMenuBtn.performClick()
        // Robolectric keeps the latest shown PopupMenu; item 0's click is sent straight to its
        // listener instead of tapping the popup's views.
        var menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.getItem(0))
        assertTrue(settle { (shown() as? ProductInfoBottomSheet)?.viewModel?.infoRows?.value?.isNotEmpty() == true })
        val info = shown() as ProductInfoBottomSheet
        assertEquals(listOf("Savybės"), info.viewModel.tabs.value.map { it.title })
        // There is a single tab, and every info row after the first is a group item.
        assertTrue(info.viewModel.infoRows.value.drop(1).all { it is ProductInfoGroupItem })
        close()

        screen.binding.productMenuBtn.performClick()
        menu = ShadowPopupMenu.getLatestPopupMenu()
        // Item 1 opens the manufacturer's description dialog; its OK button closes it and returns
        // to the product page.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.getItem(1))
        assertTrue(settle { shown() is ProductInfoDialogFragment })
        val dialog = (shown() as ProductInfoDialogFragment).requireDialog()
        assertTrue(dialog.findViewById<TextView>(R.id.productInfoDescription).text.isNotBlank())
        dialog.findViewById<View>(R.id.productInfoOkAction).performClick()
        assertTrue(settle { shown() is ProductFragment })
    }

    /**
     * setup() takes the activity through create, start and resume; the controller is kept for view
     * lookups and for tearDown.
     */
    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup().also { controller = it }

    /** Opens the product as the home feed's product tap does, and waits for its rows. */
    private fun open(productId: Long): ProductFragment {
        launch()
        AccountSettingsEvent.send(AccountSettingsEvent.ProductDetail(productId, 0, ProductSource.HOME))
        // The wait lasts until the view state holds rows, so callers can search the RecyclerView
        // at once.
        assertTrue(settle { (shown() as? ProductFragment)?.viewModel?.uiState?.value?.viewState?.viewData?.isNotEmpty() == true })
        return shown() as ProductFragment
    }

    /** The product page of 1006, with its upsell sheet open after the add to cart. */
    private fun openUpsellSheet(): ProductFragment {
        val screen = open(1006)
        // The quantity limits must arrive before add to cart is tapped.
        assertTrue(settle { screen.viewModel.quantityLimits.flow.value != null })
        controller!!.get().findViewById<View>(R.id.addToCartButton).performClick()
        assertTrue(settle { shown() is UpsellBottomSheet })
        return screen
    }

    private fun shown(): Fragment? {
        // Navigation adds dialog and sheet destinations to the nav host's child fragment manager
        // as well, so the last fragment there is whatever is on top; the result is null if there
        // are none.
        val host = controller!!.get().supportFragmentManager.findFragmentById(R.id.navHostFragmentId) as NavHostFragment
        return host.childFragmentManager.fragments.lastOrNull()
    }

    /**
     * first throws if no laid-out chip has exactly that text.
     */
    private fun chip(screen: ProductFragment, text: String): Chip =
        views(laidOut(screen.binding.productRv)).filterIsInstance<Chip>().first { it.text.toString() == text }

    /** The page's row that starts with [start], once it has loaded. */
    private fun row(screen: ProductFragment, start: String): View {
        var found: View? = null
        // The match is by prefix, so a row such as "Leasing: 24 months at 17" followed by more
        // text is still found; the search repeats until the row appears.
        assertTrue(settle { found = views(laidOut(screen.binding.productRv)).filterIsInstance<TextView>().firstOrNull { it.text.startsWith(start) }; found != null })
        return found!!
    }

    /**
     * These are the texts of every TextView in the laid-out reviews list, in order.
     */
    private fun ratingRows(reviews: ReviewsFragment): List<String> = texts(laidOut(reviews.binding.recyclerView))

    private fun close() {
        (shown() as DialogFragment).dismiss()
        assertTrue(settle { shown() is ProductFragment })
    }

    /**
     * Every child must be a Chip, or the cast throws.
     */
    private fun chips(group: ViewGroup) = (0 until group.childCount).map { (group.getChildAt(it) as Chip).text.toString() }

    private fun texts(view: View) = views(view).filterIsInstance<TextView>().map { it.text.toString() }

    /**
     * The walk is depth-first with each parent before its children: a FrameLayout holding a
     * TextView gives [FrameLayout, TextView].
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

}

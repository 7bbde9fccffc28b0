package com.raldarel.android.checkout

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.raldarel.android.core.di.CoreComponent
import com.raldarel.android.core.di.CoreInjector
import com.raldarel.android.core.graphFor
import com.raldarel.android.core.returningUser
import com.raldarel.android.core.settle
import com.raldarel.android.senukai.MainActivity
import com.raldarel.android.senukai.R
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import shopserver.ShopServer

/** The app started from its launcher against a fresh stand-in shop, with the cart tab at hand. */
class CheckoutTestHost {
    val server: ShopServer = ShopServer.start(0)
    val graph: CoreComponent = returningUser(graphFor(ApplicationProvider.getApplicationContext<Application>(), server))
    private var controller: ActivityController<MainActivity>? = null

    val activity: MainActivity get() = controller!!.get()

    val navController: NavController
        get() = (activity.supportFragmentManager.findFragmentById(R.id.navHostFragmentId) as NavHostFragment).navController

    /** The screen or sheet on top. */
    val shown: Fragment
        get() {
            val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragmentId) as NavHostFragment
            return host.childFragmentManager.fragments.last()
        }

    /** Starts MainActivity and taps the cart tab, as a user does. */
    fun openCart(): Fragment {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.navigationСheckout
        ShadowLooper.idleMainLooper()
        return shown
    }

    /** Taps the button of the cart's first row that [row] picks, as a user scrolls to it and taps. */
    fun tapCartRow(cart: com.raldarel.android.checkout.cart.ui.CartFragment, row: (Any?) -> Boolean) {
        val items = (cart.binding.cartRv.adapter as com.raldarel.android.core.base.recyclerview.adapter.DelegateAdapter).items
        val position = items.indexOfFirst(row)
        cart.binding.cartRv.scrollToPosition(position)
        ShadowLooper.idleMainLooper()
        cart.binding.cartRv.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<android.view.View>(R.id.cartRowButton).performClick()
        ShadowLooper.idleMainLooper()
    }

    /** A cart with one product, its buy button tapped: the delivery step with the shop's methods listed. */
    fun openDelivery(): com.raldarel.android.checkout.delivery.ui.options.DeliveryFragment {
        kotlinx.coroutines.runBlocking { graph.cartInteractor().addProductToCart(1002, 1, emptyList()) }
        openCart()
        val buy = activity.findViewById<android.view.View>(R.id.primaryButton)
        check(waitFor { buy.isShown })
        buy.performClick()
        check(waitFor { shown is com.raldarel.android.checkout.delivery.ui.options.DeliveryFragment })
        val delivery = shown as com.raldarel.android.checkout.delivery.ui.options.DeliveryFragment
        check(waitFor { rows(delivery.binding.deliveryOptionsView).size == 3 })
        return delivery
    }

    /** The parcel terminal's first point tapped: its info sheet, once it shows the point. */
    fun openPointInfo(): com.raldarel.android.checkout.delivery.ui.pickup.info.PickUpPointInfoBottomSheet {
        val delivery = openDelivery()
        tapRow(delivery.binding.deliveryOptionsView) { (it as deliveryitems.DeliveryOptionItem).title == "Paštomatas" }
        check(waitFor { shown is com.raldarel.android.checkout.delivery.ui.pickup.PickUpPointFragment })
        val search = shown as com.raldarel.android.checkout.delivery.ui.pickup.PickUpPointFragment
        check(waitFor { rows(search.binding.pickUpPointRv).any { it is com.raldarel.android.checkout.delivery.ui.pickup.model.PointItem } })
        tapRow(search.binding.pickUpPointRv) { it is com.raldarel.android.checkout.delivery.ui.pickup.model.PointItem }
        check(waitFor { shown is com.raldarel.android.checkout.delivery.ui.pickup.info.PickUpPointInfoBottomSheet })
        val info = shown as com.raldarel.android.checkout.delivery.ui.pickup.info.PickUpPointInfoBottomSheet
        check(waitFor { info.binding.bottomSheetPickUpPointInfoTvName.text.isNotEmpty() })
        return info
    }

    /** The parcel terminal with its first point confirmed on the point's sheet: the delivery summary. */
    fun openSummary(): com.raldarel.android.checkout.delivery.ui.summary.DeliverySummaryFragment {
        openPointInfo().binding.bottomSheetPickUpPointInfoBtnConfirm.performClick()
        check(waitFor { shown is com.raldarel.android.checkout.delivery.ui.summary.DeliverySummaryFragment })
        return shown as com.raldarel.android.checkout.delivery.ui.summary.DeliverySummaryFragment
    }

    /** A member's parcel terminal summed up and continued: the payment methods. */
    fun openPaymentMethods(): com.raldarel.android.checkout.payment.ui.method.PaymentMethodFragment {
        com.raldarel.android.core.signIn(graph, server)
        val summary = openSummary()
        check(waitFor { summary.binding.continueBtn.isEnabled && summary.binding.storeSummaryView.isShown })
        summary.binding.continueBtn.performClick()
        check(waitFor { shown is com.raldarel.android.checkout.payment.ui.method.PaymentMethodFragment })
        return shown as com.raldarel.android.checkout.payment.ui.method.PaymentMethodFragment
    }

    /** The payment method [name] tapped: the payment summary. */
    fun openPaymentSummary(name: String): com.raldarel.android.checkout.payment.ui.summary.PaymentSummaryFragment {
        val methods = openPaymentMethods()
        val list = methods.binding.fragmentPaymentMethodPaymentSelectionView
        check(waitFor { rows(list).any { (it as paymentoptions.PaymentMethodOption).method.name == name } })
        tapRow(list) { (it as paymentoptions.PaymentMethodOption).method.name == name }
        check(waitFor { shown is com.raldarel.android.checkout.payment.ui.summary.PaymentSummaryFragment })
        return shown as com.raldarel.android.checkout.payment.ui.summary.PaymentSummaryFragment
    }

    /** Paid by [name], the payment summary continued: the review. */
    fun openReview(name: String): com.raldarel.android.checkout.review.ui.CheckoutReviewFragment {
        val summary = openPaymentSummary(name)
        check(waitFor { summary.binding.paymentAddressNameLabel.text.isNotEmpty() && summary.binding.continueBtn.isEnabled }) {
            "payment summary not ready: ${summary.viewModel.store.state.value}, session ${graph.userSession().currentUser()}"
        }
        summary.binding.continueBtn.performClick()
        check(waitFor { shown is com.raldarel.android.checkout.review.ui.CheckoutReviewFragment }) {
            "review not opened: at ${navController.currentDestination}, ${summary.viewModel.store.state.value}"
        }
        return shown as com.raldarel.android.checkout.review.ui.CheckoutReviewFragment
    }

    /** The review's terms ticked and its pay button tapped. */
    fun pay(review: com.raldarel.android.checkout.review.ui.CheckoutReviewFragment) {
        val list = review.binding.recyclerView
        check(waitFor { rows(list).any { it is reviewrows.TermsRow } })
        tapRow(list) { it is reviewrows.TermsRow }
        check(waitFor { (rows(list).last() as delegates.PayRow).isEnabled })
        tapRow(list) { it is delegates.PayRow }
    }

    /** The rows of [list]'s delegate adapter. */
    fun rows(list: androidx.recyclerview.widget.RecyclerView): List<Any?> =
        (list.adapter as com.raldarel.android.core.base.recyclerview.adapter.DelegateAdapter).items

    /** Taps the row of [list] that [row] picks, as a user scrolls to it and taps. */
    fun tapRow(list: androidx.recyclerview.widget.RecyclerView, row: (Any?) -> Boolean) {
        val position = rows(list).indexOfFirst(row)
        list.scrollToPosition(position)
        ShadowLooper.idleMainLooper()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
    }

    /** Whether the row of [list] that [row] picks is drawn with its box ticked. */
    fun ticked(list: androidx.recyclerview.widget.RecyclerView, row: (Any?) -> Boolean): Boolean {
        val view = list.findViewHolderForAdapterPosition(rows(list).indexOfFirst(row))?.itemView as? android.widget.CheckedTextView ?: return false
        val on = view.context.getDrawable(android.R.drawable.checkbox_on_background) as android.graphics.drawable.BitmapDrawable
        return (view.checkMarkDrawable.current as android.graphics.drawable.BitmapDrawable).bitmap.sameAs(on.bitmap)
    }

    fun waitFor(check: () -> Boolean): Boolean = settle(check)

    fun close() {
        controller?.destroy()
        server.stop()
        CoreInjector.graph = null
    }
}

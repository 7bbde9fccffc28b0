package com.raldarel.android.checkout.review

import com.raldarel.android.checkout.CheckoutTestHost
import com.raldarel.android.checkout.review.ui.CheckoutReviewFragment
import com.raldarel.android.checkout.review.ui.products.ReviewProductsFragment
import com.raldarel.android.senukai.R
import delegates.ReviewProductItem
import reviewrows.ReviewCartItemsRow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The review's goods open as a list of the order's lines; a line opens its product; done returns to the review. */
@RunWith(RobolectricTestRunner::class)
class ReviewProductsTest {

    private val host = CheckoutTestHost()

    @After
    fun tearDown() = host.close()

    @Test
    fun theReviewsGoodsListTheCartsLinesAndReturn() {
        val review = host.openReview("Atsiskaitymas atsiimant")
        val list = review.binding.recyclerView
        assertTrue(host.waitFor { host.rows(list).any { it is ReviewCartItemsRow } })
        val position = host.rows(list).indexOfFirst { it is ReviewCartItemsRow }
        ShadowLooper.idleMainLooper()
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<android.view.View>(R.id.cartRowButton).performClick()
        assertTrue(host.waitFor { host.shown is ReviewProductsFragment })
        val products = host.shown as ReviewProductsFragment
        assertTrue(host.waitFor { host.rows(products.binding.fragmentReviewProductsRv).isNotEmpty() })
        val line = host.rows(products.binding.fragmentReviewProductsRv).single() as ReviewProductItem
        assertEquals(1L, line.quantity)
        assertEquals("Goods (1)", products.binding.fragmentReviewProductsTlb.title.toString())
        host.tapRow(products.binding.fragmentReviewProductsRv) { it is ReviewProductItem }
        assertTrue(host.waitFor { host.shown is com.raldarel.android.product.ui.product.ProductFragment })
        host.activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(host.waitFor { host.shown is ReviewProductsFragment })
        (host.shown as ReviewProductsFragment).binding.fragmentReviewProductsBtnConfirm.performClick()
        assertTrue(host.waitFor { host.shown is CheckoutReviewFragment })
    }
}

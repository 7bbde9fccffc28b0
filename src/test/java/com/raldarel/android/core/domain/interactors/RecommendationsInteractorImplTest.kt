/*
 * Checks that recommendations rank products by how often they were viewed on the shop server.
 * Product 1006 is requested twice and 1003 once, so 1006 must come first and 1003 second. Adding
 * the top item to the cart must leave exactly that product in the cart store.
 */
package com.raldarel.android.core.domain.interactors

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.raldarel.android.core.di.CoreInjector
import com.raldarel.android.core.graphFor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import shopserver.ShopServer

@RunWith(RobolectricTestRunner::class)
class RecommendationsInteractorImplTest {

    /**
     * A shop server per test instance, stopped in tearDown.
     */
    private val server = ShopServer.start(0)

    @After
    fun tearDown() {
        server.stop()
        CoreInjector.graph = null
    }

    @Test
    fun theMostViewedComeFirstAndOneGoesIntoTheCart() = runBlocking {
        val graph = graphFor(ApplicationProvider.getApplicationContext(), server)
        val client = OkHttpClient()
        // Three views: 1006 twice and 1003 once, so 1006 outranks 1003.
        for (id in listOf(1006, 1006, 1003)) {
            // Only the request matters; the response is closed at once to release it.
            client.newCall(Request.Builder().url(server.url() + "v2/products/$id.json").build()).execute().close()
        }
        val interactor = graph.recommendationsInteractor()

        val items = interactor.getRecommendedItems().first()
        assertEquals(listOf(1006L, 1003L), items.take(2).map { it.productId })

        // first() suspends until the add-to-cart flow emits, so the cart is updated before it is
        // read.
        interactor.processAddToCartFlow(items[0].id, items[0].productId).first()
        assertEquals(1006L, graph.cartStore().state.value!!.items.single().product?.productId)
    }
}

/*
 * Runs CartInteractorImpl against a local ShopServer and checks that CartStore follows the
 * server's cart after each call. It also checks that the store is left unchanged when a call
 * fails. setUp writes the server's URL into the preferences, clears any earlier graph and only
 * then builds the graph. Both the interactor and the store come from that one graph, so they share
 * the same state.
 */
package com.raldarel.android.core.domain.interactors

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.raldarel.android.core.di.CoreComponent
import com.raldarel.android.core.di.CoreInjector
import com.raldarel.android.core.utils.BuildConfigUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import shopserver.ShopServer
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class CartInteractorImplTest {

    private lateinit var server: ShopServer
    private lateinit var interactor: CartInteractorImpl
    private lateinit var store: CartStore

    @Before
    fun setUp() {
        server = ShopServer.start(0)
        val app = ApplicationProvider.getApplicationContext<Application>()
        // commit writes synchronously, so the URL is stored before the graph below is built.
        app.getSharedPreferences(BuildConfigUtils.PREFERENCES, Context.MODE_PRIVATE).edit()
            .putString(BuildConfigUtils.KEY_BASE_URL, server.url()).commit()
        // Clearing first stops init from handing back a graph left over from another test.
        CoreInjector.graph = null
        val graph = CoreInjector.init(app) as CoreComponent
        interactor = graph.cartInteractor()
        store = graph.cartStore()
    }

    @After
    fun tearDown() {
        server.stop()
        CoreInjector.graph = null
    }

    @Test
    fun theGuestCartFollowsTheServer() = runBlocking {
        interactor.addProductToCart(1001, 2, listOf(2))
        // The call has returned, so the store must already hold a cart; !! fails the test if it
        // does not.
        val added = store.state.value!!
        assertEquals(2, added.count)
        // two drills at 89.99 and two assemblies at 19.99
        assertEquals(BigDecimal("219.96"), added.totalPrice)

        interactor.changeProductQuantity(1001, 1)
        // Lowering the quantity to 1 is reflected in the count.
        assertEquals(1, store.state.value!!.count)

        interactor.removeProductFromCart(1001)
        // Removing the only product leaves an empty cart, not a null state.
        assertTrue(store.state.value!!.items.isEmpty())
    }

    @Test
    fun aFailedCallKeepsTheStoredCart() = runBlocking {
        interactor.addProductToCart(1001, 1, emptyList())
        val before = store.state.value
        // Product 999 was never added; runCatching keeps the server's error so the assertions can
        // go on.
        val error = runCatching { interactor.changeProductQuantity(999, 1) }.exceptionOrNull()
        assertEquals(404, (error as HttpException).code())
        // The failed call left the earlier cart in place.
        assertEquals(before, store.state.value)
    }
}

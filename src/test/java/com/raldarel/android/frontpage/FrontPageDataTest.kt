package com.raldarel.android.frontpage

import com.raldarel.android.frontpage.data.api.FrontPageApi
import com.raldarel.android.frontpage.domain.FrontPageInteractorImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import nu.FrontPageDataSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import rq.GreetingItem
import rq.ProductItem
import shopserver.ShopServer

/** F1/F2 data: the front page's blocks from the stand-in server, list blocks filled, publications. */
class FrontPageDataTest {

    private lateinit var server: ShopServer
    private lateinit var interactor: FrontPageInteractorImpl

    @Before
    fun setUp() {
        server = ShopServer.start(0)
        val api = Retrofit.Builder().baseUrl(server.url()).addConverterFactory(GsonConverterFactory.create())
            .build().create(FrontPageApi::class.java)
        interactor = FrontPageInteractorImpl(FrontPageDataSource(api))
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun guestPageHasSignInAndListBlocksGetTheirReducedProducts() = runBlocking {
        val first = interactor.fetchFrontPageItems().first()
        assertEquals(GreetingItem(signedIn = false, title = null), first.first())
        val blocks = first.filterIsInstance<ProductItem>()
        assertTrue(blocks.isNotEmpty() && blocks.all { it.products.isEmpty() })

        val filled = interactor.fetchFrontPageItems().last().filterIsInstance<ProductItem>()
        assertEquals(blocks.map { it.listBlockUrl }, filled.map { it.listBlockUrl })
        assertTrue(filled.all { block -> block.products.isNotEmpty() && block.products.all { it.oldPrice != null } })
    }

    @Test
    fun publicationsAreFoundByIdentifierOnly() = runBlocking {
        val publications = interactor.getPublicationsByIdentifier("promotions").first()
        assertTrue(publications!!.items.isNotEmpty())
        assertNull(interactor.getPublicationsByIdentifier("unknown").first())
    }
}

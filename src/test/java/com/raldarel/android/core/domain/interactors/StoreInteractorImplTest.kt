/*
 * Checks store loading against a shop server started before each test. The first test loads stores
 * once and expects the shop's city order. With the server stopped, an unforced call must still
 * succeed from what was cached, while a forced call must fail and leave the cache intact. The
 * second test checks that pick-up points are grouped by city with every field taken from the
 * matching store.
 */
package com.raldarel.android.core.domain.interactors

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.raldarel.android.core.di.CoreComponent
import com.raldarel.android.core.di.CoreInjector
import com.raldarel.android.core.graphFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import shopserver.ShopServer

@RunWith(RobolectricTestRunner::class)
class StoreInteractorImplTest {

    private lateinit var server: ShopServer
    private lateinit var graph: CoreComponent

    @Before
    fun setUp() {
        server = ShopServer.start(0)
        graph = graphFor(ApplicationProvider.getApplicationContext(), server)
    }

    @After
    fun tearDown() {
        // The first test stops the server itself, so the stop here is wrapped to keep tearDown
        // from failing on an already stopped server.
        runCatching { server.stop() }
        CoreInjector.graph = null
    }

    @Test
    fun loadsTheStoresInTheCitiesOrderOnceUntilForced() = runBlocking {
        val interactor = graph.storeRepository()
        interactor.getStores(false)
        val stores = graph.storesStore().get()
        // The cities come in the shop's order, which is not alphabetical.
        assertEquals(listOf("Vilnius", "Kaunas", "Klaipėda"), stores.map { it.cityName })
        assertEquals(listOf(1L, 2L, 3L), stores.map { it.id })
        // The first store's single working-hours entry must carry the weekday range.
        assertTrue(stores.first().workingHours.single().workingHours.contains("I-V 08:00-21:00"))

        server.stop()
        // Unforced and with the server down, this returns without error, so the three stores must
        // come from the cache.
        interactor.getStores(false)
        assertEquals(3, graph.storesStore().get().size)
        // A forced reload has to reach the server, so it fails now.
        assertTrue(runCatching { interactor.getStores(true) }.isFailure)
        // The failed forced load leaves the three cached stores in place.
        assertEquals(3, graph.storesStore().get().size)
    }

    @Test
    fun groupsTheStorePickUpPointsByCity() = runBlocking {
        val byCity = graph.storeRepository().getPickUpPointsByCities()
        // The map's keys keep the stores' city order.
        assertEquals(listOf("Vilnius", "Kaunas", "Klaipėda"), byCity.keys.toList())
        val vilnius = byCity.getValue("Vilnius").single()
        assertEquals(101L, vilnius.id)
        assertEquals("Senukai Ozas", vilnius.name)
        assertEquals("Ozo g. 18", vilnius.address)
        assertEquals("Vilnius", vilnius.city)
        assertEquals(1L, vilnius.storeId)
        assertEquals("Senukai Ozas", vilnius.storeName)
    }
}

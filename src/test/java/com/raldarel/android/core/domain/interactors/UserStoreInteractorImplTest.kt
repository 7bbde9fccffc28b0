/*
 * Checks which store the signed-in user's store flow resolves to. With no chosen store and no
 * location it is the shop's first store, and a location near Kaunas gives the Kaunas store. A
 * store chosen in the profile wins over the location and must also be stored at the shop.
 */
package com.raldarel.android.core.domain.interactors

import android.app.Application
import android.location.Location
import androidx.test.core.app.ApplicationProvider
import com.raldarel.android.core.di.CoreInjector
import com.raldarel.android.core.graphFor
import com.raldarel.android.core.signIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import shopserver.ShopServer

@RunWith(RobolectricTestRunner::class)
class UserStoreInteractorImplTest {

    private val server = ShopServer.start(0)

    @After
    fun tearDown() {
        server.stop()
        CoreInjector.graph = null
    }

    @Test
    fun picksTheProfilesStoreElseTheNearestElseTheShopsFallback() = runBlocking(Dispatchers.Default) {
        val graph = graphFor(ApplicationProvider.getApplicationContext(), server)
        signIn(graph, server)
        // Waits for the first settings emission after sign-in, so the interactor starts from
        // loaded settings.
        graph.userSettings().observe().first()
        val interactor = graph.userStoreInteractor()

        // No store chosen and no location: the shop's first store.
        assertEquals(1L, interactor.observeStoreItems().first()?.id)

        // Near Kaunas: the Kaunas store.
        interactor.updateLocation(Location("test").apply { latitude = 54.90; longitude = 23.90 })
        // The coordinates 54.90, 23.90 lie near Kaunas, store 2.
        assertEquals(2L, interactor.observeStoreItems().first()?.id)

        // The store chosen in the profile wins over the location, and the shop keeps it.
        interactor.updateStoreId(3)
        // The profile's store 3 replaces the location-based store 2.
        assertEquals(3L, interactor.observeStoreItems().first()?.id)
        // force = true reads the selected store back from the shop, so this checks the stored
        // value rather than a local copy.
        assertEquals(3L, graph.consentsInteractor().fetchSelectedStore(force = true)?.storeId)
    }
}

/*
 * Builds the front page's data path by hand, without the dependency graph. Settings are pointed at
 * the local server, then a user session, Retrofit from CoreProvisions, FrontPageApi,
 * FrontPageDataSource and FrontPageInteractorImpl are created in that order. The single test
 * checks that a known identifier gives a non-empty publications result and that an unknown
 * identifier gives null.
 */
package com.raldarel.android.frontpage

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.raldarel.android.core.di.CoreProvisions
import com.raldarel.android.core.utils.BuildConfigUtils
import com.raldarel.android.frontpage.data.api.FrontPageApi
import com.raldarel.android.frontpage.domain.FrontPageInteractorImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import frontpagedata.FrontPageDataSource
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import shopserver.ShopServer

/** The front page's data: a publications block is found again by its identifier only. */
@RunWith(RobolectricTestRunner::class)
class PublicationsDataTest {

    private lateinit var server: ShopServer
    private lateinit var interactor: FrontPageInteractorImpl

    @Before
    fun setUp() {
        server = ShopServer.start(0)
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The app reaches the stand-in server through its base-URL setting.
        val settings = BuildConfigUtils(app).apply { baseUrl = server.url() }
        val gson = Gson()
        // The Retrofit builder below takes the session as well as the settings, so a session is
        // created first, in the app scope.
        val session = CoreProvisions.userSession(app, CoreProvisions.appScope(), gson)
        val api = CoreProvisions.retrofit(settings, session, gson).create(FrontPageApi::class.java)
        // The interactor sees only the data source, which wraps the Retrofit API.
        interactor = FrontPageInteractorImpl(FrontPageDataSource(api))
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun publicationsAreFoundByIdentifierOnly() = runBlocking {
        val publications = interactor.getPublicationsByIdentifier("promotions").first()
        assertTrue(publications!!.items.isNotEmpty())
        // An unknown identifier gives null rather than an empty result.
        assertNull(interactor.getPublicationsByIdentifier("unknown").first())
    }
}

/*
 * Checks the guest and e-mail log-in rules against a ShopServer started on a free port (0), with a
 * core graph built for it. The log-ins run on a Default-dispatcher coroutine while waitUntil turns
 * the main looper, and the assertions are made inside that coroutine. meCode asks the server's me
 * endpoint with a bearer token, so a 401 for the guest's token after the member's log-in shows the
 * server no longer accepts that token. tearDown stops the server and clears CoreInjector.graph so
 * each test starts with a new graph.
 */
package com.raldarel.android.auth

import androidx.test.core.app.ApplicationProvider
import com.raldarel.android.core.di.CoreComponent
import com.raldarel.android.core.di.CoreInjector
import com.raldarel.android.core.domain.models.user.UserRole
import com.raldarel.android.core.graphFor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shopserver.ShopServer
import utils.Resource

/** The session rules the log-ins rest on: one guest a session, and a log-in ends the guest's session at the shop. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class AuthInteractorTest {

    private lateinit var server: ShopServer
    private lateinit var graph: CoreComponent

    @Before
    fun setUp() {
        server = ShopServer.start(0)
        graph = graphFor(ApplicationProvider.getApplicationContext(), server)
    }

    @After
    fun tearDown() {
        server.stop()
        CoreInjector.graph = null
    }

    private fun meCode(token: String?): Int =
        OkHttpClient().newCall(Request.Builder().url(server.url() + "v1/me.json").header("Authorization", "Bearer $token").build())
            .execute().use { it.code() }

    @Test
    fun aGuestSessionMakesNoSecondGuestAndEndsWithTheLogIn() {
        // The work runs off the main thread so that waitUntil can keep the main looper turning for
        // it.
        val run = CoroutineScope(Dispatchers.Default).async { logInAsGuestThenMember() }
        waitUntil { run.isCompleted }
        // getCompleted rethrows a failed assertion from the coroutine, so the test fails with it.
        run.getCompleted()
    }

    private suspend fun logInAsGuestThenMember() {
        val auth = graph.authInteractor()
        val session = graph.userSession()

        val created = auth.createGuestUser(canCreate = true).toList()
        assertTrue(created.first() is Resource.LoadingResource)
        assertEquals(Resource.SuccessResource(UserRole.GUEST), created.last())
        val guestToken = session.currentUser().tokens!!.accessToken

        // A guest session creates no second guest.
        assertEquals(listOf(Resource.SuccessResource(UserRole.GUEST)), auth.createGuestUser(canCreate = true).toList())
        // The unchanged token shows that no new guest replaced the first one.
        assertEquals(guestToken, session.currentUser().tokens!!.accessToken)

        auth.logInEmail("jonas@example.com", "Slaptazodis1").first()
        val memberToken = session.currentUser().tokens!!.accessToken
        assertEquals(UserRole.MEMBER, session.currentUser().role)
        assertEquals(401, meCode(guestToken))
        assertEquals(200, meCode(memberToken))
    }
}

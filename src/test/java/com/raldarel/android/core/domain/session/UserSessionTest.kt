/*
 * Checks that the user session lives in shared preferences across app restarts. startApp clears
 * the graph and builds a new one, which stands for a restart. A first start gets a REGULAR guest
 * session. A member role and tokens written to it must survive a restart with the same guid, and
 * wiping the "user_session" preferences must give the next start a new guid.
 */
package com.raldarel.android.core.domain.session

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.raldarel.android.core.di.CoreComponent
import com.raldarel.android.core.di.CoreInjector
import com.raldarel.android.core.domain.models.user.UserRole
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class UserSessionTest {

    private val app: Application get() = ApplicationProvider.getApplicationContext()

    /**
     * Each call drops the current graph first, so the new graph reads only persisted state.
     */
    private fun startApp(): CoreComponent {
        CoreInjector.graph = null
        return CoreInjector.init(app) as CoreComponent
    }

    @After
    fun tearDown() {
        CoreInjector.graph = null
    }

    @Test
    fun theSessionOutlivesARestartAndAFreshDeviceGetsItsOwn() = runBlocking {
        val first = startApp().userSession()
        // A first start already has a guest session, and its role is REGULAR.
        val guest = first.awaitSession()!!
        assertEquals(UserRole.REGULAR, guest.role)

        // Updates the session by copying it, so its sessionGuid is kept.
        first.updateSession { it.copy(role = UserRole.MEMBER, tokens = SessionTokens("a", "r"), userId = 7) }

        // After the restart the guid, role and tokens all match what was written.
        val restarted = startApp().userSession().awaitSession()!!
        assertEquals(guest.sessionGuid, restarted.sessionGuid)
        assertEquals(UserRole.MEMBER, restarted.role)
        assertEquals(SessionTokens("a", "r"), restarted.tokens)

        // commit() writes synchronously, so the next start sees the emptied preferences.
        app.getSharedPreferences("user_session", 0).edit().clear().commit()
        assertNotEquals(guest.sessionGuid, startApp().userSession().awaitSession()!!.sessionGuid)
    }
}

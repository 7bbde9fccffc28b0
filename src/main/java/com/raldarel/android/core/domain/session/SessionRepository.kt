package com.raldarel.android.core.domain.session

import android.app.Application
import com.raldarel.android.senukai.utils.Prefs
import javax.inject.Inject

/**
 * Ends the signed-in session in both versions' settings: the new version's session becomes a new
 * guest one, and the old version's preferences drop their tokens and account.
 */
class SessionRepository @Inject constructor(
    private val userSession: UserSession,
    private val application: Application,
) {
    fun clear() {
        userSession.updateSession { UserSession.createDefaultSession() }
        Prefs.getInstance(application).clearSessionData()
    }

    /** Logs out: the same as [clear]. */
    fun execute() = clear()
}

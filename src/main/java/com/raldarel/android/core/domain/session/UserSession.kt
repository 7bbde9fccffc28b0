/*
 * Keeps the user's session in memory, persists it through SessionStorage, and publishes it as a
 * flow. initSession loads the stored session asynchronously on the app scope, or saves and
 * publishes a fresh default. updateSession does load, transform, save and publish on the calling
 * thread. Both lock on the UserSession instance, so one load-then-save cannot interleave with
 * another. Readers can suspend or block until a non-null session appears, or read the holder's
 * current value directly.
 */
package com.raldarel.android.core.domain.session

import com.raldarel.android.core.domain.models.user.UserRole

import java.util.UUID

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import sessionstore.SessionStateHolder
import sessionstore.SessionStorage

class UserSession internal constructor(
    private val appScope: CoroutineScope,
    getStore: (() -> SessionState) -> SessionStateHolder,
    private val dataSource: SessionStorage
) {

    /**
     * getStore receives a factory that builds a new default session, with a fresh random GUID, on
     * each call.
     */
    private val sessionState: SessionStateHolder =
        getStore { createDefaultSession() }


    // Blocks the calling thread until the first session value is available
    fun getSessionBlocking(): SessionState? = runBlocking { awaitSession() }

    // Publishes the stored session, or creates, stores and publishes a default one
    fun initSession() {
        appScope.launch {
            synchronized(this@UserSession) {
                dataSource.load()?.apply {
                    sessionState.setSession(this)

                } ?: apply {
                    // Reached when load returns null; saving the default before publishing it
                    // means a later updateSession load finds it.
                    val defaultSession = createDefaultSession()
                    dataSource.save(sessionData = defaultSession)
                    sessionState.setSession(defaultSession)
                }
            }
        }
    }

    fun getSessionFlow(): Flow<SessionState> = sessionState.asFlow().filterNotNull()


    @Synchronized
    fun updateSession(block: (SessionState) -> SessionState): SessionState {
        val storedSession = dataSource.load()
        // With nothing stored, block is applied to a new default session, so it always receives a
        // non-null input.
        val newSession = storedSession?.run(block) ?: createDefaultSession().run(block)
        dataSource.save(sessionData = newSession)
        sessionState.setSession(newSession)
        return newSession
    }
    /**
     * Suspends until the holder publishes a non-null session, then returns the first one.
     */
    suspend fun awaitSession(): SessionState = getSessionFlow().first()

    /** The published session, or a default one before the stored one is loaded. */
    fun currentUser(): SessionState = sessionState.session

    /** Whether a member is signed in. */
    val isAuthorized: Boolean get() = currentUser().isLoggedIn


    companion object {
        /**
         * Each call builds a REGULAR session with its own random GUID.
         */
        fun createDefaultSession(): SessionState = SessionState(
            role = UserRole.REGULAR,
            sessionGuid = UUID.randomUUID().toString()
        )
    }
}

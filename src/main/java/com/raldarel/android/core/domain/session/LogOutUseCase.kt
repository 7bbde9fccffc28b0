package com.raldarel.android.core.domain.session

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow

/** The log-out signal: a screen asks for it, the main screen ends the session and moves on. */
@Singleton
class LogOutUseCase @Inject constructor() {

    val flow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    fun logOut() {
        flow.tryEmit(Unit)
    }
}

package sessionstore

import com.raldarel.android.core.domain.session.SessionState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Publishes the current session; null until the stored session is loaded.
 */
class SessionStateHolder(private val defaultSession: () -> SessionState) {

    private val state = MutableStateFlow<SessionState?>(null)

    /** The published session, or a default one before any is published. */
    val session: SessionState get() = state.value ?: defaultSession()

    fun setSession(session: SessionState) {
        state.value = session
    }

    fun asFlow(): StateFlow<SessionState?> = state.asStateFlow()
}

package sessionstore

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.raldarel.android.core.domain.session.SessionState

/**
 * Keeps the session on the device, as JSON in the app's preferences; an unreadable value reads
 * as no session.
 */
class SessionStorage(private val preferences: SharedPreferences, private val gson: Gson) {

    fun load(): SessionState? {
        val json = preferences.getString(KEY_SESSION, null) ?: return null
        return try {
            gson.fromJson(json, SessionState::class.java)
        } catch (e: JsonSyntaxException) {
            null
        }
    }

    fun save(sessionData: SessionState) {
        preferences.edit().putString(KEY_SESSION, gson.toJson(sessionData)).commit()
    }

    private companion object {
        const val KEY_SESSION = "session"
    }
}

package settings

import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * The keys of the user settings in the DataStore.
 */
object UserSettingsKeys {
    val USER_SETTINGS = stringPreferencesKey("user_settings")
}

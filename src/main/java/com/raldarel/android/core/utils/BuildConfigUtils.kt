package com.raldarel.android.core.utils

import android.app.Application
import android.content.Context
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The QA base URL of the shop API: the URL saved on the mocks screen, else the
 * build's default.
 */
@Singleton
class BuildConfigUtils @Inject constructor(application: Application) {

    private val preferences = application.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    val qaBaseUrl: String get() = DEFAULT_BASE_URL

    /** The base URL the app's API calls go to. */
    var baseUrl: String
        get() = preferences.getString(KEY_BASE_URL, null)?.takeIf { it.isNotEmpty() } ?: qaBaseUrl
        set(value) {
            preferences.edit().putString(KEY_BASE_URL, value).apply()
        }

    /** The store features (making a store the user's store), on unless the mocks screen turned them off. */
    fun isFeatureEnabled(): Boolean = preferences.getBoolean(KEY_FEATURE_ENABLED, true)

    companion object {
        const val PREFERENCES = "mocks"
        const val KEY_FEATURE_ENABLED = "feature_enabled"
        const val KEY_BASE_URL = "qa_base_url"
        private const val DEFAULT_BASE_URL = "http://localhost/"
    }
}

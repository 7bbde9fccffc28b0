package com.raldarel.android.core.di

import android.app.Application
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.raldarel.android.core.domain.session.UserSession
import com.raldarel.android.core.domain.usersettings.UserSettings
import com.raldarel.android.core.utils.BuildConfigUtils
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import errors.ErrorReporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import sessionstore.SessionStateHolder
import sessionstore.SessionStorage

/**
 * The graph's Kotlin-side constructions, called from CoreModule.
 */
object CoreProvisions {

    @JvmStatic
    fun appScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val dataStores = mutableMapOf<String, DataStore<Preferences>>()

    /** One DataStore a file for the whole process, as DataStore requires. */
    @JvmStatic
    fun settingsDataStore(application: Application, appScope: CoroutineScope): DataStore<Preferences> {
        val file = application.preferencesDataStoreFile("user_settings")
        return synchronized(dataStores) {
            dataStores.getOrPut(file.absolutePath) { PreferenceDataStoreFactory.create(scope = appScope) { file } }
        }
    }

    /** The shop API, at the base URL the app is set to. */
    @JvmStatic
    fun retrofit(buildConfigUtils: BuildConfigUtils, userSession: UserSession, gson: Gson): Retrofit =
        Retrofit.Builder()
            .baseUrl(buildConfigUtils.baseUrl)
            .client(OkHttpClient.Builder().addInterceptor(SessionHeadersInterceptor(userSession)).build())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

    /** The session, loaded from the device (or a new default one) as the app starts. */
    @JvmStatic
    fun userSession(application: Application, appScope: CoroutineScope, gson: Gson): UserSession {
        val storage = SessionStorage(application.getSharedPreferences("user_session", Context.MODE_PRIVATE), gson)
        return UserSession(appScope, ::SessionStateHolder, storage).also { it.initSession() }
    }

    /** The settings, with a new id stored on the first start. */
    @JvmStatic
    fun userSettings(
        application: Application,
        appScope: CoroutineScope,
        gson: Gson,
        dataStore: DataStore<Preferences>,
        errorReporter: ErrorReporter,
    ): UserSettings =
        UserSettings(appScope, gson, dataStore, errorReporter, FirebaseAnalytics.getInstance(application))
            .also { it.init() }
}

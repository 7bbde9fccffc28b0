/*
 * Keeps one JSON-serialized ComparisonState under a single DataStore preferences key and offers it
 * as a flow, a suspending read, a blocking read and a transactional update. init launches a job on
 * appScope that writes a fresh state with a random UUID id when none is readable, and observe and
 * update join that job before touching the data. State is read back through parse, which rebuilds
 * a ComparisonState from the stored JSON or returns null. Writes serialize the whole state with
 * gson, so each update replaces the stored string as a whole.
 */
package com.raldarel.android.core.domain.usersettings

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.raldarel.android.core.exception.SenukaiException
import settings.ComparisonState
import settings.UserSettingsData
import settings.UserSettingsFlags
import settings.UserSettingsKeys
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import errors.ErrorReporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.util.UUID

class UserSettings(

    private val appScope: CoroutineScope,
    private val gson: Gson,
    private val dataSource: DataStore<Preferences>,
    private val exceptionService: ErrorReporter,
    private val firebaseAnalytics: FirebaseAnalytics
) {

    private var initJob: Job? = null

    /**
     * Blocks the calling thread until observe emits its first parsed state.
     */
    val value: ComparisonState
        get() = runBlocking {
            first()
        }

    /**
     * Returns null when the key is absent or the JSON is malformed; only JsonSyntaxException is
     * caught and reported, so other gson failures propagate to the caller.
     */
    fun parse(preferences: Preferences): ComparisonState? {
        val serializedUserData =
            preferences[UserSettingsKeys.USER_SETTINGS] ?: return null

        val userData = try {
            gson.fromJson(serializedUserData, UserSettingsData::class.java)
        } catch (exception: JsonSyntaxException) {
            val senukaiException = SenukaiException("Wrong format of UserSettingsData", exception)
            exceptionService.report(senukaiException)

            return null
        }


        // Stored JSON without flags yields null here, so both flags default to false.
        val flags = userData.flags() ?: UserSettingsFlags(isSetComparisonDraft = false, isComparisonInProcess = false)

        return ComparisonState(
            id = userData.id(),
            title = userData.title(),
            isHidden = userData.isHidden,
            isSaved = userData.isSaved,
            flags = flags,
            score = userData.score(),
            rank = userData.rank(),
            label = userData.label(),
            category = userData.category(),
            tag = userData.tag(),
            storeId = userData.getStoreId(),
            comparisonProducts = userData.comparisonProducts,
            showOSUpdate = userData.showOSUpdate,
            gridView = userData.gridView,
            onboardingCompleted = userData.onboardingCompleted,
            consents = userData.consents,
        )
    }

    /**
     * Stores settings with a freshly generated id if none are stored yet,
     * then waits for the first value of the stored data.
     */
    fun init() {
        // observe and update join this job; if init is never called, initJob stays null and they
        // do not wait.
        initJob = appScope.launch {
            // Runs as one DataStore transaction. When the stored JSON is malformed, parse returns
            // null, so the unreadable value is replaced with fresh settings under a new id.
            dataSource.edit { userSettings ->
                val currentData = parse(userSettings)

                if (currentData == null) {
                    val id = UUID.randomUUID().toString()
                    val flags = UserSettingsFlags(isSetComparisonDraft = false, isComparisonInProcess = false)
                    val initialUserSettings = ComparisonState(
                        id = id,
                        title = null,
                        isHidden = false,
                        isSaved = false,
                        flags = flags,
                        score = null,
                        rank = true,
                        label = null,
                        category = null,
                        tag = null
                    )

                    // The analytics user id is set only when a new id is generated, not when
                    // existing settings are found.
                    firebaseAnalytics.setUserId(initialUserSettings.id)

                    val serializedData = gson.toJson(initialUserSettings)
                    userSettings[UserSettingsKeys.USER_SETTINGS] = serializedData
                }
            }

            // Waits until the data flow has produced a snapshot after the write.
            dataSource.data.first()
        }
    }

    suspend fun first(): ComparisonState {
        return observe().first()
    }

    /**
     * Snapshots with no stored settings or unreadable JSON are skipped, so collectors never
     * receive null. Collecting starts once init's write is done: DataStore (1.1) can stamp a read
     * that overlaps a write with that write's version yet give the old (empty) file, and then
     * drops the write's own value, so such a collector would wait forever.
     */
    fun observe(): Flow<ComparisonState> = flow {
        // Waits for init's write so the first snapshot already holds settings.
        initJob?.join()
        emitAll(dataSource.data.mapNotNull { userSettingsPreferences -> parse(userSettingsPreferences) })
    }

    /** Waits for init's write first, as [observe] does, so an update made right at start finds the settings. */
    suspend fun update(function: (ComparisonState) -> ComparisonState): ComparisonState {
        initJob?.join()
        // edit returns the preferences as written. If function throws, the transaction is
        // abandoned and nothing is stored.
        val preferences = dataSource.edit { userSettings ->
            val currentValue = parse(userSettings)
                ?: throw IllegalStateException("UserSettings are not initialized yet")

            val newValue = function(currentValue)
            val serializedData = gson.toJson(newValue)

            userSettings[UserSettingsKeys.USER_SETTINGS] = serializedData
        }

        // The result is parsed from the written JSON, so the caller gets what survives a gson
        // round trip, not the exact object that function returned.
        return parse(preferences) ?: throw IllegalStateException("UserSettings are not initialized yet")
    }
}

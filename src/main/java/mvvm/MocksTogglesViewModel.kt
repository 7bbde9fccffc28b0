package mvvm

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.core.utils.Event
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The QA base URL: where the new version's API calls go instead of the built-in one. An empty
 * setting means the built-in URL.
 */
@Singleton
class QaBaseUrlSettings @Inject constructor(application: Application) {

    private val preferences = application.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    var baseUrl: String?
        get() = preferences.getString(KEY_BASE_URL, null)
        set(value) = preferences.edit().putString(KEY_BASE_URL, value).apply()

    companion object {
        const val PREFERENCES = "qa_settings"
        const val KEY_BASE_URL = "base_url"
    }
}

/**
 * The QA settings screen: shows the saved base URL, saves a new one (with the trailing "/" that
 * Retrofit needs) and resets it to the built-in one.
 */
class MocksTogglesViewModel @Inject constructor(
    private val settings: QaBaseUrlSettings,
) : BaseViewModel() {

    private val _baseUrl = MutableLiveData(settings.baseUrl)
    val baseUrl: LiveData<String?> = _baseUrl

    private val _resetEvent = MutableLiveData<Event<Unit>>()
    val resetEvent: LiveData<Event<Unit>> = _resetEvent

    fun saveBaseUrl(url: String) {
        val trimmed = url.trim()
        val value = when {
            trimmed.isEmpty() -> null
            trimmed.endsWith("/") -> trimmed
            else -> "$trimmed/"
        }
        settings.baseUrl = value
        _baseUrl.value = value
    }

    fun resetBaseUrl() {
        settings.baseUrl = null
        _baseUrl.value = null
        _resetEvent.value = Event(Unit)
    }
}

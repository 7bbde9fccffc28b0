package mvvm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.core.domain.usersettings.UserSettings
import com.raldarel.android.core.utils.BuildConfigUtils
import com.raldarel.android.core.utils.Event
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The QA settings screen: shows the saved base URL (null when the built-in one is used), saves a
 * new one with the trailing "/" that Retrofit needs, and resets it to the built-in one, or the onboarding.
 */
class MocksTogglesViewModel @Inject constructor(
    private val buildConfigUtils: BuildConfigUtils,
    private val userSettings: UserSettings,
) : BaseViewModel() {

    private val _baseUrl = MutableLiveData(savedBaseUrl())
    val baseUrl: LiveData<String?> = _baseUrl

    private val _resetEvent = MutableLiveData<Event<Unit>>()
    val resetEvent: LiveData<Event<Unit>> = _resetEvent

    private fun savedBaseUrl(): String? = buildConfigUtils.baseUrl.takeIf { it != buildConfigUtils.qaBaseUrl }

    fun saveBaseUrl(url: String) {
        val trimmed = url.trim()
        buildConfigUtils.baseUrl = if (trimmed.isEmpty() || trimmed.endsWith("/")) trimmed else "$trimmed/"
        _baseUrl.value = savedBaseUrl()
    }

    /** The next start opens the onboarding again, as on the first launch. */
    fun resetOnboarding() {
        viewModelScope.launch {
            userSettings.update { it.copy(onboardingCompleted = false) }
            _resetEvent.value = Event(Unit)
        }
    }

    fun resetBaseUrl() {
        buildConfigUtils.baseUrl = ""
        _baseUrl.value = null
        _resetEvent.value = Event(Unit)
    }
}

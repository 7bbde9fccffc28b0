package com.raldarel.android.profile.presentation.profile

import androidx.lifecycle.viewModelScope
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.core.data.network.error.FromServerErrors
import com.raldarel.android.core.domain.models.user.GenderType
import com.raldarel.android.profile.data.UserSettingsApi
import com.raldarel.android.profile.domain.interactor.AccountSettingsInteractor
import com.raldarel.android.profile.presentation.profile.mapper.ProfileUserDataInputErrorContext
import common.StateHolder
import errors.ErrorReporter
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transform
import store.SelectedStore
import userdata.UserDataUpdate

internal typealias ProfileViewModelImpl = ProfileUserDataViewModel

/** The account's fields as the user data screen shows and edits them. */
data class ProfileUserData(
    val id: Long,
    val firstName: String,
    val lastName: String,
    val personalCode: String?,
    val email: String,
    val phoneNumber: String,
    val birthDate: LocalDate?,
    val gender: GenderType?,
)

/**
 * The user's data: loaded from the shop's profile, and each edit of the name, phone or birth date saved
 * at the shop as it is made (the save button only closes the screen); a field the shop refuses
 * shows its message.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ProfileUserDataViewModel @Inject constructor(
    userSettingsApi: UserSettingsApi,
    val accountSettingsInteractor: AccountSettingsInteractor,
) : BaseViewModel() {

    val errorLogger: ErrorReporter get() = errorLogger()

    val isUpdating = MutableStateFlow(false)

    private val loading = MutableStateFlow(true)

    val isLoading: Flow<Boolean> = combine(loading, isUpdating) { load, update -> load || update }

    val userData = StateHolder<ProfileUserData?>(
        flow<ProfileUserData?> {
            val profile = userSettingsApi.getProfile()
            emit(
                ProfileUserData(
                    profile.id, profile.firstName.orEmpty(), profile.lastName.orEmpty(), profile.personalCode,
                    profile.email, profile.phoneNumber.orEmpty(), profile.birthDate?.let(LocalDate::parse),
                    GenderType.entries.find { it.name.equals(profile.gender, ignoreCase = true) },
                ),
            )
        }
            .onEach { loading.value = false }
            .catch { loading.value = false; reportUserDataError(it) },
        viewModelScope,
        null,
    )

    /** The screen's fields as the user left them, from the loaded data on. */
    private val edits = MutableStateFlow<ProfileUserData?>(null)

    private val birthDates = MutableStateFlow<SelectedStore?>(null)

    val birthDate: Flow<LocalDate?> = birthDates.transform { DateMappingCollector(this).emit(it) }

    val isPersonalCodeVisible: Flow<Boolean> = userData.state.map { !it?.personalCode.isNullOrEmpty() }

    private val personalCodeResets = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    val personalCodeReset = personalCodeResets.transform { ConsumableEventMappingCollector(this).emit(it) }

    val inputErrors = MutableStateFlow<Map<ProfileUserDataInputErrorContext, List<String>>>(emptyMap())

    val profileUpdated = Updates(
        edits.filterNotNull()
            .map { it.toUpdate() }
            .dropWhile { it == userData.state.value?.toUpdate() }
            .distinctUntilChanged()
            .flatMapLatest { flatMapUserDataUpdates(it) }
            .shareIn(viewModelScope, SharingStarted.Eagerly),
    )

    fun updateName(name: String) = edit { it.copy(firstName = name) }

    fun updateLastName(lastName: String) = edit { it.copy(lastName = lastName) }

    fun updatePersonalCode(personalCode: String?) = edit { it.copy(personalCode = personalCode) }

    /** The field holds the number after its drawn prefix (R.string.phone_prefix); the shop keeps it whole. */
    fun updatePhoneNumber(phoneNumber: String) =
        edit { it.copy(phoneNumber = if (phoneNumber.isEmpty() || phoneNumber.startsWith("+")) phoneNumber else "+370$phoneNumber") }

    /** The birth date the screen holds: the user's pick, else the loaded one. */
    val currentBirthDate: LocalDate? get() = (edits.value ?: userData.state.value)?.birthDate

    fun updateBirthDate(date: LocalDate) {
        birthDates.value = SelectedStore(date)
        edit { it.copy(birthDate = date) }
    }

    /** The saved fields; the screen does not change the gender, and the shop keeps no phone search flag. */
    private fun ProfileUserData.toUpdate() = UserDataUpdate(id, firstName, lastName, null, null, birthDate, phoneNumber)

    private fun edit(change: (ProfileUserData) -> ProfileUserData) {
        val current = edits.value ?: userData.state.value ?: return
        edits.value = change(current)
    }

    /** A field the shop refused shows its message there; other failures go to the screen's error. */
    internal fun Throwable.publishErrorEvent() {
        val fields = (this as? FromServerErrors)?.let(ProfileUserDataInputErrorContext::map).orEmpty()
        if (fields.isEmpty()) handleError(this) else inputErrors.value = fields
        if (ProfileUserDataInputErrorContext.PERSONAL_CODE in fields) personalCodeResets.tryEmit(Unit)
    }

    class Updates(val events: Flow<Unit>)
}

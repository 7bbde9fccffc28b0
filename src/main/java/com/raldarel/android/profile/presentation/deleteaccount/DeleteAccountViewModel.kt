/*
 * Turns typed e-mail text and delete clicks into events and folds them into a DeleteAccountState
 * through DeleteAccountStateReducer. StateHolder keeps the resulting state in viewModelScope. The
 * typed text is also kept in emailInput. The two nested classes expose the profile fetch and the
 * deletion as flows.
 */
package com.raldarel.android.profile.presentation.deleteaccount

import androidx.lifecycle.viewModelScope
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.profile.data.ProfileResponse
import com.raldarel.android.profile.domain.interactor.impl.UserSettingsInteractorImpl
import common.StateHolder
import errors.ErrorReporter
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.transform
import state.DeleteAccountState

internal typealias DeleteAccountFragmentVM = DeleteAccountViewModel

/** The account's deletion: the user types the account's e-mail, and the shop deletes the account. */
class DeleteAccountViewModel @Inject constructor(
    interactor: UserSettingsInteractorImpl,
    @get:JvmName("deleteErrorReporter") val errorReporter: ErrorReporter,
) : BaseViewModel() {

    val emailInput = MutableStateFlow("")

    /** The signed-in user's e-mail, as the shop's profile holds it. */
    val sessionSource = SessionSource(interactor)

    /** The deletion at the shop. */
    val promoCategories = DeleteRequest(interactor)

    private val emailChanges = MutableSharedFlow<String>(extraBufferCapacity = 1)

    private val deleteClicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    private val reducer = DeleteAccountStateReducer(this)

    /**
     * flatMapConcat queues delete clicks: a second click waits until the first deletion's flow
     * completes, rather than cancelling it. Each e-mail change passes through
     * EmailChangedCollector. scan starts from an empty DeleteAccountState, the same value
     * StateHolder gets as its initial state.
     */
    internal val stateHolder = StateHolder(
        merge(
            emailChanges.transform { EmailChangedCollector<String>(this).emit(it) },
            deleteClicks.flatMapConcat { flow { deleteAccountFlow(this@DeleteAccountViewModel) } },
        ).scan(DeleteAccountState()) { state, event -> reducer(state, event) },
        viewModelScope,
        DeleteAccountState(),
    )

    fun onEmailChanges(email: String) {
        // emailInput is set before the event is queued, so it already holds the new text when the
        // event is collected.
        emailInput.value = email
        emailChanges.tryEmit(email)
    }

    fun onDeleteAccountClick() {
        deleteClicks.tryEmit(Unit)
    }

    class SessionSource(private val interactor: UserSettingsInteractorImpl) {
        /**
         * Cold: each collection fetches the profile again, exactly once, and an exception from the
         * fetch reaches the collector.
         */
        fun observeSession(): Flow<ProfileResponse?> = flow { emit(interactor.userSettingsApi.getProfile()) }
    }

    class DeleteRequest(private val interactor: UserSettingsInteractorImpl) {
        /**
         * Each call returns whatever flow interactor.deleteAccount() gives at that moment.
         */
        fun flow(): Flow<Result<Any?>> = interactor.deleteAccount()
    }
}

/*
 * Turns each change-password request into a one-shot result event. A request pairs the new
 * password with its repeat; a mismatch fails without calling the shop, and a match is sent as a
 * change from the password last confirmed through CheckPasswordInteractor.
 */
package com.raldarel.android.profile.presentation.changepassword.newPassword

import androidx.lifecycle.viewModelScope
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.profile.domain.interactor.CheckPasswordInteractor
import com.raldarel.android.profile.domain.interactor.impl.UserSettingsInteractorImpl
import com.raldarel.android.profile.presentation.models.changepassword.ChangePasswordResultType
import common.StateHolder
import events.ConsumableEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.transform
import viewmodel.ReviewProductsViewModel

/**
 * The new password: it replaces the password confirmed on the screen before; a repeat that
 * differs, or the shop's refusal, ends as the change's error.
 */
class ChangePasswordViewModel @Inject constructor(
    val repository: UserSettingsInteractorImpl,
    private val checkPasswordInteractor: CheckPasswordInteractor,
) : BaseViewModel() {

    val loading = MutableStateFlow(false)

    val isLoading: StateFlow<Boolean> = loading

    /**
     * One spare buffer slot lets changePassword return at once; a request sent while the slot is
     * full is dropped.
     */
    private val requests = MutableSharedFlow<Pair<String, String>>(extraBufferCapacity = 1)

    internal val resultState = StateHolder<ConsumableEvent<ChangePasswordResultType?>>(
        requests
            .transform { (password, passwordConfirm) ->
                if (password != passwordConfirm) {
                    // For example ("abc12345", "abc12346") ends here, and this failure takes the
                    // same event step below as any other result.
                    emit(Result.failure(IllegalArgumentException("The passwords differ")))
                } else {
                    // checkedPassword is set only after a check the shop accepted; when none was
                    // made on this singleton, orEmpty supplies an empty string as the old
                    // password.
                    val request = ReviewProductsViewModel(checkPasswordInteractor.checkedPassword.orEmpty(), password)
                    with(PasswordUpdateTransform(this@ChangePasswordViewModel)) { this@transform(request) }
                }
            }
            .transform { ResultToEventCollector<Unit>(this).emit(it) }
            .catch { PasswordUpdatedCatch(this@ChangePasswordViewModel)(it) },
        viewModelScope,
        ConsumableEvent(null),
    )

    fun changePassword(password: String, passwordConfirm: String) {
        requests.tryEmit(password to passwordConfirm)
    }
}

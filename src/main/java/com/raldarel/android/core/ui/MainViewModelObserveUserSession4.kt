/*
 * Starts a member sync with false only for MEMBER sessions and reports any failure from it.
 */
package com.raldarel.android.core.ui

import com.raldarel.android.core.domain.models.user.UserRole
import com.raldarel.android.core.domain.session.SessionState

internal class MainViewModelObserveUserSession4(
    private val viewModel: MainViewModel
){
    suspend operator fun invoke(state: SessionState){

        // Other roles do nothing, and a failure is caught here, so it never reaches the caller.
        runCatching {
            if (state.role == UserRole.MEMBER) {
                viewModel.memberSync.sync(false)
            }
        }.onFailure {
            viewModel.errorReporter.report(it)
        }
    }
}

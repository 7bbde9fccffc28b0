/*
 * Pipes the repository's change-password flow into the receiving collector, with start, completion
 * and catch operators that each write the view model's loading flag.
 */
package com.raldarel.android.profile.presentation.changepassword.newPassword

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import viewmodel.ReviewProductsViewModel

// Runs the password change request, keeping the loading state in sync and routing failures to the error handler.
internal class PasswordUpdateTransform(private val viewModel: ChangePasswordViewModel) {
    /**
     * emitAll suspends until the repository flow ends, forwarding each Result to the receiver
     * collector.
     */
    suspend operator fun FlowCollector<Result<Unit>>.invoke(value: ReviewProductsViewModel) =
        emitAll(
            viewModel.repository.changePassword(value.currentPassword, value.newPassword)
                .onStart { viewModel.loading.value = true }
                .onCompletion {  viewModel.loading.value = false }
                .catch {
                    // A thrown error emits nothing downstream; catch absorbs it, so emitAll
                    // returns normally.
                    viewModel.loading.value = false
                    viewModel.handleError(it, null)
                }
        )
}

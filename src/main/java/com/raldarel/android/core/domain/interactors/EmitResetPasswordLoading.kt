/*
 * Emits the Loading state into the collector of a password-reset result flow.
 */
package com.raldarel.android.core.domain.interactors

import com.raldarel.android.core.ui.forgotpassword.ResetPasswordResult
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ResetPasswordResult>.emitResetPasswordLoading() {
    emit(ResetPasswordResult.Loading)
}

/*
 * Emits Loading; it runs in onStart, so each check reports loading before it starts.
 */
package com.raldarel.android.profile.presentation.changepassword.checkPassword

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<CheckPasswordResult>.emitLoading() {
    emit(CheckPasswordResult.Loading)
}

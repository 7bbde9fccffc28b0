/*
 * Adapts a collector of password change events so it can receive Result values, forwarding each
 * one at once with no buffering or state.
 */
package com.raldarel.android.profile.presentation.changepassword.newPassword

import com.raldarel.android.profile.presentation.models.changepassword.ChangePasswordResultType
import kotlinx.coroutines.flow.FlowCollector
import events.ConsumableEvent

// Maps each password change result to a one-shot success or error event.
internal class ResultToEventCollector<T>(private val downstream: FlowCollector<ConsumableEvent<ChangePasswordResultType>>): FlowCollector<Result<T>> {
    /**
     * The success payload is ignored, so T can be any type; every failure, whatever its exception,
     * becomes the same error event.
     */
    override suspend fun emit(value: Result<T>) {
        downstream.emit(if(value.isSuccess) ConsumableEvent(ChangePasswordResultType.CHANGE_PASSWORD_SUCCESS) else ConsumableEvent(
            ChangePasswordResultType.CHANGE_PASSWORD_ERROR))
    }
}

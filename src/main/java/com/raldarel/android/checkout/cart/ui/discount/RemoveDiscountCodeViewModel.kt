package com.raldarel.android.checkout.cart.ui.discount

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

data class PendingRemoval(val isRemoval: Boolean, val code: String)

class RemoveDiscountCodeViewModel(
    private val removeCodeAndRefresh: RemoveCodeAndRefreshUseCase,
    private val removeCode: RemoveCodeUseCase,
    val crashReporter: CrashReporter,
) {

    private val loading = MutableStateFlow(false)
    private val pendingRemoval = PendingRemoval(false, "")
    private val removeTrigger = MutableSharedFlow<Unit>()
    private val codeRemoved = MutableSharedFlow<Unit>()

    val removeResults: Flow<Unit> = removeTrigger.map {
        Pair(pendingRemoval.isRemoval, pendingRemoval.code)
    }.flatMapLatest {
        val useCase = if (it.first) removeCodeAndRefresh(it.second) else removeCode(it.second)
        useCase
            .onStart { loading.value = true }
            .onCompletion { loading.value = false }
            .catch {
                loading.value = false
                crashReporter.report(it)
                showError(it, null)
            }
    }.onEach {
        codeRemoved.tryEmit(Unit)
    }.catch {
        loading.value = false
        crashReporter.report(it)
        showError(it, null)
    }

    /**
     * With no collector of removeResults, this returns at once and the trigger is lost.
     */
    suspend fun signalRemoveTrigger() = removeTrigger.emit(Unit)

    private fun showError(error: Throwable, message: String?) {
    }
}

/*
 * Removes a discount code when the remove-code sheet confirms. The code and its target come from
 * the saved navigation data: the checkout for a sheet opened with a result, otherwise the cart.
 * Each trigger runs the matching use case and mirrors its loading state into uiState. Each value
 * it emits sends a close event; failures are reported and shown.
 */
package com.raldarel.android.checkout.cart.ui.discount

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.raldarel.android.checkout.cart.domain.interactors.discount.ApiService
import com.raldarel.android.checkout.cart.domain.interactors.discount.removeDiscountCodeFlow
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.core.base.viewmodel.ViewModelFlow
import errors.ErrorReporter as CrashReporter
import interactor.CheckoutInteractor
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * isRemoval carries the navigation data's isWithResult flag; without navigation data it is false,
 * so the cart path is taken.
 */
data class PendingRemoval(val isRemoval: Boolean, val code: String)

/** Takes the checkout's code off, then reads the checkout again. */
class RemoveCodeAndRefreshUseCase @Inject constructor(private val checkoutInteractor: CheckoutInteractor) {
    operator fun invoke(code: String): Flow<Unit> = checkoutInteractor.removeCheckoutPromoCodeFlow(code)
}

/** Takes the cart's code off; the cart the shop answers is kept. */
class RemoveCodeUseCase @Inject constructor(private val service: ApiService) {
    operator fun invoke(code: String): Flow<Unit> = flow { removeDiscountCodeFlow(service, code) }
}

/**
 * The remove-discount-code sheet: on confirmation takes the code of its navigation data off the
 * cart or, for a sheet opened with a result, off the checkout, and closes.
 */
class RemoveDiscountCodeViewModel @Inject constructor(
    private val removeCodeAndRefresh: RemoveCodeAndRefreshUseCase,
    private val removeCode: RemoveCodeUseCase,
    val crashReporter: CrashReporter,
    handle: SavedStateHandle,
) : BaseViewModel() {

    private val loading = MutableStateFlow(false)
    private val pendingRemoval = handle.get<DiscountCodeNavData>("navData")
        .let { PendingRemoval(it?.isWithResult ?: false, it?.discountCode.orEmpty()) }
    private val removeTrigger = MutableSharedFlow<Unit>()
    /**
     * The one-slot buffer lets tryEmit deliver without suspending when the collector is slow; with
     * no collector the event is dropped.
     */
    private val codeRemoved = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** The code is off: the sheet closes. */
    val events: Flow<Unit> = codeRemoved

    /**
     * Each loading change is sent on to the UI state for as long as viewModelScope lives.
     */
    val uiState = ViewModelFlow<Boolean>().also { state -> loading.onEach(state::send).launchIn(viewModelScope) }

    val removeResults: Flow<Unit> = removeTrigger.map {
        Pair(pendingRemoval.isRemoval, pendingRemoval.code)
    }.flatMapLatest {
        // For example, isRemoval true with a code removes it from the checkout; false removes it
        // from the cart.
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
     * The trigger has no buffer, so this suspends until the collector started in init takes it.
     */
    suspend fun signalRemoveTrigger() = removeTrigger.emit(Unit)

    private fun showError(error: Throwable, message: String?) = handleError(error)

    /**
     * This block must stay below removeResults, which is initialized in declaration order.
     */
    init {
        removeResults.launchIn(viewModelScope)
    }
}

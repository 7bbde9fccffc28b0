package com.raldarel.android.checkout.cart.ui.discount

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.raldarel.android.checkout.cart.domain.interactors.discount.ApiService
import com.raldarel.android.checkout.cart.domain.interactors.discount.addDiscountCodeFlow
import com.raldarel.android.core.data.network.error.toServerErrors
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import interactor.CheckoutInteractor
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import retrofit2.HttpException

/** The cart's discount code, applied by the shop to the cart's goods. */
class LocalDiscountUseCase @Inject constructor(private val service: ApiService) {
    fun getDiscount(code: String): Flow<Unit> = flow { addDiscountCodeFlow(service, code) }
}

/** The checkout's discount code, applied by the shop to the order being built. */
class RemoteDiscountUseCase @Inject constructor(private val checkoutInteractor: CheckoutInteractor) {
    fun fetchDiscount(code: String): Flow<Unit> = checkoutInteractor.addCheckoutPromoCodeFlow(code)
}

/**
 * The add-discount-code sheet: sends the typed code to the cart or, when the sheet was opened from
 * the checkout, to the checkout; closes once the shop took it, else shows the shop's message.
 */
class AddDiscountViewModel @Inject constructor(
    handle: SavedStateHandle,
    val localDiscountUseCase: LocalDiscountUseCase,
    val remoteDiscountUseCase: RemoteDiscountUseCase,
) : BaseViewModel() {

    /** Whether the code goes to the cart, the sheet's own ("local") place, rather than to the checkout. */
    class LocalModeSetting(private val enabled: () -> Boolean) {
        fun isEnabled() = enabled()
    }

    class State(val progressVisible: Flow<Boolean>)

    private val source = handle.get<String>("source")?.let(AddDiscountCodeSource::valueOf) ?: AddDiscountCodeSource.CART

    val localModeSetting = LocalModeSetting { source == AddDiscountCodeSource.CART }

    val isLoading = MutableStateFlow(false)

    val state = State(isLoading)

    val discountApplied = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    val dismissEvents: Flow<Unit> = discountApplied

    /** The shop's message about a code it refused. */
    val errorMessages = MutableSharedFlow<String>(extraBufferCapacity = 1)

    private val codes = MutableSharedFlow<String>(extraBufferCapacity = 1)

    init {
        codes.flatMapLatest { code ->
            flow { flatMapLatestAction(this, code) }
                .onEach { emitUnitAction(it) }
                .catch { errorHandlerAction(this, it) }
        }
            .launchIn(viewModelScope)
    }

    fun onAddDiscountCode(code: String) {
        codes.tryEmit(code.trim())
    }

    fun handleError(e: Throwable) {
        reportError(e)
        errorMessages.tryEmit(((e as? HttpException)?.toServerErrors() ?: e).message.orEmpty())
    }
}

package com.raldarel.android.checkout.cart.ui.loyalty

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.core.base.viewmodel.ViewModelFlow
import com.raldarel.android.core.domain.interactors.CartInteractorImpl
import com.raldarel.android.senukai.R
import formatting.formatPrice
import interactor.CheckoutInteractor
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/** Loyalty money the shop took for the cart or the checkout. */
data class RedeemCartResult(val amount: BigDecimal)

/** A new amount typed in the sheet; null when it is no number. */
data class AmountChangedEvent(val amount: BigDecimal?)

/** The cart's loyalty money. */
class RedeemCartRepository @Inject constructor(private val cartInteractor: CartInteractorImpl) {
    fun redeemCart(amount: BigDecimal) = cartInteractor.redeemLoyaltyPoints(amount).map<Unit, RedeemCartResult?> { RedeemCartResult(amount) }
}

/** The checkout's loyalty money. */
class RedeemCheckoutRepository @Inject constructor(private val checkoutInteractor: CheckoutInteractor) {
    fun redeemCheckout(amount: BigDecimal) = checkoutInteractor.redeemLoyaltyPoints(amount).map<Unit, RedeemCartResult?> { RedeemCartResult(amount) }

    /** Takes the checkout's loyalty money back. */
    fun deleteLoyaltyRedeem() = checkoutInteractor.redeemedLoyaltyDelete()
}

/**
 * The loyalty redeem sheet: pays the typed amount of the loyalty card's money into the cart or the
 * checkout the sheet was opened from, within the card's limit, and closes once the shop took it.
 */
class LoyaltyRedeemViewModel @Inject constructor(
    handle: SavedStateHandle,
    val cartRepository: RedeemCartRepository,
    val checkoutRepository: RedeemCheckoutRepository,
    private val application: Application,
) : BaseViewModel() {

    /** The sheet's navigation data. */
    internal class NavDataProvider(private val navData: () -> LoyaltyRedeemNavData) {
        fun current() = navData()
    }

    internal val navDataProvider = NavDataProvider { checkNotNull(handle.get<LoyaltyRedeemNavData>("model")) }

    val loading = ViewModelFlow<Boolean>().apply { value = false }

    val events = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    val dismissEvent = ViewModelFlow<Unit>(replay = 0).also { dismiss -> events.onEach(dismiss::send).launchIn(viewModelScope) }

    val errorMessage = ViewModelFlow<String>(replay = 0)

    /** A typed amount that may be paid in: the sheet drops an earlier error and takes it again. */
    val validAmount = ViewModelFlow<BigDecimal>(replay = 0)

    private val amounts = MutableSharedFlow<String>(replay = 1)

    private var amount: BigDecimal? = navDataProvider.current().redeemLimitEuros

    private val redeems = MutableSharedFlow<BigDecimal>(extraBufferCapacity = 1)

    init {
        amounts.map { AmountChangedEvent(it.toBigDecimalOrNull()) }
            .catch { catchError(this, it, this@LoyaltyRedeemViewModel) }
            .onEach { amount = it.amount }
            .onEach { it.amount?.takeIf(::isRedeemable)?.let(validAmount::send) }
            .launchIn(viewModelScope)
        redeems.flatMapLatest { flow { loadRedeemFlow(this, it, this@LoyaltyRedeemViewModel) } }
            .filterNotNull()
            .onEach { emitEvent(this) }
            .launchIn(viewModelScope)
    }

    fun setRedeemAmount(text: String) {
        amounts.tryEmit(text)
    }

    /** Pays the amount in, when it is more than nothing and within the card's limit. */
    fun redeemLoyalty() {
        val limit = navDataProvider.current().redeemLimitEuros
        val value = amount
        if (value == null || !isRedeemable(value)) {
            errorMessage.send(application.getString(R.string.loyalty_redeem_amount_error, limit.formatPrice()))
        } else {
            redeems.tryEmit(value)
        }
    }

    private fun isRedeemable(value: BigDecimal) = value.signum() > 0 && value <= navDataProvider.current().redeemLimitEuros
}

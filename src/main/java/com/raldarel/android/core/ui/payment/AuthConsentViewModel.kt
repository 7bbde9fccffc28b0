package com.raldarel.android.core.ui.payment

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.core.domain.models.checkout.CheckoutItem
import com.raldarel.android.core.domain.models.orders.PaymentError
import com.raldarel.android.core.ui.model.navigation.CheckoutSuccessSource
import com.raldarel.android.core.ui.payment.model.CheckoutPaymentParams
import events.ConsumableEvent
import checkoutstore.CheckoutStore
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transform
import navigation.AccountSettingsEvent
import utils.WebViewAuthHeaderResolver

/** What the payment page shows: its loading bar and a one-shot message. */
data class PaymentWebViewState(val isLoading: Boolean = true, val event: ConsumableEvent<MessageUI>? = null)

/** The payment page's messages. */
sealed class MessageUI {
    data class Information(val text: String?) : MessageUI()
    /** The payment failed or was cancelled: the page closes with [text]. */
    data class Error(val title: String?, val text: String?) : MessageUI()
    /** The page closes and [event] goes to the main screen (the paid order's summary). */
    data class ServerError(val event: AccountSettingsEvent) : MessageUI()
    data class WebView(val url: String, val content: String?) : MessageUI()
}

/** The payment page's steps, as its collectors report them to [StateReducer]. */
sealed class ComparisonHeaderGroupDelegateAdapter {
    /** A one-shot [value] for the page. */
    data class ComparisonHeaderGroupViewHolder(val value: MessageUI) : ComparisonHeaderGroupDelegateAdapter()

    /** A page finished loading. */
    data object ProgressStepWrapper : ComparisonHeaderGroupDelegateAdapter()

    /** A page started loading. */
    data object GoogleSignUpClicked : ComparisonHeaderGroupDelegateAdapter()
}

/**
 * The bank's payment page of the order just placed, or of an unpaid one (CheckoutPaymentWebViewFragment's view model):
 * loads the page at "url" (LoadUrlEmitter, with the shop's Authorization header), and watches where the page goes
 * (UrlFilterCollector, UrlResultMapper): the shop's own order page (/orders/{number}) with success leads to the paid
 * order, with cancel, failure or error, or closed (CloseFlowCollector), the page closes with the payment's failure.
 * The steps' mutations fold into the screen's state through StateReducer.
 */
class AuthConsentViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val checkoutItem: CheckoutStore<CheckoutItem>,
    val urlParser: WebViewAuthHeaderResolver,
    private val application: Application,
) : BaseViewModel() {

    /** The page and the order being paid: the unpaid one it was opened for ("orderId"), else the one the checkout placed. */
    val params: CheckoutPaymentParams = savedStateHandle.get<Long>("orderId").let { orderId ->
        CheckoutPaymentParams(
            checkNotNull(savedStateHandle["url"]), orderId ?: checkoutItem.get().id ?: 0, null,
            if (orderId == null) CheckoutSuccessSource.CHECKOUT else CheckoutSuccessSource.ORDER, orderId != null,
        )
    }

    /** The shop's host: the payment page's links back to it end the payment. */
    val expectedHost: String? = android.net.Uri.parse(params.contentUrl).host

    val webPageStarted = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val webPageFinished = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val urlRedirect = MutableSharedFlow<android.net.Uri>(extraBufferCapacity = 1)
    val backPressed = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    inner class ScreenState {
        val flow: StateFlow<PaymentWebViewState> = merge(
            flow(LoadUrlEmitter(this@AuthConsentViewModel)),
            webPageStarted.transform { PageStartsFlowCollector<Unit>(this).emit(it) },
            webPageFinished.transform { PageFinishesFlowCollector<Unit>(this).emit(it) },
            backPressed.transform { CloseFlowCollector<Unit>(this, this@AuthConsentViewModel).emit(it) },
            urlRedirect.transform { UrlFilterCollector(this, this@AuthConsentViewModel).emit(it) }
                .onEach(UrlOverrideSideEffect(this@AuthConsentViewModel))
                .transform { UrlResultMapper(this, this@AuthConsentViewModel).emit(it) },
        ).catch { StateErrorHandler(this@AuthConsentViewModel)(this, it) }
            .runningFold(PaymentWebViewState(), StateReducer())
            .stateIn(viewModelScope, SharingStarted.Eagerly, PaymentWebViewState())
    }

    val screenState = ScreenState()

    /** The payment's [error] as the page's closing message. */
    fun errorFor(error: PaymentError): MessageUI = MessageUI.Error(null, application.getString(error.stringId))

    /** Leaving the page before it ends cancels the payment. */
    fun onCloseButtonClicked() {
        backPressed.tryEmit(Unit)
    }
}

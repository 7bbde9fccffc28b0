package com.raldarel.android.core.ui.payment

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.core.domain.models.checkout.CheckoutItem
import com.raldarel.android.core.ui.model.navigation.CheckoutSuccessSource
import events.ConsumableEvent
import io.CheckoutStore
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation.AccountSettingsEvent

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

/**
 * The bank's payment page of the order just placed, or of an unpaid one (CheckoutPaymentWebViewFragment's view model):
 * loads the page at "url", and watches where the page goes: the shop's own order page
 * (/orders/{number}) with success leads to the paid order, with cancel, failure or error the page
 * closes with the payment's failure.
 */
class AuthConsentViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val checkoutItem: CheckoutStore<CheckoutItem>,
) : BaseViewModel() {

    private val url: String = checkNotNull(savedStateHandle["url"])

    /** The shop's host: the payment page's links back to it end the payment. */
    private val expectedHost = Uri.parse(url).host

    /** The order being paid: the unpaid one it was opened for ("orderId"), else the one the checkout placed. */
    private val orderId = savedStateHandle.get<Long>("orderId") ?: checkoutItem.get().id

    private val state = MutableStateFlow(PaymentWebViewState(event = ConsumableEvent(MessageUI.WebView(url, null))))

    inner class ScreenState {
        val flow: StateFlow<PaymentWebViewState> = state.asStateFlow()
    }

    val screenState = ScreenState()

    val webPageStarted = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val webPageFinished = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val urlRedirect = MutableSharedFlow<Uri>(extraBufferCapacity = 1)
    val backPressed = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    init {
        viewModelScope.launch { webPageStarted.collect { state.update { it.copy(isLoading = true) } } }
        viewModelScope.launch { webPageFinished.collect { state.update { it.copy(isLoading = false) } } }
        viewModelScope.launch { backPressed.collect { onCloseButtonClicked() } }
        viewModelScope.launch { urlRedirect.collect(::onRedirect) }
    }

    private fun onRedirect(uri: Uri) {
        if (uri.host != expectedHost || uri.pathSegments.none { it == "orders" }) return
        val names = uri.queryParameterNames
        when {
            "success" in names && orderId != null ->
                send(MessageUI.ServerError(AccountSettingsEvent.OrderSuccess(orderId, CheckoutSuccessSource.CHECKOUT)))
            "cancel" in names -> send(MessageUI.Error(null, CANCELED))
            "failure" in names || "error" in names -> send(MessageUI.Error(null, FAILED))
        }
    }

    /** Leaving the page before it ends cancels the payment. */
    fun onCloseButtonClicked() = send(MessageUI.Error(null, CANCELED))

    private fun send(message: MessageUI) = state.update { it.copy(event = ConsumableEvent(message)) }

    private companion object {
        const val CANCELED = "The payment was cancelled"
        const val FAILED = "The payment failed"
    }
}

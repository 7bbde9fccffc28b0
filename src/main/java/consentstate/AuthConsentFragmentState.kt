package consentstate

import com.raldarel.android.auth.ui.authconsent.ConsentResult
import events.ConsumableEvent

/** The consent screen: whether the consents are being saved, and the latest result to show once. */
data class AuthConsentFragmentState(
    val isLoading: Boolean = false,
    val result: ConsumableEvent<ConsentResult>? = null,
)

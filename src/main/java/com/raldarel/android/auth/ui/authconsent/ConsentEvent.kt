package com.raldarel.android.auth.ui.authconsent

/** What happens on the consent screen, mapped into its state by AuthConsentStateMapper. */
sealed class ConsentEvent {
    object Loading : ConsentEvent()

    data class Success(val result: ConsentResult) : ConsentEvent()

    data class Failure(val cause: Throwable) : ConsentEvent()

    /** Back without saving. */
    object ConsentIdle : ConsentEvent()

    /** The consents are saved at the shop. */
    object ConsentNavigate : ConsentEvent()
}

/** What the consent screen shows once. */
sealed class ConsentResult {
    /** The consents are saved. */
    class ConsentLoaded : ConsentResult()

    data class ConsentError(val cause: Throwable) : ConsentResult() {
        val error: String? get() = cause.message
    }

    /** On to the sign-up's success. */
    object ConsentEmpty : ConsentResult()
}

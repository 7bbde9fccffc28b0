package com.raldarel.android.core.ui

import android.os.Bundle
import navigation.NavigationData

/**
 * What the main view model asks MainActivity to do: navigate, or finish the email confirmation
 * that a link started.
 */
sealed class MainUiEvent {
    data class Navigate(val navigationData: NavigationData) : MainUiEvent()

    sealed class EmailConfirmation : MainUiEvent() {
        /** The result is handed to the screens listening under "requestKeyAuthResult". */
        data class Success(val result: Bundle) : EmailConfirmation()

        object Failure : EmailConfirmation()
    }
}

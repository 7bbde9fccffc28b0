package dialogs

import androidx.fragment.app.Fragment
import navigation.AccountSettingsEvent

/** Shows the shop's error message as the app shows its errors (MainActivity's error message). */
@Suppress("UnusedReceiverParameter")
fun Fragment.showErrorMessage(message: String?) = AccountSettingsEvent.send(AccountSettingsEvent.ShowErrorMessage(message))

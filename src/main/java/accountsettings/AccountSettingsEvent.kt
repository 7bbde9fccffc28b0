package accountsettings

import android.os.Bundle

/** A screen's request to the main screen to open a sheet over it, with the sheet's arguments. */
sealed class AccountSettingsEvent {
    /** The description sheet; [args] holds its "description". */
    data class Navigate(val args: Bundle) : AccountSettingsEvent()
}

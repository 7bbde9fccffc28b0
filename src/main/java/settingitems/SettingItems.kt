package settingitems

import com.raldarel.android.profile.presentation.models.settings.MainAccountSettingType

/** The account settings' rows, in order. */
data class SettingsList(val data: List<Any>)

/** A row that opens one of the account's screens; [title] is the user's shop for MY_SHOP. */
internal data class SettingItem(val title: String, val settingType: MainAccountSettingType, val listSize: Int)

/** The log out row. */
internal data class LogoutItem(val value: MainAccountSettingType)

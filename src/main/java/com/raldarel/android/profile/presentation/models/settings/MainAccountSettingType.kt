/*
 * Lists the main account settings entries, each with a title string resource and an optional
 * subtitle string resource.
 */
package com.raldarel.android.profile.presentation.models.settings

import androidx.annotation.StringRes

import com.raldarel.android.senukai.R

/**
 * subtitleId defaults to 0, which is never a valid resource ID. MY_SHOP and LOGOUT keep that
 * default, so callers must check for 0 before resolving the subtitle, or the lookup throws
 * Resources.NotFoundException.
 */
internal enum class MainAccountSettingType(
    @StringRes val titleId: Int,
    @StringRes val subtitleId: Int = 0
) {
    PROFILE_INFO(R.string.profile_information_title, R.string.profile_information_subtitle),
    DELIVERY_ADDRESSES(R.string.delivery_addresses_title, R.string.delivery_addresses_subtitle),
    MY_SHOP(R.string.my_shop_title),
    PASSWORD_CHANGING(R.string.password_changing_title, R.string.password_changing_subtitle),
    DELETE_ACCOUNT(R.string.settings_delete_account_title, R.string.settings_delete_account_subtitle),
    LOGOUT(R.string.sign_out),
}

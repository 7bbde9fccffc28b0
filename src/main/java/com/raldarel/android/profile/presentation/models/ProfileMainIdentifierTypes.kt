/*
 * Maps each main profile entry to the string identifier of its page.
 */
package com.raldarel.android.profile.presentation.models

enum class ProfileMainIdentifierTypes(val identifier: String) {
    SMARTNET("smartnet_page"),
    STORES("stores_page"),
    MAGAZINES("magazines_page"),
    USER_SETTINGS("user_settings_page")
}

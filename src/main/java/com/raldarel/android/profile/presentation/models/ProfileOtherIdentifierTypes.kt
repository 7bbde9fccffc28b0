/*
 * Maps each other profile entry to its page's string identifier; every identifier here ends in
 * "_page".
 */
package com.raldarel.android.profile.presentation.models

enum class ProfileOtherIdentifierTypes(val identifier: String) {
    HELP("help_page"),
    INFORMATION("information_page"),
    SUBSCRIPTIONS("subscriptions_page"),
    APP_RATING("app_rating_page"),
    APP_LANGUAGE_PAGE("app_language_page")
}

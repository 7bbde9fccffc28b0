/*
 * Translates menu item clicks into navigation effect results by matching the item identifier
 * against known main and other identifier types. Each match yields exactly one effect result.
 */
package com.raldarel.android.profile.presentation.dashboard

import navigation.AccountSettingsEvent
import com.raldarel.android.profile.presentation.models.ProfileMainIdentifierTypes
import com.raldarel.android.profile.presentation.models.ProfileOtherIdentifierTypes
import dashboarditems.DashboardMenuItemModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

internal object MainMenuClicksFlow {
    fun mapMainMenuClicks(items: Flow<DashboardMenuItemModel>) =
        items.mapNotNull { item ->
            val effect = when (item.identifier) {
                ProfileMainIdentifierTypes.USER_SETTINGS.identifier -> DashboardEffect.OpenSettings
                ProfileMainIdentifierTypes.STORES.identifier -> DashboardEffect.Stores
                ProfileMainIdentifierTypes.MAGAZINES.identifier -> DashboardEffect.Magazines
                ProfileMainIdentifierTypes.SMARTNET.identifier -> DashboardEffect.SmartNet

                // The help effect carries the clicked item's id and title inside the help event.
                ProfileOtherIdentifierTypes.HELP.identifier -> DashboardEffect.Help(
                    AccountSettingsEvent.Help(
                        id = item.id,
                        title = item.title,
                    ),
                )

                // An information item with no child items yields Information(0). With children it
                // yields the section effect, which takes no argument.
                ProfileOtherIdentifierTypes.INFORMATION.identifier -> if (item.items.isEmpty()) {
                    DashboardEffect.Information(0)
                } else {
                    DashboardEffect.InformationSection
                }

                ProfileOtherIdentifierTypes.SUBSCRIPTIONS.identifier -> DashboardEffect.OpenNotifications

                ProfileOtherIdentifierTypes.APP_LANGUAGE_PAGE.identifier -> DashboardEffect.OpenLocaleSettings
                else -> null
            }

            // A null here is dropped by mapNotNull, so a click with an unmatched identifier
            // produces no result at all.
            effect
        }.map {
            DashboardResult.Effect(it)
        }
}

/*
 * Sends an analytics event for two menu identifiers, the smart card entry and the language page,
 * each tagged with the more-screen context value. Any other item sends nothing.
 */
package com.raldarel.android.profile.presentation.dashboard

import analyticsevents.ChangeLanguageClicked
import analytics.ViewSmartCardEvent as SmartCardViewed
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.core.data.analytics.core.shared.SharedAnalyticsConstants
import com.raldarel.android.profile.presentation.models.ProfileMainIdentifierTypes
import com.raldarel.android.profile.presentation.models.ProfileOtherIdentifierTypes
import dashboarditems.DashboardMenuItemModel

internal object MainMenuClickTracker {
    fun track(viewModel: BaseViewModel, item: DashboardMenuItemModel) {
        // The when is used as a statement without an else branch, so unmatched identifiers fall
        // through with no tracking call.
        when (item.identifier) {
            ProfileMainIdentifierTypes.SMARTNET.identifier -> {
                viewModel.analytics.track(
                    SmartCardViewed(
                        SharedAnalyticsConstants.ViewSmartCard.ContextValue.MORE,
                    ),
                )
            }

            ProfileOtherIdentifierTypes.APP_LANGUAGE_PAGE.identifier -> {
                viewModel.analytics.track(ChangeLanguageClicked(SharedAnalyticsConstants.ChangeLanguageClickedApp.ContextValue.MORE))
            }
        }
    }
}

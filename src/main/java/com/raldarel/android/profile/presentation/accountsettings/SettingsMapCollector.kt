/*
 * Turns each selected store that arrives from upstream into a SettingsList of account setting
 * entries and forwards it downstream, reading the view model's user settings and shop permission.
 */
package com.raldarel.android.profile.presentation.accountsettings

import com.raldarel.android.profile.presentation.models.settings.MainAccountSettingType
import com.raldarel.android.profile.presentation.models.settings.MainAccountSettingType.LOGOUT
import com.raldarel.android.profile.presentation.models.settings.MainAccountSettingType.MY_SHOP
import com.raldarel.android.core.domain.models.store.StoreItem as SelectedStore
import kotlinx.coroutines.flow.FlowCollector
import settingitems.LogoutItem
import settingitems.SettingItem
import settingitems.SettingsList

internal class SettingsMapCollector<T>(
    private val downstream: FlowCollector<SettingsList>,
    private val viewModel: AccountSettingsViewModel
) : FlowCollector<SelectedStore> {

    override suspend fun emit(value: SelectedStore) = viewModel.run {
        with(userSettings) {
            // Keeps every type in enum declaration order, and drops MY_SHOP only when the shop
            // permission check returns false.
            val allSettings = MainAccountSettingType.values().mapNotNull {
                if (permissions.isShopEnabled() || it != MY_SHOP) it else null
            }

            // listSize counts the kept types without LOGOUT, so three kept types that include
            // LOGOUT give listSize 2 on every item.
            val filteredSettings = allSettings.filter {
                it != LOGOUT
            }

            downstream.emit(
                SettingsList(
                    allSettings.map {
                        // The shop entry shows the store name only when it has more than one character
                        val itemTitle =
                            if (it == MY_SHOP && value.name.trim().length > 1) {
                                // The untrimmed name is shown, so "  Ab " passes the check as "Ab"
                                // but keeps its spaces, while " A " gives an empty title.
                                value.name
                            } else {
                                ""
                            }

                        if (it == LOGOUT) {
                            LogoutItem(value = it)
                        } else {
                            SettingItem(title = itemTitle, settingType = it, listSize = filteredSettings.size)
                        }
                    }
                )
            )
        }
    }
}

package com.raldarel.android.core.ui

import navigation.AccountSettingsEvent

internal suspend fun MainViewModel.observeLogOutTrigger() {
    logOutTrigger.execute()
    // Navigation is sent only after execute() returns. If execute() throws, no navigation is sent.
    sendEvent(AccountSettingsEvent.OpenPage(3, false))
}

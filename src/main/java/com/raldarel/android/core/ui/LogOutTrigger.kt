package com.raldarel.android.core.ui

import navigation.AccountSettingsEvent

internal suspend fun MainViewModel.observeLogOutTrigger() {
    logOutTrigger.execute()
    // Navigation is sent only after execute() returns. If execute() throws, no navigation is sent.
    // The Profile tab goes back to its dashboard first, so the tab keeps no member's screen for the guest.
    sendEvent(AccountSettingsEvent.OpenProfile(0))
    sendEvent(AccountSettingsEvent.OpenPage(3, false))
}

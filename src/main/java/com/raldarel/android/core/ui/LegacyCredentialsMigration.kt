/*
 * Copies the access token, refresh token and email kept in shared preferences into the user
 * session, but only when the session has neither an access nor a refresh token.
 */
package com.raldarel.android.core.ui

import androidx.core.content.edit
import auth.LegacyCredentials
import com.raldarel.android.core.domain.session.SessionState

internal class LegacyCredentialsMigration(
    private val viewModel: MainViewModel
) {
    suspend operator fun invoke(session: SessionState) {
        if (session.tokens?.accessToken.isNullOrEmpty() && session.tokens?.refreshToken.isNullOrEmpty()) {
            // Move credentials still kept in shared preferences into the user session
            viewModel.sharedPreferences.run {
                val access = getString("account.access.token", null)
                val refresh = getString("account.refresh.token", null)
                val email = getString("account.user.email", null)

                // If any of the three keys is missing, neither the preferences nor the session is
                // changed.
                if (access == null || refresh == null || email == null) {
                    return@run
                }

                val credentials = LegacyCredentials(access, refresh, email)

                viewModel.userSession.updateSession(credentials)

                // Clearing happens only after updateSession returns, so an update that throws
                // leaves the stored values in place. clear() removes every key in this preferences
                // file, not just these three.
                edit {
                    clear()
                }
            }
        }
    }
}

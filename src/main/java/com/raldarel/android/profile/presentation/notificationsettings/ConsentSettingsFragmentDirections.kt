/*
 * Builds the navigation to the description sheet behind a consent's "read more", packing the
 * title, the reason and the consent's key into the action's arguments.
 */
package com.raldarel.android.profile.presentation.notificationsettings

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.raldarel.android.core.domain.models.promo.DescriptionItem
import com.raldarel.android.core.ui.model.StringWrapper
import com.raldarel.android.senukai.R

/** What a consent's "read more" explains. */
enum class ContentKey {
    CONSENT_SETTING_ANALYTICS_READ_MORE,
    CONSENT_SETTING_AD_PERSONALIZATION_READ_MORE,
}

object ConsentSettingsFragmentDirections {
    /** The description sheet with why the consent is asked, under [toolbarTitle]. */
    fun consentSettingsFragmentToConsentSettingsExternalFragment(
        permissionReason: String,
        toolbarTitle: String,
        contentKey: ContentKey,
    ): NavDirections = object : NavDirections {
        override val actionId: Int = R.id.actionGlobalToDescription
        // The content key travels as its enum name, so renaming an entry changes the string the
        // destination receives. toolbarTitle serves both as the wrapped title and as the plain
        // title.
        override val arguments: Bundle = bundleOf(
            "description" to DescriptionItem(StringWrapper(toolbarTitle), title = toolbarTitle, description = permissionReason),
            "contentKey" to contentKey.name,
        )
    }
}

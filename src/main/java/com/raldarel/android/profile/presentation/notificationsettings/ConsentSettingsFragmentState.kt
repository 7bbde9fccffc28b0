package com.raldarel.android.profile.presentation.notificationsettings

import com.raldarel.android.core.ui.model.StringResource
import events.ConsumableEvent

/** The consent settings screen: each switch's value and whether its save runs; the marketing topics only for a member. */
data class ConsentSettingsFragmentState(
    val isBrandOfferEnabled: Boolean = false,
    val isPersonalOfferEnabled: Boolean = false,
    val isProductReviewEnabled: Boolean = false,
    val isPurchaseReviewEnabled: Boolean = false,
    val isAnalyticsEnabled: Boolean = false,
    val isAdPersonalizationEnabled: Boolean = false,
    val isMarketingSectionVisible: Boolean = false,
    val isLoading: Boolean = true,
    val isBrandOfferLoading: Boolean = false,
    val isPersonalOfferLoading: Boolean = false,
    val isProductReviewLoading: Boolean = false,
    val isPurchaseReviewLoading: Boolean = false,
    val isAnalyticsLoading: Boolean = false,
    val isAdPersonalizationLoading: Boolean = false,
    val event: ConsumableEvent<ConsentSettingsError>? = null,
)

/** A failed load or save: one the shop refused (its message), or another. */
sealed class ConsentSettingsError {
    data class ClientError(val title: StringResource, val message: StringResource) : ConsentSettingsError()

    data class ServerError(val message: String?) : ConsentSettingsError()
}

/** The user's changes on the consent settings screen. */
sealed class ConsentSettingsFragmentAction {
    data class UpdatePushEnabled(val enabled: Boolean) : ConsentSettingsFragmentAction()
    data class UpdateBrandOffer(val enabled: Boolean) : ConsentSettingsFragmentAction()
    data class UpdatePersonalOffer(val enabled: Boolean) : ConsentSettingsFragmentAction()
    data class UpdateProductReview(val enabled: Boolean) : ConsentSettingsFragmentAction()
    data class UpdatePurchaseReview(val enabled: Boolean) : ConsentSettingsFragmentAction()
    data class UpdateAnalytics(val enabled: Boolean) : ConsentSettingsFragmentAction()
    data class UpdateAdPersonalization(val enabled: Boolean) : ConsentSettingsFragmentAction()
}

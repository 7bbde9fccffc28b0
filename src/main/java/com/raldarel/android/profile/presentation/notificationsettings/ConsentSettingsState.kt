package com.raldarel.android.profile.presentation.notificationsettings

/** What a load or a switch's save of the consent settings gives on its way: the screen's state is reduced from these. */
sealed class ConsentSettingsState {
    /** The consents are loaded. */
    data object ProgressStepWrapper : ConsentSettingsState()

    /** The consents could not be loaded. */
    data class LoadingStarted(val cause: Throwable) : ConsentSettingsState()

    data object BrandOfferSwitchesLoading : ConsentSettingsState()
    data object BrandOfferSwitchesLoaded : ConsentSettingsState()
    data class BrandOfferSwitchesFailed(val error: Throwable) : ConsentSettingsState()

    /** The personal offers' save has started. */
    data object Refreshed : ConsentSettingsState()
    data object PersonalOfferUpdated : ConsentSettingsState()
    data class PersonalOfferError(val error: Throwable) : ConsentSettingsState()

    data object ProductReviewLoading : ConsentSettingsState()
    data object ProductReviewUpdated : ConsentSettingsState()
    data class ProductReviewError(val error: Throwable) : ConsentSettingsState()

    data object PurchaseReviewLoading : ConsentSettingsState()
    /** The purchase review's save is done. */
    data object Updated : ConsentSettingsState()
    /** The purchase review's save failed. */
    data class Error(val cause: Throwable) : ConsentSettingsState()

    data object AnalyticsSwitchesLoading : ConsentSettingsState()
    data object AnalyticsSwitchesSaved : ConsentSettingsState()
    data class AnalyticsSwitchesFailed(val error: Throwable) : ConsentSettingsState()
}

/*
 * Keeps the consent settings screen in one StateHolder. The first load, the session and the user's
 * actions are merged; each switch's action also starts its own save flow; and reduce folds every
 * value into ConsentSettingsFragmentState. An action sets its switch at once, and a save's start
 * marks only that switch as loading. A save's end or failure rereads the switches through stored,
 * so after a failed save the stored value shows again. The screen only calls onEvent.
 */
package com.raldarel.android.profile.presentation.notificationsettings

import androidx.lifecycle.viewModelScope
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.core.data.network.error.FromServerErrors
import com.raldarel.android.core.domain.session.UserSession
import com.raldarel.android.core.domain.usersettings.UserSettings
import com.raldarel.android.core.ui.model.StringResId
import com.raldarel.android.core.ui.model.StringWrapper
import com.raldarel.android.onboarding.domain.interactor.ConsentsRepository
import com.raldarel.android.profile.domain.interactor.MarketingConsentsInteractor
import com.raldarel.android.senukai.R
import common.StateHolder
import consents.BrandOfferUpdateResult
import errors.ErrorReporter
import events.ConsumableEvent
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.transformLatest
import com.raldarel.android.profile.presentation.notificationsettings.ConsentSettingsFragmentAction as Action
import com.raldarel.android.profile.presentation.notificationsettings.ConsentSettingsState as Change

/**
 * The consent settings: a member's notification topics at the shop (brand offers, personal offers,
 * product and purchase reviews, push), and the analytics and ad-personalisation consents that the
 * onboarding asked. Each switch saves at once; a failed save puts the switch back and shows why.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ConsentSettingsViewModel @Inject constructor(
    val userSession: UserSession,
    val userSettings: UserSettings,
    val consentsInteractor: MarketingConsentsInteractor,
    val checkPasswordInteractor: AnalyticsConsents,
) : BaseViewModel() {

    /**
     * Both reporter properties return the same reporter. errorReporter is exposed to Java as
     * consentsErrorReporter().
     */
    val exceptionService: ErrorReporter get() = reporter

    @get:JvmName("consentsErrorReporter")
    val errorReporter: ErrorReporter get() = reporter

    /**
     * Eight buffer slots let onEvent's tryEmit take quick successive toggles without suspending.
     * If a subscriber falls eight behind, tryEmit returns false and the action is lost.
     */
    private val actions = MutableSharedFlow<Action>(extraBufferCapacity = 8)

    /**
     * Each call makes a new subscription to actions, so every save branch sees every action of its
     * own type.
     */
    private inline fun <reified A : Action> changes(): Flow<A> = actions.filterIsInstance<A>()

    /**
     * The raw actions are merged too, so each action also reaches reduce directly and sets its
     * switch optimistically. Per switch, flatMapLatest and transformLatest cancel a running save
     * when that switch is toggled again, so only the latest value's steps arrive. Any Boolean that
     * reaches reduce sets whether the marketing section shows.
     */
    val stateHolder = StateHolder(
        merge(
            flow<Any?> { emitMainConsentsRefresh(this@ConsentSettingsViewModel) }
                .catch { emitLoadingError(it, this@ConsentSettingsViewModel) },
            userSession.getSessionFlow().transform { SessionOptInCollector<Boolean>(this).emit(it) },
            actions,
            changes<Action.UpdateBrandOffer>().flatMapLatest { brandOfferSwitchesFlatMapLatest(it.enabled) },
            changes<Action.UpdatePersonalOffer>().transformLatest { emitPersonalOfferSwitches(it.enabled, this@ConsentSettingsViewModel) },
            changes<Action.UpdateProductReview>().map { it.enabled }.transformLatest(ProductReviewSwitchesFlatMap(this)),
            changes<Action.UpdatePurchaseReview>().map { it.enabled }.transformLatest(PurchaseReviewSwitchesFlatMap(this)),
            changes<Action.UpdateAnalytics>().flatMapLatest { analyticsSwitchesFlatMapLatest(it.enabled) },
            changes<Action.UpdateAdPersonalization>().flatMapLatest { saveAdPersonalization(it.enabled) },
            changes<Action.UpdatePushEnabled>().flatMapLatest { savePush(it.enabled) },
        ).scan(ConsentSettingsFragmentState()) { state, change -> reduce(state, change) },
        viewModelScope,
        ConsentSettingsFragmentState(),
    )

    fun onEvent(action: Action) {
        actions.tryEmit(action)
    }

    /** Ad personalisation goes with the analytics consent as it stands. */
    private fun saveAdPersonalization(enabled: Boolean): Flow<Change> = flow<Change> {
        // The analytics consent is sent as the settings hold it, not as the screen shows it, so
        // only ad personalisation changes. For example, stored privacy true and enabled false
        // sends analytics true and advertising false.
        checkPasswordInteractor.update(userSettings.first().consents().privacy == true, enabled)
        emit(Change.AnalyticsSwitchesSaved)
    }.onStart { emitAnalyticsSwitchesLoading() }.catch { AnalyticsSwitchesErrorHandler(this@ConsentSettingsViewModel, it) }

    /** A member's push topic follows the system's notification switch. */
    private suspend fun savePush(enabled: Boolean): Flow<Change> =
        if (!userSession.awaitSession().isLoggedIn) emptyFlow()
        else consentsInteractor.updateConsents(push = enabled).transform<BrandOfferUpdateResult, Change> { }
            .catch { exceptionService.report(it); emit(Change.LoadingStarted(it)) }

    /** Folds an action or a save's step into the screen's state; a finished save shows what is stored now. */
    private suspend fun reduce(state: ConsentSettingsFragmentState, change: Any?): ConsentSettingsFragmentState = when (change) {
        is Boolean -> state.copy(isMarketingSectionVisible = change)
        is Action.UpdateBrandOffer -> state.copy(isBrandOfferEnabled = change.enabled)
        is Action.UpdatePersonalOffer -> state.copy(isPersonalOfferEnabled = change.enabled)
        is Action.UpdateProductReview -> state.copy(isProductReviewEnabled = change.enabled)
        is Action.UpdatePurchaseReview -> state.copy(isPurchaseReviewEnabled = change.enabled)
        is Action.UpdateAnalytics -> state.copy(isAnalyticsEnabled = change.enabled)
        is Action.UpdateAdPersonalization -> state.copy(isAdPersonalizationEnabled = change.enabled)
        // A save's start changes only its loading flag, so the switch keeps the value its action
        // set. The personal offers' start arrives as Refreshed.
        Change.BrandOfferSwitchesLoading -> state.copy(isBrandOfferLoading = true)
        Change.Refreshed -> state.copy(isPersonalOfferLoading = true)
        Change.ProductReviewLoading -> state.copy(isProductReviewLoading = true)
        Change.PurchaseReviewLoading -> state.copy(isPurchaseReviewLoading = true)
        Change.AnalyticsSwitchesLoading -> state.copy(isAnalyticsLoading = true)
        // Every load or save end, successful or failed, rereads all six switches from stored
        // values. This also replaces any optimistic value whose save on another switch is still
        // running.
        Change.ProgressStepWrapper -> stored(state).copy(isLoading = false)
        Change.BrandOfferSwitchesLoaded -> stored(state).copy(isBrandOfferLoading = false)
        Change.PersonalOfferUpdated -> stored(state).copy(isPersonalOfferLoading = false)
        Change.ProductReviewUpdated -> stored(state).copy(isProductReviewLoading = false)
        Change.Updated -> stored(state).copy(isPurchaseReviewLoading = false)
        Change.AnalyticsSwitchesSaved -> stored(state).copy(isAnalyticsLoading = false)
        is Change.LoadingStarted -> stored(state).copy(isLoading = false, event = error(change.cause))
        is Change.BrandOfferSwitchesFailed -> stored(state).copy(isBrandOfferLoading = false, event = error(change.error))
        is Change.PersonalOfferError -> stored(state).copy(isPersonalOfferLoading = false, event = error(change.error))
        is Change.ProductReviewError -> stored(state).copy(isProductReviewLoading = false, event = error(change.error))
        is Change.Error -> stored(state).copy(isPurchaseReviewLoading = false, event = error(change.cause))
        is Change.AnalyticsSwitchesFailed -> stored(state).copy(isAnalyticsLoading = false, event = error(change.error))
        else -> state
    }

    /** The switches as the shop and the settings hold them. */
    private suspend fun stored(state: ConsentSettingsFragmentState): ConsentSettingsFragmentState {
        // When the topics value is null, every topic switch reads off. Each stored flag counts as
        // on only when it is exactly true.
        val topics = consentsInteractor.consents.value
        val consents = userSettings.first().consents()
        return state.copy(
            isBrandOfferEnabled = topics?.brandOffers == true,
            isPersonalOfferEnabled = topics?.personalOffers == true,
            isProductReviewEnabled = topics?.productReview == true,
            isPurchaseReviewEnabled = topics?.purchaseReview == true,
            isAnalyticsEnabled = consents.privacy == true,
            isAdPersonalizationEnabled = consents.marketing == true,
        )
    }

    /** A change the shop refused shows its message; another failure its own. */
    private fun error(cause: Throwable) = ConsumableEvent(
        if (cause is FromServerErrors) {
            // A FromServerErrors keeps its own message under the fixed not-saved title.
            ConsentSettingsError.ClientError(StringResId(R.string.consent_settings_not_saved), StringWrapper(cause.message))
        } else {
            // Any other failure keeps only its message, which may be null.
            ConsentSettingsError.ServerError(cause.message)
        },
    )

    /** The analytics and ad-personalisation consents, kept as the onboarding keeps them (settings, and the shop for a member). */
    class AnalyticsConsents @Inject constructor(private val consents: ConsentsRepository) {
        // The named arguments map analytics to privacy and advertising to marketing, matching how
        // stored reads them back.
        suspend fun update(analytics: Boolean, advertising: Boolean) =
            consents.updateConsents(marketingConsents = advertising, privacyConsents = analytics)
    }
}

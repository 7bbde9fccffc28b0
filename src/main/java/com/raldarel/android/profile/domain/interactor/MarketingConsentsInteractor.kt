package com.raldarel.android.profile.domain.interactor

import com.raldarel.android.core.domain.session.UserSession
import com.raldarel.android.profile.data.UserSettingsApi
import consents.BrandOfferUpdateResult
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow

/** The member's notification topics at the shop: loaded, and changed one at a time. */
class MarketingConsentsInteractor @Inject constructor(private val api: UserSettingsApi, private val userSession: UserSession) {

    /** The topics as last loaded or changed; null before the first load. */
    val consents = MutableStateFlow<BrandOfferUpdateResult?>(null)

    /** Loads the topics, unless they are loaded and not [forceRefresh]; a guest has none. */
    suspend fun refreshMainConsents(forceRefresh: Boolean) {
        if (!userSession.awaitSession().isLoggedIn) return
        if (forceRefresh || consents.value == null) consents.value = api.getConsents()
    }

    /** Changes the topics given (null: left as they are); emits the topics after the change. */
    fun updateConsents(
        brandOffers: Boolean? = null,
        personalOffers: Boolean? = null,
        productReview: Boolean? = null,
        purchaseReview: Boolean? = null,
        push: Boolean? = null,
    ): Flow<BrandOfferUpdateResult> = flow {
        val fields = mapOf(
            "brand_offers" to brandOffers, "personal_offers" to personalOffers, "product_review" to productReview,
            "purchase_review" to purchaseReview, "push" to push,
        ).mapNotNull { (topic, value) -> value?.let { topic to if (it) "1" else "0" } }.toMap()
        emit(api.updateConsents(fields).also { consents.value = it })
    }

    /** The personal offers, shaped by the brands and goods the member looks at. */
    fun brandOffers(enabled: Boolean): Flow<BrandOfferUpdateResult> = updateConsents(personalOffers = enabled)
}

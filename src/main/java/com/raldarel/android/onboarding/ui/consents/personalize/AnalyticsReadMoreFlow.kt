/*
 * Builds a State.ToBeContinued that carries the string resources for the analytics read-more title
 * and description.
 */
package com.raldarel.android.onboarding.ui.consents.personalize

import com.raldarel.android.core.ui.model.StringResId
import com.raldarel.android.senukai.R

/**
 * This has the same shape as advertisingReadMore, and only the two string resources differ.
 */
internal fun analyticsReadMore(): State = State.ToBeContinued(
        Message.ServerErrorMessage(
                titleRes = StringResId(R.string.marketing_consent_analytics_read_more_title),
                messageRes = StringResId(R.string.marketing_consent_analytics_read_more_description)
        )
)

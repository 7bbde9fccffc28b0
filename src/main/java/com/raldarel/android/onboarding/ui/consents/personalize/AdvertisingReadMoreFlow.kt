/*
 * Builds a State.ToBeContinued that carries the string resources for the advertising read-more
 * title and description.
 */
package com.raldarel.android.onboarding.ui.consents.personalize

import com.raldarel.android.core.ui.model.StringResId
import com.raldarel.android.senukai.R

/**
 * Both texts are wrapped in a Message.ServerErrorMessage, and a new state is built on each call.
 */
internal fun advertisingReadMore(): State = State.ToBeContinued(
        Message.ServerErrorMessage(
                titleRes = StringResId(R.string.marketing_consent_advertising_read_more_title),
                messageRes = StringResId(R.string.marketing_consent_advertising_read_more_description)
        )
)

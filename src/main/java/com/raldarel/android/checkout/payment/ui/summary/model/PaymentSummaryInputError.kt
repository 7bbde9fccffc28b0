/*
 * Lists input errors for the payment summary, each tied to the string resource shown for it.
 */
package com.raldarel.android.checkout.payment.ui.summary.model

import androidx.annotation.StringRes
import com.raldarel.android.senukai.R

enum class PaymentSummaryInputError(@StringRes val resId: Int) {

    INVALID_BIRTHDATE(R.string.additional_services_only_for_adults);

}

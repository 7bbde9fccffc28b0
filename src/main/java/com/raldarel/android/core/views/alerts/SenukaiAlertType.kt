/*
 * Pairs each alert kind with an icon drawable and a background drawable, so a caller gets both
 * resources by choosing one constant.
 */
package com.raldarel.android.core.views.alerts

import androidx.annotation.DrawableRes
import com.raldarel.android.senukai.R

enum class SenukaiAlertType(
    @DrawableRes
    val iconId: Int,
    @DrawableRes
    val backgroundId: Int,
) {

    SUCCESS(R.drawable.ic_check, R.drawable.alert_success_background),
    FAILURE(R.drawable.ic_failure, R.drawable.alert_failure_background),
    WARNING(R.drawable.ic_warning, R.drawable.alert_warning_background),
    INFORMATION(R.drawable.ic_info, R.drawable.alert_info_background)
}

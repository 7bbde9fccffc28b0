/*
 * Maps each font weight option to a text appearance style resource, so callers can choose a style
 * by weight rather than by resource id.
 */
package com.raldarel.android.core.utils.spannable

import com.raldarel.android.senukai.R

object TextAppearanceSpanFactory {

    enum class FontWeightStyle(val textAppearanceResource: Int) {
        REGULAR(R.style.SenukaiRegularTextAppearance),
        MEDIUM(R.style.SenukaiMediumTextAppearance),
        MEDIUM_700(R.style.SenukaiMedium700TextAppearance),
        BOLD(R.style.SenukaiBoldTextAppearance)
    }
}

/*
 * Lists gender options, each tied to the string resource that labels it.
 */
package com.raldarel.android.core.domain.models.user

import androidx.annotation.StringRes

import com.raldarel.android.senukai.R

enum class GenderType(@StringRes val stringId: Int) {
    MALE(R.string.gender_male),
    FEMALE(R.string.gender_female),
    OTHER(R.string.gender_other),
}

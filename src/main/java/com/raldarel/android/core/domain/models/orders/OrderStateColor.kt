/*
 * Three constants, each carrying an Android color resource id in colorId.
 */
package com.raldarel.android.core.domain.models.orders

import androidx.annotation.ColorRes

import com.raldarel.android.senukai.R

enum class OrderStateColor(@ColorRes val colorId: Int) {
    GREEN(R.color.fern),
    RED(R.color.monza),
    GREY(R.color.cultured),
}

/*
 * Lists the rows of a smart net profile section. Each entry pairs a title string, a subtitle
 * string and a trailing icon, all given as Android resource IDs.
 */
package com.raldarel.android.profile.domain.models.smartnet

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.raldarel.android.senukai.R

/**
 * The resource annotations let lint reject IDs of the wrong kind. values() returns the entries in
 * this declaration order, so reordering them changes anything that iterates the enum.
 */
enum class SmartNetAction(
    @StringRes val titleRes: Int,
    @StringRes val subtitleRes: Int,
    @DrawableRes val imageRes: Int,
) {
    PERSONAL_CODE(
        titleRes = R.string.smart_net_personal_code_title,
        subtitleRes = R.string.smart_net_personal_code_subtitle,
        imageRes = R.drawable.ic_caret_right
    ),
    INFORMATION(
        titleRes = R.string.smart_net_information_title,
        subtitleRes = R.string.smart_net_information_subtitle,
        imageRes = R.drawable.ic_caret_right
    ),
    /**
     * BONUS is the only entry whose icon is not ic_caret_right.
     */
    BONUS(
        titleRes = R.string.smart_net_bonus_title,
        subtitleRes = R.string.smart_net_bonus_subtitle,
        imageRes = R.drawable.ic_smart_net_bonus
    ),
    ADD_PLASTIC_CARD(
        titleRes = R.string.add_plastic_card_title,
        subtitleRes = R.string.add_plastic_card_subtitle,
        imageRes = R.drawable.ic_caret_right
    ),
    MORE_ABOUT(
        titleRes = R.string.more_about_smart_net_title,
        subtitleRes = R.string.more_about_smart_net_subtitle,
        imageRes = R.drawable.ic_caret_right
    )
}

/*
 * Builds the NavDirections from the reset-password screen to the success info screen: the action
 * id comes from R, and the arguments are the given item packed by SuccessInfoFragmentArgs.
 */
package com.raldarel.android.auth.ui.resetpassword

import android.os.Bundle
import androidx.navigation.NavDirections
import com.raldarel.android.auth.ui.success.SuccessInfoItem
import com.raldarel.android.senukai.R
import successinfo.SuccessInfoFragmentArgs

/** The reset-password screen's way on (Safe Args form, written by hand). */
internal object ResetPasswordFragmentDirections {
    fun actionResetPasswordToSuccessInfo(item: SuccessInfoItem): NavDirections = object : NavDirections {
        override val actionId: Int get() = R.id.actionResetPasswordToSuccessInfo
        override val arguments: Bundle get() = SuccessInfoFragmentArgs(item).toBundle()
    }
}

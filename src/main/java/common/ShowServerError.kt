package common

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.raldarel.android.senukai.R

/** Opens the error dialog with the shop's [message]. */
data class ShowServerError(val message: String?) : NavDirections {
    override val actionId: Int get() = R.id.showServerError
    override val arguments: Bundle get() = bundleOf("message" to message)
}

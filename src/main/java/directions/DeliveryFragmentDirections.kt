package directions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.raldarel.android.senukai.R

/** The delivery screen's navigation with arguments (written by hand: no Safe Args for Maven). */
object DeliveryFragmentDirections {
    fun toServerError(message: String?): NavDirections = object : NavDirections {
        override val actionId: Int = R.id.toServerError
        override val arguments: Bundle = Bundle().apply { putString("message", message) }
    }
}

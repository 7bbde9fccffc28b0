package storedirections

import android.os.Bundle
import androidx.navigation.NavDirections
import com.raldarel.android.senukai.R

/** To the delivery method sheet, at the checkout's method [deliveryMethodId] (written by hand: no Safe Args for Maven). */
class StoreDirections(private val deliveryMethodId: Long?) : NavDirections {
    override val actionId: Int = R.id.toDeliveryMethod
    override val arguments: Bundle get() = Bundle().apply { deliveryMethodId?.let { putLong("deliveryMethodId", it) } }
}

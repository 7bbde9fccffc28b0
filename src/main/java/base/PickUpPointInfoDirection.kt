package base

import android.os.Bundle
import androidx.navigation.NavDirections
import com.raldarel.android.checkout.delivery.ui.pickup.model.PickupPointNavData
import com.raldarel.android.senukai.R

/** From the pick-up point search to the point's info sheet (written by hand: no Safe Args for Maven). */
class PickUpPointInfoDirection(private val data: PickupPointNavData) : NavDirections {
    override val actionId: Int = R.id.toPickUpPointInfo
    override val arguments: Bundle get() = Bundle().apply { putParcelable("pickupPoint", data) }
}

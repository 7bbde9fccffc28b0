package progress

import androidx.annotation.IdRes
import com.raldarel.android.senukai.R

/** A checkout step that a tap on the checkout toolbar's progress (or back, from the first step: the cart) leads to, by the checkout graph's global [actionId]. */
enum class ProgressStepState(@IdRes val actionId: Int) {
    Delivery(R.id.toCheckoutDeliveryStep),
    Payment(R.id.toCheckoutPaymentStep),
    Review(R.id.toCheckoutReviewStep),
    BackPressed(R.id.toCheckoutCart),

    /** Back from the payment step: the screen before it. */
    Back(R.id.toCheckoutBack),
}

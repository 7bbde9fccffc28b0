package progressmapping

import com.raldarel.android.checkout.common.views.CheckoutProgressState
import com.raldarel.android.core.domain.models.checkout.CheckoutItem
import progress.ProgressStepState

/** Where a tap on a step of the checkout toolbar's progress leads, as far as the checkout has come. */
object CheckoutProgressMapper {

    /**
     * The delivery step where [isInteractive] (a later step's screen; on the delivery step itself it
     * is the screen shown); the payment once the checkout's delivery is complete (a method and no
     * delivery problem); the review once a payment method is set too. Null leaves the tap unanswered.
     */
    fun map(state: CheckoutProgressState, checkoutItem: CheckoutItem, isInteractive: Boolean): ProgressStepState? {
        val order = checkoutItem.order
        val deliveryDone = order?.shippingMethod != null && checkoutItem.errors.none { it.isDeliveryRelated }
        return when (state) {
            CheckoutProgressState.DELIVERY -> ProgressStepState.Delivery.takeIf { isInteractive }
            CheckoutProgressState.PAYMENT -> ProgressStepState.Payment.takeIf { deliveryDone }
            CheckoutProgressState.REVIEW -> ProgressStepState.Review.takeIf { deliveryDone && order?.paymentMethod != null }
        }
    }
}

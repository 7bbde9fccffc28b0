package checkout

/** How the checkout updater's last refresh went. */
sealed class CheckoutUpdateState {
    object CheckoutUpdated : CheckoutUpdateState()
    object CheckoutUpdateFailed : CheckoutUpdateState()
}

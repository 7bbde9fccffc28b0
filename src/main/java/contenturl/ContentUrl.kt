package contenturl

/** Whether an order has a bank's page to pay on. */
sealed class ContentUrlPresence

data class ContentUrlPresent(val url: String?) : ContentUrlPresence()

data object NoContentUrl : ContentUrlPresence()

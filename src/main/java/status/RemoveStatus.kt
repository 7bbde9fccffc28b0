package status

/** What came of a removal from the cart. */
sealed class RemoveStatus {
    object Removed : RemoveStatus()
}

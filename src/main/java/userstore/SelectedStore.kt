package userstore

/** The signed-in user's profile as the store choice reads it: the store the user picked, if any. */
data class SelectedStore(
    val storeId: Long?,
)

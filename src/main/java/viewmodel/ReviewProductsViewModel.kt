package viewmodel

/** A password change's request: the checked current password and the new one. */
data class ReviewProductsViewModel(val currentPassword: String, val newPassword: String)

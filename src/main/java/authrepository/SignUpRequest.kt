package authrepository

/** A new member's sign-up form; a physical card is named by its number (without the card's prefix). */
data class SignUpRequest(
    val email: String,
    val firstName: String,
    val isPhysicalCard: Boolean,
    val lastName: String,
    val password: String,
    val personalCode: String?,
    val physicalCardNumber: String?,
)

package action

/** The delivery summary's continue, with what it hands on (a guest's e-mail). */
sealed class ContinueClick {
    data class WithValue(val value: String?) : ContinueClick()
}

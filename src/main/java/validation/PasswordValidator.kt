package validation

import android.util.Patterns

object PasswordValidator {

    fun isValidEmail(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /** The shop takes passwords of at least 8 characters. */
    fun isValidPassword(password: String): Boolean = password.length >= MIN_PASSWORD_LENGTH

    private const val MIN_PASSWORD_LENGTH = 8
}

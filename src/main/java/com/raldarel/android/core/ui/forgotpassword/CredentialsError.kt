/*
 * An enum of credential errors with a single constant, WRONG_EMAIL_FORMAT.
 */
package com.raldarel.android.core.ui.forgotpassword

enum class CredentialsError {
	WRONG_EMAIL_FORMAT,
}

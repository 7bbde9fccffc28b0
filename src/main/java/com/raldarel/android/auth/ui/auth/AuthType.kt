/*
 * Chooses AuthFragment's starting page: LOG_IN opens page 0, SIGN_UP page 1.
 */
package com.raldarel.android.auth.ui.auth

public enum class AuthType {
    LOG_IN,
    SIGN_UP
}

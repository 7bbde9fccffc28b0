/*
 * Roles a session can hold; default sessions get REGULAR.
 */
package com.raldarel.android.core.domain.models.user

enum class UserRole {
    MEMBER,
    GUEST,
    REGULAR,
    ;
}

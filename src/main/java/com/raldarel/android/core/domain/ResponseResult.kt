/*
 * Two-valued outcome flag, SUCCESS or ERROR, carrying no payload.
 */
package com.raldarel.android.core.domain

enum class ResponseResult {
    SUCCESS, ERROR
}

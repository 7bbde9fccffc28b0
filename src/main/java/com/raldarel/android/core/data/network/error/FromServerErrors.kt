/*
 * Exception carrying an error code, its message and an untyped error list; open for subclassing.
 */
package com.raldarel.android.core.data.network.error

import java.util.ArrayList

open class FromServerErrors(val errorCode: Int, final override val message: String, val errors: ArrayList<*>) : Exception(message)

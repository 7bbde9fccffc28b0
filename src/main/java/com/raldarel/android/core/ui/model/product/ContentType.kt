/*
 * Pairs its single constant, IMAGE, with the lowercase string "image" held in type.
 */
package com.raldarel.android.core.ui.model.product

enum class ContentType(val type: String) {
    IMAGE("image")
}

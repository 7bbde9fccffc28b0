/*
 * An image view that sets a fixed background and icon when it is constructed. The icon is centered
 * and shrunk only if it is larger than the view.
 */
package com.raldarel.android.core.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.raldarel.android.senukai.R
import extensions.drawable

class GreyGrapple(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    init {
        background = context.drawable(R.drawable.grapple_rounded_top_12)
        setImageResource(R.drawable.ic_puller)
        scaleType = ImageView.ScaleType.CENTER_INSIDE
    }
}

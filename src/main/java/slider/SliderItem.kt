package slider

import com.raldarel.android.frontpage.ui.model.SliderViewDataType

/** One slide of the home screen slider and what it opens. */
data class SliderItem(val itemId: Long, val type: SliderViewDataType, val image: String?, val title: String?)

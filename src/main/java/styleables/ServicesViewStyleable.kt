package styleables

import com.raldarel.android.senukai.R

/** The attributes ServicesView reads: index 0 is borderless. */
object ServicesViewStyleable {
    val servicesViewAttrs: IntArray = R.styleable.ServicesView
}

package indicator

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** Shows a pager's pages as a row of dots, the current one marked, that follow the pager. */
class DotsIndicatorAttacher {
    fun attach(indicator: TabLayout, pager: ViewPager2) {
        TabLayoutMediator(indicator, pager) { _, _ -> }.attach()
    }
}

package tabs

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** A row of tabs by title, one selected; a subclass draws them in [renderTabs]. */
abstract class TabSwitcher(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    LinearLayout(context, attrs, defStyleAttr) {

    class TabView(val title: String, val isSelected: Boolean)

    var tabViews: List<TabView> = emptyList()
        private set

    /** Shows [titles] with the first selected. */
    fun setTabs(titles: List<String>) {
        tabViews = titles.mapIndexed { index, title -> TabView(title, index == 0) }
        renderTabs()
    }

    fun selectTab(tab: TabView) {
        tabViews = tabViews.map { TabView(it.title, it === tab) }
        renderTabs()
    }

    abstract fun renderTabs()
}

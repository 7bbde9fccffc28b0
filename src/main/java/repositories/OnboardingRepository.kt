package repositories

import android.app.Application
import com.raldarel.android.senukai.R
import infoitems.InfoItem
import javax.inject.Inject

/** The onboarding's info pages. */
interface OnboardingRepository {
    fun getInfoItems(): List<InfoItem>
}

/** The info pages the app ships: a title, a text and an image each. */
class OnboardingRepositoryImpl @Inject constructor(private val application: Application) : OnboardingRepository {

    override fun getInfoItems(): List<InfoItem> {
        val resources = application.resources
        val titles = resources.getStringArray(R.array.onboarding_info_titles)
        val descriptions = resources.getStringArray(R.array.onboarding_info_descriptions)
        val icons = resources.obtainTypedArray(R.array.onboarding_info_icons)
        return try {
            titles.indices.map { InfoItem(titles[it], descriptions[it], icons.getResourceId(it, 0)) }
        } finally {
            icons.recycle()
        }
    }
}

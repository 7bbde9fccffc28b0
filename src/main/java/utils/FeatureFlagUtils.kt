package utils

import com.raldarel.android.core.utils.BuildConfigUtils
import javax.inject.Inject

/** The features the mocks screen leaves on (the store features: the user's shop, the card's balance). */
class FeatureFlagUtils @Inject constructor(private val buildConfigUtils: BuildConfigUtils) {
    fun isStoreFeatureEnabled(): Boolean = buildConfigUtils.isFeatureEnabled()
}

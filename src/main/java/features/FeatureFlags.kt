package features

import javax.inject.Inject
import javax.inject.Singleton

/** The app's feature switches; MainActivity holds them, no switch is read yet. */
@Singleton
class FeatureFlags @Inject constructor()

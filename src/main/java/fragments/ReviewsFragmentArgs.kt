package fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.raldarel.android.product.ui.reviews.model.navigation.RatingData
import utils.BundleUtils

/** The reviews screen's navigation arguments (Safe Args form, written by hand). */
data class ReviewsFragmentArgs(val ratingSummary: RatingData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReviewsFragmentArgs =
            ReviewsFragmentArgs(requireNotNull(BundleUtils.getParcelable(bundle, RatingData::class.java, "ratingSummary")))

        @JvmStatic
        fun fromSavedStateHandle(handle: SavedStateHandle): ReviewsFragmentArgs =
            ReviewsFragmentArgs(requireNotNull(handle.get<RatingData>("ratingSummary")))
    }
}

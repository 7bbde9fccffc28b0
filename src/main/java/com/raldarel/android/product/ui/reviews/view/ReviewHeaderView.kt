/*
 * Fills the reviews header: a back button, the average rating, one star bar, progress bar and
 * count per star level, and a plural total line. Each setter updates only its own views, and
 * nothing is cleared first. A star row that no call fills keeps whatever it showed before.
 */
package com.raldarel.android.product.ui.reviews.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.raldarel.android.senukai.R
import databinding.ReviewHeaderViewBinding
import rating.RatingProgressInfo

internal class ReviewHeaderView(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    private val binding: ReviewHeaderViewBinding by lazy {
        ReviewHeaderViewBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setBackClickListener(onBackPressListener: () -> Unit) {
        binding.ratingViewBackButton.setOnClickListener { onBackPressListener() }
    }

    fun setRating(rating: Float) {
        // Shows a comma for the decimal point, so 4.5f becomes "4,5" and 4.0f becomes "4,0".
        binding.ratingViewRatingTextView.text = rating.toString().replace(".", ",")
    }

    /**
     * Each entry goes to its star row by rating. A rating outside 1 to 5 is ignored, and if a
     * rating appears twice the later entry wins.
     */
    fun setRatingProgressInfo(info: List<RatingProgressInfo>) {
        with(binding) {
            info.forEach { progressInfo ->
                val position = progressInfo.count.toString()
                val progress = progressInfo.progress
                when (progressInfo.rating) {
                    1 -> {
                        // The star bar shows the row's full level only when progress is above 0. A
                        // 3-star entry with progress 40 shows 3 stars, and one with progress 0
                        // shows none.
                        ratingViewOneRatingBar.rating = if (progress > DEFAULT_VALUE) {
                            1.0f
                        } else {
                            DEFAULT_VALUE.toFloat()
                        }
                        ratingViewOneRatingProgressBar.progress = progress
                        ratingViewOneItemsCountTextView.text = position
                    }
                    2 -> {
                        ratingViewTwoRatingBar.rating = if (progress > DEFAULT_VALUE) {
                            2.0f
                        } else {
                            DEFAULT_VALUE.toFloat()
                        }
                        ratingViewTwoRatingProgressBar.progress = progress
                        ratingViewTwoItemsCountTextView.text = position
                    }
                    3 -> {
                        ratingViewThreeRatingBar.rating = if (progress > DEFAULT_VALUE) {
                            3.0f
                        } else {
                            DEFAULT_VALUE.toFloat()
                        }
                        ratingViewThreeRatingProgressBar.progress = progress
                        ratingViewThreeItemsCountTextView.text = position
                    }
                    4 -> {
                        ratingViewFourRatingBar.rating = if (progress > DEFAULT_VALUE) {
                            4.0f
                        } else {
                            DEFAULT_VALUE.toFloat()
                        }
                        ratingViewFourRatingProgressBar.progress = progress
                        ratingViewFourItemsCountTextView.text = position
                    }
                    5 -> {
                        ratingViewFiveRatingBar.rating = if (progress > DEFAULT_VALUE) {
                            5.0f
                        } else {
                            DEFAULT_VALUE.toFloat()
                        }
                        ratingViewFiveRatingProgressBar.progress = progress
                        ratingViewFiveItemsCountTextView.text = position
                    }
                }
            }
        }
    }

    /**
     * The plural form is chosen by assessment, and the same number is the format argument: 1 picks
     * the "one" form, 5 the "other" form in English.
     */
    fun setAssessment(assessment: Int) {
        binding.ratingViewAssessmentTextView.text = resources.getQuantityString(
            R.plurals.review_rating_view_assessments,
            assessment,
            assessment
        )
    }

    companion object {
        /**
         * Used both as the progress threshold and as the empty star value.
         */
        private const val DEFAULT_VALUE = 0
    }
}

package reviewsdata

import com.google.gson.annotations.SerializedName
import model.Rating

/** The product's reviews: the average rating, how many, and how many gave each star rating. */
data class ReviewsDataItem(
    val rating: Float,
    val count: Int,
    val ratings: List<Rating>,
    val reviews: List<Review>,
) {
    data class Review(val author: String, val rating: Int, val text: String, @SerializedName("created_at") val createdAt: String)
}

/*
 * Stand-in for Play's review-ktx (com.google.android.play:review-ktx, not served by the registry):
 * the one suspending call the app makes, over the served review library's public Task API.
 */
package com.google.android.play.core.ktx

import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/** Asks Play for a review flow's info; fails as the request fails. */
suspend fun ReviewManager.requestReview(): ReviewInfo = suspendCancellableCoroutine { continuation ->
    requestReviewFlow().addOnCompleteListener { task ->
        if (task.isSuccessful) continuation.resume(task.result) else continuation.resumeWithException(task.exception ?: IllegalStateException("review request failed"))
    }
}

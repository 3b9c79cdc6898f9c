package pl.velvolin.sellerreputation.feedback

import com.norravia.sellerreputation.feedback.AdDetailsInfo
import pl.velvolin.data.openapi.UserProfile

/** What the feedback push's link opens the feedback flow with: the feedback, its seller's profile and, when known, its ad. */
data class FeedbackInputFormData(
    val feedbackId: String,
    val userProfile: UserProfile,
    val adDetails: AdDetailsInfo?,
)

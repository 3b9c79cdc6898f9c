/*
 * Formats rating text for display: scores as "achieved / max" with the achieved part in a medium
 * font, bucket descriptions as a bold title plus a seller or buyer description, and review detail
 * lines built from a date and an optional category.
 */
package com.norravia.sellerreputation.ratings

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import androidx.core.content.res.ResourcesCompat
import com.norravia.design.code.R
import com.norravia.sellerreputation.ratings.ui.data.RatingDashboardItem
import com.norravia.ui.common.CustomTypefaceSpan
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.math.pow
import kotlin.math.roundToInt

object RatingViewHelper {

    private fun getFormattedScore(
        score: Float,
        decimalPlaces: Int = 1,
        limit: Int = 10
    ): String {
        // Rounds to decimalPlaces by scaling, e.g. 4.26 becomes 42.6, rounds to 43, and divides
        // back to 4.3.
        val rounded =
            (score * 10f.pow(decimalPlaces)).roundToInt() / 10f.pow(decimalPlaces)
        // Values at or above limit drop the decimal, e.g. 9.96 rounds to 10.0 and prints "10",
        // while 5.0 prints "5.0".
        return if (rounded < limit) rounded.toString() else rounded.roundToInt().toString()
    }

    @JvmStatic
    fun getReviewDetailsString(context: Context, locale: Locale, review: RatingDashboardItem.Review): String? {
        // With no date the whole detail line is omitted by returning null.
        val creationDateFormatted =
            review.date?.format(DateTimeFormatter.ofPattern("dd MMM yyyy", locale))
                ?: return null
        // The category is used only when advertBought is true and the name is non-blank; otherwise
        // just the date is returned.
        val categoryName =
            review.categoryName
                .takeIf { review.advertBought == true }
                ?.takeIf { it.isNotBlank() } ?: return creationDateFormatted

        return context.getString(
            com.norravia.ui.R.string.srt_rating_myolx_feedback_details,
            creationDateFormatted, categoryName
        )
    }

    @JvmStatic
    fun getScoreString(context: Context, rating: Rating): SpannableString {
        val achievedScore = getFormattedScore(rating.achievedScore)
        val maxScore = getFormattedScore(rating.maxScore)
        val scoreString = "$achievedScore / $maxScore"
        return SpannableString(scoreString).apply {
            // The string begins with achievedScore, so this finds index 0 even when both scores
            // print the same.
            val startIndex = indexOf(achievedScore)
            setSpan(
                CustomTypefaceSpan(
                    ResourcesCompat.getFont(context, R.font.olx_medium)
                ),
                startIndex,
                startIndex + achievedScore.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
    }

    @JvmStatic
    fun getBucketDescString(
        context: Context,
        rating: Rating,
        userIsSeller: Boolean
    ): SpannableString {
        // The title is shared, while the description switches on whether the viewer is the seller
        // being rated.
        val scoreTitle = context.getString(rating.level.scoreTitle)
        val scoreDesc = context.getString(
            if (userIsSeller) {
                rating.level.selfDesc
            } else {
                rating.level.otherDesc
            }
        )
        val bucketDescString = "$scoreTitle $scoreDesc"

        return SpannableString(bucketDescString).apply {
            // The title leads the string, so the bold span always starts at 0.
            val startIndex = indexOf(scoreTitle)
            setSpan(
                CustomTypefaceSpan(
                    ResourcesCompat.getFont(context, R.font.olx_medium)
                ),
                startIndex,
                startIndex + scoreTitle.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
    }
}

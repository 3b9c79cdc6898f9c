/*
 * Draws a segmented rating bar. setRating builds one ProgressBar per bucket, in ascending minScore
 * order, filled according to the achieved score and tinted by the rating level. It remembers the
 * segment that contains the score. onLayout then uses that segment's measured position to put the
 * arrow and score label over the exact score point, keeping the label inside the view. Because of
 * this, setRating must run before layout for the marker to move.
 */
package com.norravia.sellerreputation.ratings.ui

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.norravia.sellerreputation.R
import com.norravia.sellerreputation.databinding.ViewRatingProgressBinding
import com.norravia.sellerreputation.ratings.Rating
import com.norravia.sellerreputation.ratings.RatingViewHelper

class RatingProgressView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val binding = ViewRatingProgressBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Stays null when the score is above every bucket, since all segments are then full; onLayout
     * leaves the marker where it is in that case.
     */
    private var inProgressSubSliderView: ProgressBar? = null

    private fun createSubSliderView(sliderMin: Float, sliderMax: Float, rating: Rating): ProgressBar =
        ProgressBar(context).apply {
            progressDrawable = ContextCompat.getDrawable(context, R.drawable.olx_rating_slider)
            progressTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    rating.level.scoreColor,
                ),
            )
            // Worked example with the default max of 100: for bucket 2..4 and score 3, (3 - 2) /
            // (4 - 2) * 100 = 50. A score above the bucket gives a full bar, and a score below it
            // gives an empty one.
            progress = when {
                rating.achievedScore > sliderMax -> max
                rating.achievedScore >= sliderMin -> {
                    // Buckets are handled in ascending minScore order, so on a shared edge a later
                    // bucket that also contains the score replaces this one. For example, a score
                    // of 2 with buckets 0..2 and 2..4 ends up marked in 2..4.
                    inProgressSubSliderView = this
                    (rating.achievedScore - sliderMin) / (sliderMax - sliderMin) * max
                }
                else -> 0
            }.toInt()
        }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        inProgressSubSliderView?.let {
            // The score point in this view's coordinates is the slider container's x, plus the
            // segment's x, plus the filled width. For example, a 200px segment at progress 50 of
            // 100 adds 100px; the integer division truncates.
            val scoreXCords = binding.sliderView.x + it.x + ((it.width * it.progress) / it.max)
            binding.arrowView.x = scoreXCords - binding.arrowView.width / 2
            binding.scoreView.apply {
                x = (
                    when {
                        // Keeps the label inside the view: its left edge is held at 0 or above,
                        // and its right edge at the view width (right - left) or below.
                        scoreXCords - width / 2 < 0 -> 0f
                        (scoreXCords + width / 2) > (right - left) -> (right - left - width).toFloat()
                        else -> scoreXCords - width / 2
                    }
                    )
            }
        }
    }

    fun setRating(rating: Rating) {
        // Clears old buckets so repeated calls don't stack sliders; the arrow target is reset
        // here.
        binding.sliderView.removeAllViews()
        inProgressSubSliderView = null
        // Buckets missing either bound are skipped and get no segment.
        rating.buckets.sortedBy { it.minScore }.forEachIndexed { index, bucketScore ->
            if (bucketScore.minScore != null && bucketScore.maxScore != null) {
                val scoreView = createSubSliderView(bucketScore.minScore, bucketScore.maxScore, rating)
                binding.sliderView.addView(
                    scoreView,
                    LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f).apply {
                        // Puts a gap after each segment except the one at the list's last index.
                        if (index < rating.buckets.lastIndex) {
                            marginEnd = resources.getDimensionPixelSize(com.norravia.ui.R.dimen.olx_grid_4)
                        }
                    },
                )
            }
        }
        binding.scoreView.text = RatingViewHelper.getScoreString(context, rating)
        // A single color list tints both the arrow and the label background, so the marker matches
        // the segment tint.
        ColorStateList.valueOf(ContextCompat.getColor(context, rating.level.scoreColor)).run {
            binding.arrowView.imageTintList = this
            binding.scoreView.backgroundTintList = this
        }
    }
}

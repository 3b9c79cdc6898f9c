/*
 * Draws a titled row of three rating icons (bad, good, great) and reports taps through a callback
 * without changing its own look. The owner receives taps through onRatingClicked and pushes the
 * chosen rating back through setRating. setRating resets every icon to the base tint with
 * applyTints, then colors only the selected icon and shows its label. Child views are fetched
 * through findCachedViewById, which keeps each looked-up view in a lazily created map.
 */
package com.norravia.sellerreputation.feedback.ui

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.norravia.sellerreputation.Colors
import com.norravia.sellerreputation.FeedbackRatingStyleable
import com.norravia.sellerreputation.Id
import com.norravia.sellerreputation.Layout
import com.norravia.sellerreputation.feedback.FeedbackRating

class FeedbackDetailedRatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * The callback is read at tap time, so one assigned after construction still receives taps.
     * While it is null, taps are ignored.
     */
    var onRatingClicked: ((FeedbackRating) -> Unit)? = null

    init {
        View.inflate(context, Layout.view_feedback_detailed_rating, this)
        // attrs is null when the view is created from code. The title then comes back null and the
        // title text is cleared.
        val typedArray = context.obtainStyledAttributes(attrs, FeedbackRatingStyleable.FeedbackDetailedRatingView)
        (findCachedViewById(Id.detailedRatingTitle) as TextView).text =
            typedArray.getText(FeedbackRatingStyleable.FeedbackDetailedRatingView_title)?.toString()
        // The typed array is recycled as soon as the title has been read and is not touched
        // afterwards.
        typedArray.recycle()
        (findCachedViewById(Id.detailedRatingBad) as ImageView).setOnClickListener { onRatingClicked?.invoke(FeedbackRating.Bad) }
        (findCachedViewById(Id.detailedRatingGood) as ImageView).setOnClickListener { onRatingClicked?.invoke(FeedbackRating.Good) }
        (findCachedViewById(Id.detailedRatingGreat) as ImageView).setOnClickListener { onRatingClicked?.invoke(FeedbackRating.Great) }
    }

    /**
     * Returns the row to its unselected state: all three icons get the same fixed color resource
     * as background tint, and the description text is cleared.
     */
    private fun applyTints() {
        ColorStateList.valueOf(ContextCompat.getColor(context, Colors.olx_grey3)).let {

            with(findCachedViewById(Id.detailedRatingBad) as ImageView) {
                backgroundTintList = it
            }

            with(findCachedViewById(Id.detailedRatingGood) as ImageView) {
                backgroundTintList = it
            }

            with(findCachedViewById(Id.detailedRatingGreat) as ImageView) {
                backgroundTintList = it
            }
        }
        (findCachedViewById(Id.detailedRatingDesc) as TextView).text = null
    }

    /**
     * The row is always reset first, so a previous selection never stays highlighted. Example:
     * with Bad shown, setRating(Great) turns Bad back to the base tint, colors Great with Great's
     * backgroundColor and shows Great's label. setRating(null) leaves all three icons in the base
     * tint with no description.
     */
    fun setRating(rating: FeedbackRating?) {
        applyTints()
        rating?.let {
            ColorStateList.valueOf(ContextCompat.getColor(context, rating.backgroundColor)).let { list ->
                when (rating) {
                    FeedbackRating.Bad -> {
                        (findCachedViewById(Id.detailedRatingBad) as ImageView).backgroundTintList = list
                    }

                    FeedbackRating.Good -> {
                        (findCachedViewById(Id.detailedRatingGood) as ImageView).backgroundTintList = list
                    }

                    FeedbackRating.Great -> {
                        (findCachedViewById(Id.detailedRatingGreat) as ImageView).backgroundTintList = list
                    }

                    else -> {}
                }
            }
            (findCachedViewById(Id.detailedRatingDesc) as TextView).setText(it.label)
        }
    }

    /**
     * Null until the first lookup, then filled by findCachedViewById.
     */
    private var cachedViews: HashMap<Int, View>? = null

    // Looks a child view up once and keeps it for later calls
    fun findCachedViewById(resourceId: Int): View? {
        val views = cachedViews ?: HashMap<Int, View>().also { cachedViews = it }
        // The first request for an id searches the hierarchy and stores the result, and later
        // requests return the stored view. The layout must therefore be inflated before the first
        // call, as init does. The casts at each call site assume these ids belong to ImageView and
        // TextView widgets.
        return views[resourceId] ?: findViewById<View>(resourceId).also {
            views[resourceId] = it
        }
    }
}

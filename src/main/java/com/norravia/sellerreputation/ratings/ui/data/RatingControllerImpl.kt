/*
 * Builds a rating view inside a caller's container and wires its click callbacks to help pages and
 * tracking; it also opens the rating dashboard. injectRatingView picks an empty or bucket view
 * from the rating level, hands over callbacks bound to the container's context and lifecycle
 * owner, then swaps that view into the container. Help clicks run in the owner's lifecycle scope,
 * so they are tied to that owner's lifecycle.
 */
package com.norravia.sellerreputation.ratings.ui.data

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.util.Tracker
import com.norravia.sellerreputation.ratings.Rating
import com.norravia.sellerreputation.ratings.RatingController
import com.norravia.sellerreputation.ratings.RatingDashboardHelper
import com.norravia.sellerreputation.ratings.RatingHelper
import com.norravia.sellerreputation.ratings.RatingLevel
import javax.inject.Inject
import kotlinx.coroutines.launch

internal class RatingControllerImpl @Inject constructor(
    private val helper: RatingHelper,
    private val helpPageHelper: RatingDashboardHelper,
    private val tracker: Tracker
) : RatingController {

    @Inject
    lateinit var experimentHelper: ExperimentHelper

    /**
     * The sunset flag passed in by the view chooses the target: true opens the old-rating help,
     * false opens the FAQ page.
     */
    private fun onHelpClicked(lifecycleOwner: LifecycleOwner, context: Context, sunset: Boolean) {
        lifecycleOwner.lifecycleScope.launch {
            if (sunset) {
                helpPageHelper.openOldRatingHelp(context)
            } else {
                helpPageHelper.openFAQHelpPage(context)
            }
        }
    }

    private fun onLearnAboutOldRatingClicked(context: Context) {
        helpPageHelper.openOldRatingHelp(context)
    }

    /**
     * The tracking event is sent before the sunset help page opens, so each click is counted.
     */
    private fun onLearnMoreClicked(context: Context) {
        tracker.trackEvent("ratings_shutdown_learn_more")
        helpPageHelper.openRatingSunsetHelp(context)
    }

    override fun injectRatingView(
        lifecycleOwner: LifecycleOwner,
        inflater: LayoutInflater,
        container: ViewGroup,
        rating: Rating?,
        userIsSeller: Boolean,
        oldRatingShutdownInfoVisible: Boolean,
        onRatingClicked: (() -> Unit)?,
        onTooltipClicked: (() -> Unit)?
    ) {
        // A null rating or null level returns at once, leaving the container and its visibility as
        // they were. RatingLevel.None gets the empty view, which takes no rating or seller flag;
        // every other level gets the bucket view with both.
        val view = when (rating?.level) {
            null -> return
            RatingLevel.None -> helper.getEmptyRatingView(
                inflater = inflater,
                container = container,
                oldRatingShutdownInfoVisible = oldRatingShutdownInfoVisible,
                onRatingClicked = onRatingClicked,
                onHelpClicked = { sunset -> onHelpClicked(lifecycleOwner, container.context, sunset) },
                onTooltipClicked = onTooltipClicked,
                onLearnMoreClicked = { onLearnMoreClicked(container.context) },
                onLearnAboutOldRatingClicked = { onLearnAboutOldRatingClicked(container.context) }
            )
            else -> helper.getBucketRatingView(
                inflater = inflater,
                container = container,
                rating = rating,
                userIsSeller = userIsSeller,
                oldRatingShutdownInfoVisible = oldRatingShutdownInfoVisible,
                onRatingClicked = onRatingClicked,
                onHelpClicked = { sunset -> onHelpClicked(lifecycleOwner, container.context, sunset) },
                onTooltipClicked = onTooltipClicked,
                onLearnMoreClicked = { onLearnMoreClicked(container.context) },
                onLearnAboutOldRatingClicked = { onLearnAboutOldRatingClicked(container.context) }
            )
        }

        // If the helper returns no view, the container is left unchanged. Otherwise, clearing it
        // first means repeated calls show only the newest rating view.
        view?.let {
            container.visibility = View.VISIBLE
            container.removeAllViews()
            container.addView(it)
        }
    }

    /**
     * A null context silently skips opening the dashboard.
     */
    override fun showRatingDashboard(context: Context?, userId: String) {
        context?.let {
            helper.startDashboardActivity(it, userId)
        }
    }
}

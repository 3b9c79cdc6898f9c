/*
 * Inflates the bucket rating view or the empty rating view through data binding, then wires its
 * help, rating and tooltip clicks to the caller's callbacks. Both builders first ask getSunsetData
 * whether old-rating shutdown info applies, and that single boolean drives which help context is
 * passed, whether the tooltip icon shows and whether the sunset block is bound and tracked. The
 * userSession and tracker fields are field-injected and must be set before either builder runs, or
 * accessing them throws UninitializedPropertyAccessException. Dashboard launching is delegated to
 * RatingDashboardActivity.
 */
package com.norravia.sellerreputation.ratings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.core.helpers.UserSession
import com.norravia.common.util.Tracker
import com.norravia.sellerreputation.databinding.ViewRatingBucketExperimentBinding
import com.norravia.sellerreputation.databinding.ViewRatingEmptyDetailBinding
import com.norravia.sellerreputation.ratings.sunset.OldRatingSunsetPhase
import com.norravia.sellerreputation.ratings.sunset.SunsetData
import com.norravia.sellerreputation.ratings.sunset.SunsetDataFactory
import com.norravia.sellerreputation.ratings.ui.RatingDashboardActivity
import com.norravia.ui.R
import com.norravia.ui.widget.showTooltialog
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider

/**
 * The sunset phase arrives through a Provider, so it is queried on each view build rather than
 * fixed at construction.
 */
class RatingHelperImpl @Inject constructor(
    private val sunsetDataFactory: SunsetDataFactory,
    @Named("OLD_RATING_SUNSET_PHASE")
    private val oldRatingSunsetPhase: Provider<OldRatingSunsetPhase>,
) : RatingHelper {

    @Inject
    lateinit var userSession: UserSession

    @Inject
    lateinit var experimentHelper: ExperimentHelper

    @Inject
    lateinit var tracker: Tracker

    private fun getSunsetData(
        oldRatingShutdownInfoVisible: Boolean,
        onLearnMoreClicked: () -> Unit,
        onLearnAboutOldRatingClicked: () -> Unit
    ): SunsetData? {
        // Returns null either when the caller hides shutdown info or when no phase is provided;
        // both cases read as "not in sunset" downstream.
        if (!oldRatingShutdownInfoVisible) return null
        val phase = oldRatingSunsetPhase.get()
        return phase?.let {
            sunsetDataFactory.getSunsetData(it, onLearnMoreClicked, onLearnAboutOldRatingClicked)
        }
    }

    override fun getBucketRatingView(
        inflater: LayoutInflater,
        container: ViewGroup,
        rating: Rating,
        userIsSeller: Boolean,
        oldRatingShutdownInfoVisible: Boolean,
        onRatingClicked: (() -> Unit)?,
        onHelpClicked: ((helpIsForOutdatedRating: Boolean) -> Unit)?,
        onTooltipClicked: (() -> Unit)?,
        onLearnMoreClicked: () -> Unit,
        onLearnAboutOldRatingClicked: () -> Unit
    ): View {
        val sunsetData = getSunsetData(
            oldRatingShutdownInfoVisible,
            onLearnMoreClicked,
            onLearnAboutOldRatingClicked
        )
        // Example: flag true but provider yields null gives sunsetData null, so this is false and
        // the normal tooltip and help path apply.
        val oldRatingShutdownPhase = sunsetData != null

        return ViewRatingBucketExperimentBinding.inflate(inflater, container, false).apply {
            setRating(rating)
            setUserIsSeller(userIsSeller)
            setShowHelpButton(true)
            // The help callback receives true only when sunset data was built, letting the caller
            // choose outdated-rating help.
            setOnHelpClicked { onHelpClicked?.invoke(oldRatingShutdownPhase) }
            setOnRatingClicked(onRatingClicked)
            // The tooltip icon is hidden during the sunset phase and for logged-out users.
            imgInfoBoxIcon.tooltipButton(
                onTooltipClicked, container.context,
                shouldShowTooltip(oldRatingShutdownPhase)
            )

            if (oldRatingShutdownPhase) {
                // The event is sent every time a sunset-phase view is inflated, not once per
                // screen.
                tracker.trackEvent("ratings_shutdown_info")
                setShowOldRatingShutdownInfo(true)
                setSunsetData(sunsetData)
            } else {
                setShowOldRatingShutdownInfo(false)
            }
        }.root
    }

    override fun getEmptyRatingView(
        inflater: LayoutInflater,
        container: ViewGroup,
        oldRatingShutdownInfoVisible: Boolean,
        onRatingClicked: (() -> Unit)?,
        onHelpClicked: ((helpIsForOutdatedRating: Boolean) -> Unit)?,
        onTooltipClicked: (() -> Unit)?,
        onLearnMoreClicked: () -> Unit,
        onLearnAboutOldRatingClicked: () -> Unit
    ): View {
        val sunsetData = getSunsetData(
            oldRatingShutdownInfoVisible,
            onLearnMoreClicked,
            onLearnAboutOldRatingClicked
        )
        // Computed the same way as in the bucket view, so both views behave identically toward
        // sunset.
        val oldRatingShutdownPhase = sunsetData != null

        return ViewRatingEmptyDetailBinding.inflate(inflater, container, false).apply {
            setOnClicked(onRatingClicked)
            setOnHelpClicked { onHelpClicked?.invoke(oldRatingShutdownPhase) }
            imgInfoBoxIcon.tooltipButton(
                onTooltipClicked, container.context,
                shouldShowTooltip(oldRatingShutdownPhase)
            )

            if (oldRatingShutdownPhase) {
                tracker.trackEvent("ratings_shutdown_info")
                setShowOldRatingShutdownInfo(true)
                setSunsetData(sunsetData)
            } else {
                setShowOldRatingShutdownInfo(false)
            }

        }.root
    }

    /**
     * Reads the session on each call, so login state is taken at inflation time.
     */
    private fun shouldShowTooltip(sunset: Boolean): Boolean =
        !sunset && userSession.isUserLoggedIn()

    private fun ImageView.tooltipButton(
            onTooltipClicked: (() -> Unit)?,
            context: Context,
            tooltipVisible: Boolean
    ) {
        // GONE also removes the icon from layout, not just from sight.
        this.visibility = when {
            tooltipVisible -> View.VISIBLE
            else -> View.GONE
        }
        // The tooltip is shown before the caller's callback runs, and the callback may be null.
        this.setOnClickListener {
            this.showTooltip(context)
            onTooltipClicked?.invoke()
        }
    }

    private fun View.showTooltip(context: Context) {
        // Shows the seller rating tooltip text anchored on this view.
        showTooltialog(
            context.getString(R.string.seller_rating_tooltip),
            null,
            R.color.olx_charcoal,
            0,
            true,
            false,
            false
        )
    }

    override fun startDashboardActivity(context: Context, userId: String) {
        RatingDashboardActivity.startActivity(context, userId)
    }
}

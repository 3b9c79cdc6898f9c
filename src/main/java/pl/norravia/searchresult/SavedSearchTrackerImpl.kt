/*
 * Reports saved-search tooltip events from the search bar to the fragment's tracker. It hides the
 * fragment's screen dimmer when the tooltip is accepted, dismissed or its secondary button is
 * pressed.
 */
package pl.norravia.searchresult

import android.view.View

import com.norravia.ui.view.OlxSearchBar

import kotlin.jvm.internal.Ref

/**
 * Event names are read from the shared references at call time, so values assigned after
 * construction are the ones tracked.
 */
internal class SavedSearchTrackerImpl(
    private val fragment: SearchResultFragment,
    private val tooltipDisplayed: Ref.ObjectRef<String>,
    private val tooltipAccepted: Ref.ObjectRef<String>
) : OlxSearchBar.SavedSearchTracker {
    override fun trackSavedSearchTooltipDisplayed() {
        fragment.tracker.trackEvent(tooltipDisplayed.element)
    }

    override fun trackSavedSearchTooltipAccepted() {
        fragment.tracker.trackEvent(tooltipAccepted.element)
        fragment.screenDimmer?.visibility = View.GONE
    }

    override fun trackSaveSearchTooltipDismissed() {
        fragment.screenDimmer?.visibility = View.GONE
    }

    override fun trackSaveSearchSecondaryButtonPressed() {
        fragment.onFavoriteClicked()
        fragment.screenDimmer?.visibility = View.GONE
    }
}

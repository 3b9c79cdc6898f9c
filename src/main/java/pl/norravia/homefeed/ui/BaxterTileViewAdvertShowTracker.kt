/*
 * Logs advert_show for the home listing page, ignoring the string it receives.
 */
package pl.norravia.homefeed.ui

internal class BaxterTileViewAdvertShowTracker(private val fragment: HomeAdListFragment) :
    Function1<String, Unit> {
    override fun invoke(it: String) {
        fragment.tracker.trackEvent("advert_show", touchPointPage = "listing_home")
    }
}
